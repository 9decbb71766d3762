/*
 * Runs a phone identity check in a WebView and reports the outcome through setResult. The page is
 * loaded from the "URL" extra. When navigation reaches a "torberex:" URL, the page is hidden and
 * the "code" query parameter is turned into a result code, and the Activity finishes. Those result
 * codes are the ones InputOrderInfoFragment checks for its NICECHECK request.
 */
package com.torberex.app.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.torberex.app.R;
import com.torberex.app.constants.RequestCodes;
import com.torberex.app.network.model.MyProfile;

public class NiceCheckWebPopUp  extends Activity {
	private static String TAG = "NiceCheckWebPopUp";

	private ProgressBar progressBar;
	private WebView webView;
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_web);

        intent = getIntent();
		// The caller must supply a "URL" string extra. Without any extras, getExtras returns null
		// and this line throws.
		String url = (String) intent.getExtras().get("URL");

		// Views must be bound before the settings and clients are applied, because both use
		// webView.
		bindViews();
        configureWebSettings();
        setupWebView();

		webView.loadUrl(url);
	}

	private void setupWebView() {
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Only the app's own scheme is intercepted. While the redirect is handled, the
				// page is hidden and the progress bar is shown instead.
				if (url.startsWith("torberex:")) {
					webView.setVisibility(View.INVISIBLE);
					progressBar.setVisibility(View.VISIBLE);
					handleRedirect(url);
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				webView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				progressBar.setVisibility(View.GONE);
				Log.d(TAG , "Network Connection : " + description);
			}

			@Override
			public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
				// Never continue over an untrusted connection
				handler.cancel();
				NiceCheckWebPopUp.this.finish();
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				progressBar.setProgress(progress);
			}
		});
	}

	private void handleRedirect(String url) {
		try {
			// Result mapping: code 1 is RESULT_OK and also marks the profile as
			// Korean-authenticated with terms agreed, code 99 is AGE_LIMIT, and any other number
			// is RESULT_FAIL. The Intent this Activity was started with is passed back.
			int code = Integer.valueOf(Uri.parse(url).getQueryParameter("code"));
			if (code == 1) {
				MyProfile.getInstance().setAuthKR(true);
				MyProfile.getInstance().setAgreeTc(true);
				setResult(RequestCodes.ResultCode.RESULT_OK.getCode(), intent);
			} else if (code == 99) {
				setResult(RequestCodes.ResultCode.AGE_LIMIT.getCode(), intent);
			} else {
				setResult(RequestCodes.ResultCode.RESULT_FAIL.getCode(), intent);
			}

			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * JavaScript is enabled so the verification page can run. Wide viewport and hidden scrollbars
	 * keep the page at its own width.
	 */
	private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();

        /* Set some configurations for remove scroll and keep webView original content size */
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        /* Redefine layout width for original content size */
        webSettings.setUseWideViewPort(true);

        /* Turn on javascript access */
        webSettings.setJavaScriptEnabled(true);

        /* Turn off the zoom controls */
        webSettings.setBuiltInZoomControls(false);
    }

	private void bindViews() {
		progressBar = (ProgressBar) findViewById(R.id.web_progress);
		webView = (WebView) findViewById(R.id.web_view);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// Hidden until the first page finishes loading, so a half-drawn page is never shown.
		webView.setVisibility(View.INVISIBLE);
    }
}
