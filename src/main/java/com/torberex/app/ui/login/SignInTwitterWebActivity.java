/*
 * Shows a Twitter authorization page in a WebView and reports the outcome to the launching
 * activity through setResult. The page URL comes from the "URL" extra. Every loaded resource URL
 * is inspected: one containing "denied" cancels, and one containing the configured callback URL
 * returns RESULT_OK with its oauth_verifier. The WebView stays hidden until a page finishes
 * loading, while a progress bar tracks the load. Pressing back also cancels.
 */
package com.torberex.app.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.global.FLConfig;
import com.torberex.app.util.UIUtil;

public class SignInTwitterWebActivity extends Activity {

	@SuppressWarnings("unused")
	private static String TAG = "TwitterSigninWebActivity";
	
	private WebView webView;
	private Intent intent;
	private ProgressBar progressBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.web_twitter);
		
		getWindow().getAttributes().width = UIUtil.getScreenWidth(this);
		
		intent = getIntent();
		
		// getExtras() is expected to be non-null and to carry the page address as a String under
		// "URL".
		String url = (String)intent.getExtras().get("URL");  // Get the URL to be displayed in the webview
		
		webView = (WebView)findViewById(R.id.web_twitter_login);
		progressBar = (ProgressBar)findViewById(R.id.web_progress);
		// The WebView is kept hidden until onPageFinished so a half-drawn page never shows.
		webView.setVisibility(View.INVISIBLE);
		
		FrameLayout framePan = (FrameLayout)findViewById(R.id.web_pan);
		ViewGroup.LayoutParams param = framePan.getLayoutParams();
		// The frame is stretched to the full screen height.
		param.height = UIUtil.getScreenHeight(this);
		
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onLoadResource(WebView view, String url) {
				// onLoadResource sees every resource request, so the callback is caught without
				// navigating to it. "denied" is tested first, so a URL containing both counts as a
				// cancel.
				if(url.contains("denied")){
					setResult(RESULT_CANCELED, intent);
					finish();
				} else if (url.contains(FLConfig.getTwCallBackUrl())) {
					Uri uri = Uri.parse(url);
					
					// getQueryParameter returns null when the parameter is absent, and the null is
					// still returned with RESULT_OK.
					String oauthVerifier = uri.getQueryParameter("oauth_verifier");
					
					intent.putExtra("oauth_verifier",oauthVerifier);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here keeps all navigation inside this WebView instead of an
				// external browser.
				view.loadUrl(url);
				return true;
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				progressBar.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				webView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				
				Toast.makeText(SignInTwitterWebActivity.this, 
						"Nework Connection : " + description,
						Toast.LENGTH_SHORT).show();
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int prog) {
				// prog runs from 0 to 100 and drives the bar directly.
				progressBar.setProgress(prog);
			}
		});

	    
	    webView.loadUrl(url);      // Load the url into the webview
	}
	
	@Override
	public void onBackPressed() {
		// Back returns the launching intent with RESULT_CANCELED, the same result as a denial.
		setResult(RESULT_CANCELED, intent);
		finish();
	}
}
