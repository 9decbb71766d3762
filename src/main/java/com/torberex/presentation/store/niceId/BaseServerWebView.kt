package com.torberex.presentation.store.niceId

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.torberex.presentation.webview.BaseWebViewFragment

/**
 * A web page served for the app (the real-name check): [BaseWebViewFragment] with the session
 * cookies and page callbacks, plus [bindWebView] with a hook that may take over a URL the page
 * opens (true: handled by the screen, not loaded by the web view).
 */
abstract class BaseServerWebView<BINDING : ViewBinding>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : BaseWebViewFragment<BINDING>(inflater) {

    fun WebView.bindWebView(shouldOverrideUrlLoading: (url: String) -> Boolean) {
        bindWebView(this)
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                request?.url?.toString()?.let(shouldOverrideUrlLoading) ?: false

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                doOnPageStarted()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                doOnPageFinished()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Only a failure of the page itself counts, not of one of its resources.
                if (request?.isForMainFrame != false) doOnReceivedError(error)
            }
        }
    }
}
