/*
 * Shows the target page of a News item in a full-screen WebView, with a centred loading spinner
 * until the first page finishes. The item comes from the inherited feedItem field. Its title
 * becomes the screen title, and its target URL is loaded with the user name and store name added
 * as query parameters. Without a valid URL the fragment shows a failure toast and pops itself off
 * the back stack.
 */
package com.torberex.app.ui.discovery.news;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.News;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.CharUtil;
import com.torberex.app.widgets.CustomLoading;

public class NewsWebDetailFragment extends AbsFragment<News> {
    private static final String TAG = NewsWebDetailFragment.class.getSimpleName();

    @Override
    public void reqUpdateModel() {
    }

    @Override
    protected String getScreenName() {
        return "NW_Detail_Link";
    }

    @Override
    public void updateModelViews(News model) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are built on the application context rather than the activity.
        return initWebView(getActivity().getApplicationContext());
    }

    @Override
    public String getTitle() {
        // Falls back to an empty string when there is no item or its title is not valid.
        return null != feedItem && CharUtil.isValidString(feedItem.getTitle()) ?
                feedItem.getTitle() : "";
    }

    private View initWebView(Context context) {
        FrameLayout rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(Color.WHITE);

        // loading bar
        int loadingSize = context.getResources().getDimensionPixelSize(R.dimen.loading_size_m);
        FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(loadingSize, loadingSize);
        loadingParams.gravity = Gravity.CENTER;
        final ProgressBar loading = new CustomLoading(context, R.dimen.loading_size_m);
        loading.setLayoutParams(loadingParams);

        // webview
        final WebView webView = new WebView(context);

        webView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Every link is loaded in this same WebView and reported as handled, so navigation stays
        // inside the fragment and does not leave for a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The spinner is hidden after the first page finishes and is not shown again for
                // later links.
                loading.setVisibility(View.GONE);
            }
        });
        rootView.addView(webView);

        // Added after the WebView so the spinner is drawn above it.
        rootView.addView(loading);

        if (null != feedItem && CharUtil.isValidString(feedItem.getTargetUrl())) {
            // '&' is used when the URL already has a query, otherwise '?'. For example
            // "/page?id=3" becomes "/page?id=3&username=...&store=...", with both values
            // URL-encoded.
            webView.loadUrl(feedItem.getTargetUrl()
                    + (feedItem.getTargetUrl().contains("?") ? "&" : "?")
                    + "username=" + Uri.encode(UserProfileModel.username)
                    + "&store=" + Uri.encode(context.getResources().getString(R.string.store_name)));

        } else {
            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
            getActivity().getSupportFragmentManager().popBackStack();
        }

        // The root view is still returned after the pop, so onCreateView always gets a view back.
        return rootView;
    }
}
