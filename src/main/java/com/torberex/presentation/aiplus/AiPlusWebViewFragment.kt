/*
 * Shows a web page inside a fragment and wires it to the app's session and navigation. Setting up
 * the view configures the WebView, registers a JavaScript bridge and clients, then starts a load.
 * A load reads the user, builds the page URL, copies matching cookies from the OkHttp cookie jar
 * into the WebView's cookie store and loads the page. The page clients and the progress bar share
 * one loading indicator: page start, page finish, progress updates and errors all toggle it. Every
 * event collected from the event bus while the fragment's lifecycle is active triggers another
 * load.
 */
package com.torberex.presentation.aiplus

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.torberex.core.base.BaseBindingFragment
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.layoutInflater
import com.torberex.presentation.common.ext.setCustomActionBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kb.AiplusWebviewBinding
import kb.CustomActionBarBinding
import kotlinx.coroutines.launch
import okhttp3.CookieJar
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import sc.ServerConfig
import v8.showToast

@AndroidEntryPoint(BaseBindingFragment::class)
class AiPlusWebViewFragment :
    Hilt_AiPlusWebViewFragment<AiplusWebviewBinding>(AiplusWebviewBinding::inflate) {

    companion object {
        /**
         * Name under which the bridge object is exposed to page scripts, so the page must call it
         * by exactly this name.
         */
        const val INTERFACE_NAME = "JSBridge"
        private const val REGEX_TORBEREX_DOMAIN = "service.example|crowd.example|amazonaws.com.cn|short.example"
    }

    @Inject
    lateinit var cookieJar: CookieJar

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Optional URL hook for link navigation; it stays null unless something assigns it.
     */
    private var handleInterceptedUrl: ((url: String) -> Boolean)? = null

    private val _webViewClient: WebViewClient by lazy {
        object : WebViewClient() {
            /**
             * Returning true stops the WebView from loading the URL itself. With no hook set, the
             * result is false and the WebView follows the link as usual.
             */
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleInterceptedUrl?.invoke(request.url.toString()) ?: false

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoadingProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideLoadingProgress()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                this@AiPlusWebViewFragment.onReceivedError(error)
            }
        }
    }

    private val _webChromeClient: WebChromeClient by lazy {
        object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                doOnProgressChanged(newProgress)
            }
        }
    }

    // Dev builds point at the staging server.
    private val domain: String
        get() = if (ServerConfig.isDev()) {
            "https://dev.service.example:5444/translation"
        } else {
            "https://ai.service.example/translation"
        }

    private fun load() {
        lifecycleScope.launch {
            val policy = CachePolicy(CachePolicy.Type.Always)
            val user = userRepository.getUser(policy)
            // If there is no user or no system language, the query still carries lang_id, just
            // with no value after the equals sign.
            val systemLangId = user?.systemLanguage?.id ?: ""
            val url = "$domain?os=a&lang_id=$systemLangId"

            // The catch expects binding access to throw IllegalStateException when no view is
            // bound, for example after the view is destroyed while getUser was suspended. In that
            // case the coroutine returns without loading anything.
            val webView = try {
                binding { webview }
            } catch (e: IllegalStateException) {
                return@launch
            }
            // Copy the app's session cookies into the WebView before loading.
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                setAcceptThirdPartyCookies(webView, true)
                flush()
                // The store is cleared before the jar's cookies are written, so cookies from an
                // earlier load do not carry over.
                removeAllCookies(null)
                url.toHttpUrlOrNull()?.also { httpUrl ->
                    cookieJar.loadForRequest(httpUrl).forEach {
                        // Only name, value and domain are copied. Path, expiry and secure flags
                        // from the jar cookie are not passed to the WebView.
                        this.setCookie(it.domain, "${it.name}=${it.value}; Domain=${it.domain}")
                    }
                }
            }

            webView.loadUrl(url)
        }
    }

    private fun setActionBar() {
        binding {
            setCustomActionBar(CustomActionBarBinding.inflate(requireContext().layoutInflater, actionBarParent, false).root)
        }
    }

    private fun showProgress(show: Boolean) {
        try {
            // Swallowing the exception makes progress callbacks that arrive without a bound view
            // do nothing.
            binding { pbLoading }.visibility = if (show) View.VISIBLE else View.GONE
        } catch (e: IllegalStateException) {
        }
    }

    fun showLoadingProgress() = showProgress(true)

    fun hideLoadingProgress() = showProgress(false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        binding {
            setActionBar()
            webview.apply {
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                settings.apply {
                    useWideViewPort = false
                    setJavaScriptEnabled(true)
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    setUserAgentString("Lingobox $userAgentString")
                    domStorageEnabled = true
                }
                // The first callback loads a URL requested by the page, posted to the WebView's
                // thread because JavaScript interface calls arrive on a different thread. The
                // second callback routes the page's back request through the activity's back
                // dispatcher.
                addJavascriptInterface(
                    JsBridge(
                        { url: String ->
                            this@binding.webview.post { this@binding.webview.loadUrl(addStoreParam(url)) }
                        },
                        { activity?.onBackPressedDispatcher?.onBackPressed() }
                    ),
                    INTERFACE_NAME
                )
                webViewClient = _webViewClient
                webChromeClient = _webChromeClient
            }
            // This runs the first load; later loads come from the event bus collector set up in
            // onCreate.
            load()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            eventBus.collect { load() }
        }
    }

    // Appends the store parameter to URLs on the service's own domains.
    private fun addStoreParam(url: String): String {
        // The pattern is compiled on every call. For example, a matching page "/p" becomes
        // "/p?store=googleplay", and "/p?a=1" becomes "/p?a=1&store=googleplay"; URLs that do not
        // match are returned unchanged.
        return if (REGEX_TORBEREX_DOMAIN.toRegex().containsMatchIn(url)) {
            val separator = if (url.contains('?')) '&' else '?'
            "$url${separator}store=googleplay"
        } else {
            url
        }
    }

    fun doOnProgressChanged(newProgress: Int) {
        try {
            binding {
                // Only a progress value of exactly 100 hides the bar; any other value shows it
                // again.
                if (newProgress == 100) {
                    pbLoading.visibility = View.GONE
                } else {
                    pbLoading.visibility = View.VISIBLE
                }
            }
        } catch (e: IllegalStateException) {
        }
    }

    fun onReceivedError(error: WebResourceError?) {
        showProgress(false)
        // A toast appears only when both the error and its description are non-null.
        error?.description?.toString()?.let { this.showToast(it) }
    }
}
