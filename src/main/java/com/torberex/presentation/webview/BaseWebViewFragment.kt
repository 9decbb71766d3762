package com.torberex.presentation.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.torberex.core.base.BaseFragment
import okhttp3.CookieJar
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * A screen that shows a web page: [bindWebView] wires the page's WebView to the doOn* callbacks,
 * and [loadUrl] hands the app's session cookies ([getCookie]) to the page before loading it.
 */
abstract class BaseWebViewFragment<BINDING : ViewBinding>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : BaseFragment<BINDING>(inflater) {

    private var webView: WebView? = null

    /** The session cookies handed to each page; none unless the screen gives its cookie jar. */
    open fun getCookie(): CookieJar = CookieJar.NO_COOKIES

    open fun doOnPageStarted() {}

    open fun doOnPageFinished() {}

    open fun doOnReceivedError(error: WebResourceError?) {}

    open fun doOnProgressChanged(newProgress: Int) {}

    @SuppressLint("SetJavaScriptEnabled")
    fun bindWebView(webView: WebView) {
        this.webView = webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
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
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                doOnProgressChanged(newProgress)
            }
        }
    }

    fun loadUrl(url: String) {
        val httpUrl = url.toHttpUrlOrNull()
        if (httpUrl != null) {
            val cookieManager = CookieManager.getInstance()
            getCookie().loadForRequest(httpUrl).forEach { cookieManager.setCookie(url, it.toString()) }
        }
        webView?.loadUrl(url)
    }

    override fun onDestroyView() {
        webView = null
        super.onDestroyView()
    }
}
