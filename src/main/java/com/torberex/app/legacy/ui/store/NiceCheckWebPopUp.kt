/*
 * Opens the URL from the "URL" intent extra in a WebView that stays hidden until a page finishes
 * loading. Links containing "intent:" are handed to the named app, or to its store page when the
 * app is not installed. A page start whose URL contains "torberex:" is treated as the verification
 * result. Its "code" query value sets the activity result: 1 for OK, which also sets the cached
 * verified flags, 99 for the age limit, and anything else for failure. The activity then finishes.
 * An SSL error shows a dialog in which either choice cancels the load and closes the popup.
 */
package com.torberex.app.legacy.ui.store

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.Window
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import auth.AuthResultCode
import com.torberex.app.R
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.widgets.DialogBuilder
import com.torberex.core.cache.StringCache
import logging.Logger

class NiceCheckWebPopUp: Activity() {

    companion object {
        private val TAG = NiceCheckWebPopUp::class.java.simpleName
    }

    /**
     * Resolved on first access, which must come after setContentView in onCreate; a lookup made
     * earlier would cache null.
     */
    private val webViewLazy = lazy {
        findViewById<WebView>(R.id.web_view)
    }
    private val webView
        get() = webViewLazy.value

    private val progressBarLazy = lazy {
        findViewById<ProgressBar>(R.id.web_progress)
    }
    private val progressBar
        get() = progressBarLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.view_web)

        // Without an intent or a "URL" extra, nothing is configured or loaded and the screen stays
        // blank.
        intent?.let { _data ->
            _data.getStringExtra("URL")?.let { url ->
                prepareWebView()
                configureSettings()
                configureClients()

                webView.loadUrl(url)
            }
        }
    }

    private fun prepareWebView() {
        webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        // Stays invisible until onPageFinished reveals it.
        webView.visibility = View.INVISIBLE
    }

    private fun configureSettings() {
        webView.settings.let {
            webView.isHorizontalScrollBarEnabled = false
            webView.isVerticalScrollBarEnabled = false
            it.useWideViewPort = true
            it.javaScriptEnabled = true
            it.builtInZoomControls = false
        }
    }

    private fun configureClients() {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                webView.visibility = View.VISIBLE
                progressBar.visibility = View.INVISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

                val url = request?.url.toString();
                val context = this@NiceCheckWebPopUp

                // The Intent is parsed from the link, then component and selector are cleared so
                // only its package picks the target. If that package has a launch intent, it is
                // started; otherwise its store page opens. true is returned in every case,
                // including a missing package that throws, so the WebView never loads the link
                // itself.
                if (url.contains("intent:")) {
                    try {
                        val extraurl = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        extraurl.addCategory(Intent.CATEGORY_BROWSABLE)
                        extraurl.component = null
                        extraurl.selector = null

                        if (context!!.packageManager.getLaunchIntentForPackage(extraurl.getPackage()!!) != null) {
                            context.startActivity(extraurl)
                        } else {
                            val uri = Uri.parse("market://details?id=" + extraurl.getPackage()!!)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            context.startActivity(intent)
                        }
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return true
                    }

                }

                // All other URLs get the default WebView handling.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Hides the progress bar and only logs the description.
                progressBar.visibility = View.GONE
                Logger.log("Network Connection : $description")
            }


            override fun onPageStarted(view: WebView?, url: String, bitmap: Bitmap?) {
                // The result is caught when the page starts, before it loads. The view is hidden
                // and progress shown while handleResult finishes the activity.
                if (url.contains("torberex:")) {
                    webView.visibility = View.INVISIBLE
                    progressBar.visibility = View.VISIBLE
                    handleResult(url)
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                val dialog = DialogBuilder.createWithButtons(this@NiceCheckWebPopUp,
                    StringCache.get("notice"),
                    StringCache.get("ssl_not_trusted"),
                    StringCache.get("yes"),
                    { _, _ -> handler.cancel(); finish() },
                    StringCache.get("no"),
                    { _, _ -> handler.cancel(); finish() }
                )
                dialog.show()
            }
        }

        webView.webChromeClient = object : WebChromeClient() {

            // Progress from the WebView runs from 0 to 100 and is copied straight to the bar.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
            }
        }
    }

    /**
     * Example: a query of code=99 sets AGE_LIMIT and finishes. A missing or non-numeric code
     * throws, is caught, and leaves the activity open with no result set.
     */
    private fun handleResult(url: String) {
        try {
            val resultUrl = Uri.parse(url)
            val resultCode = resultUrl.getQueryParameter("code")
            when(resultCode!!.toInt()) {
                1 -> {
                    UserCache.info.authKR = "Y"
                    UserCache.info.agreeTc = "Y"

                    // Returns the launching intent as the result data.
                    setResult(AuthResultCode.RESULT_OK.code, getIntent())

                }
                99 -> {
                    setResult(AuthResultCode.AGE_LIMIT.code, getIntent())
                }

                else -> {
                    setResult(AuthResultCode.RESULT_FAIL.code, getIntent())
                }
            }
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
