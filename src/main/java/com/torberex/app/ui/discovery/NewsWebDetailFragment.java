/*
 * Shows a news item's target page in a full-screen WebView, with a centered loading spinner that
 * hides once a page finishes. onCreate takes the News item from the shared DataCache before
 * onCreateView builds the views, so the cache must hold the item before this fragment is created.
 * With no item or no valid target URL, the fragment shows a failure toast and pops itself off the
 * back stack. getTitle reads its title from the same item.
 */
package com.torberex.app.ui.discovery;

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
import com.torberex.app.util.DataCache;
import com.torberex.app.widgets.CustomLoading;

public class NewsWebDetailFragment extends AbsFragment {

    private static final String TAG = NewsWebDetailFragment.class.getSimpleName();

    private News newsItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup is keyed by class and may return null; initWebView and getTitle both check
        // for that.
        newsItem = (News) DataCache.getInstance().get(News.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initWebView(getActivity().getApplicationContext());
    }

    private View initWebView(Context context) {
        FrameLayout rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(Color.WHITE);

        // This one pixel size is used for both width and height, so the spinner is square.
        final int size = (int) context.getResources().getDimensionPixelSize(R.dimen.loading_size_m);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        // CustomLoading receives the dimen resource id, not the pixel size computed above.
        final ProgressBar loading = new CustomLoading(context, R.dimen.loading_size_m);
        loading.setLayoutParams(params);

        WebView webView = new WebView(context);
        webView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Wide viewport plus overview mode lets the page fit the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading here keeps every followed link inside this WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Nothing makes the spinner visible again, so links followed after the first page
                // load without it.
                loading.setVisibility(View.GONE);
            }
        });
        rootView.addView(webView);
        // The spinner is added after the WebView so it draws on top of it.
        rootView.addView(loading);

        if (newsItem != null && CharUtil.isValidString(newsItem.getTargetUrl())) {
            // This appends encoded "username=<username>" and "store=<store_name>" query parameters
            // to the target URL, with the store name read from resources.
            webView.loadUrl(Uri.parse(newsItem.getTargetUrl()).buildUpon()
                    .appendQueryParameter("username", UserProfileModel.username)
                    .appendQueryParameter("store", context.getResources().getString(R.string.store_name))
                    .build().toString());
        } else {
            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
            // The pop runs asynchronously, so the empty rootView is still returned and briefly
            // attached.
            getActivity().getSupportFragmentManager().popBackStack();
        }

        return rootView;
    }

    @Override
    public String getTitle() {
        // Returns an empty string when there is no item or its title is not valid.
        return newsItem != null && CharUtil.isValidString(newsItem.getTitle()) ? newsItem.getTitle() : "";
    }

    @Override
    protected String getScreenName() {
        return "NW_Detail_Link";
    }
}
