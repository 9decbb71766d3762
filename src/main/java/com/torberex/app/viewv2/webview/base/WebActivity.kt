/*
 * Shows a web page in a WebView, with a progress bar and a toolbar titled from the launching
 * intent. createIntent packs the title and URL as extras. onCreate reads them, configures the
 * WebView, copies the CookieJar's cookies for that URL into the WebView cookie store and loads the
 * page. The first load, link navigations and reloads triggered by a ReloadEvent all take the same
 * path. checkUrl shows a toast and closes the screen on a blank URL, and bridgeFor adds or removes
 * the JavaScript interface by host. appendStoreParams adds store and user query parameters for the
 * service's own hosts.
 */
package com.torberex.app.viewv2.webview.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import basebinding.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.addTo
import com.torberex.app.ext.setAlertHandler
import com.torberex.app.ext.setupToolbar
import com.torberex.app.ext.showAlert
import com.torberex.core.cache.StringCache
import databinding.ActivityWebBinding
import eventbus.EventBus
import eventbus.Events.ReloadEvent
import jsbridge.AppJsInterface
import okhttp3.CookieJar
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.kodein.di.instance
import uiutil.closeScreen
import uiutil.gone
import uiutil.showToast
import uiutil.visible

class WebActivity : BaseBindingActivity<ActivityWebBinding>() {

    companion object {
        fun createIntent(context: Context, title: String? = null, webUrl: String?): Intent {
            return Intent(context, WebActivity::class.java).apply {
                putExtras(bundleOf("toolbar_title" to title, "url" to webUrl))
            }
        }
    }

    /**
     * A missing extra leaves these empty, and the later checkUrl call then closes the screen.
     */
    private var toolbarTitle = ""
    private var url = ""
    /**
     * The match must begin at the start of the host or after a dot, so "shop.wbr.example" matches
     * while "notwbr.example" does not.
     */
    private val storeHostPattern =
        "(^|\\.)(wordbridge\\.example|helpcrowd\\.example|amazonaws\\.com\\.cn|wbr\\.example)$".toRegex()

    /**
     * Resolved through Kodein; configureWebView reads it to seed the WebView's cookies.
     */
    private val cookieJar: CookieJar by instance()

    private val webViewClient: WebViewClient by lazy {
        object : WebViewClient() {
            /**
             * The WebView is shown and the progress bar hidden once a page is done; a load error
             * below hides the bar as well.
             */
            override fun onPageFinished(view: WebView?, currentUrl: String?) {
                super.onPageFinished(view, currentUrl)
                view?.visible()
                bindingOrNull()?.progressBar?.gone()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                bindingOrNull()?.progressBar?.visible()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                bindingOrNull()?.progressBar?.gone()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ) : Boolean {
                // When request is null, the safe call yields null and toString() turns it into the
                // text "null".
                val currentUrl = request?.url.toString()
                checkUrl(currentUrl)
                view?.bridgeFor(currentUrl)
                view?.loadUrl(currentUrl.appendStoreParams())
                // Returning true cancels the WebView's own navigation, so each link is loaded here
                // with the bridge decision and store parameters for the new URL.
                return true
            }
        }
    }

    private val chromeClient: WebChromeClient by lazy {
        object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                bindingOrNull()?.progressBar?.progress = newProgress
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an extras bundle, both title and URL stay empty.
        intent?.extras?.let {
            toolbarTitle = it.getString("toolbar_title") ?: ""
            url = it.getString("url") ?: ""
        }

        // The extras must be read first, because the setup lambda builds the toolbar from
        // toolbarTitle and seeds cookies for url.
        setup(R.layout.activity_web) { setupToolbarAndWeb(this) }

        // Subscriptions are collected in the disposables EventBus keeps for this activity.
        EventBus.disposables(this).apply {
            addTo(
                EventBus.publisher.ofType(ReloadEvent::class.java)
                    .subscribe { reloadInitialUrl() }
            )
        }

        loadUrlWithTitle(url)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button, shown with a close icon, acts like the back key.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Adds the store name, and the user name of a signed-in user, to URLs of the service's own hosts.
     */
    fun String.appendStoreParams(): String {
        // For other hosts apply returns the receiver unchanged; the return inside the lambda
        // leaves appendStoreParams itself with the extended string.
        return apply {
            if (isServiceHostUrl()) {
                val separator = if (contains('?')) '&' else '?'
                val store = resources.getString(R.string.store_name)
                val user = if (!UserCache.isGuest()) "&username=${UserCache.getInfo().userName}" else ""
                return "$this$separator" + "store=$store$user"
            }
        }
    }

    /**
     * Whether the URL's host is one of the service's own hosts or their subdomains, which get the
     * store parameters and the native bridge.
     */
    private fun String.isServiceHostUrl() = storeHostPattern.containsMatchIn(toHttpUrlOrNull()?.host ?: "")

    private fun setupToolbarAndWeb(binding: ActivityWebBinding) = binding.run {
        setupToolbar(toolbar, toolbarTitle, R.drawable.ic_close_24dp_gray)
        configureWebView(webView)
    }

    /**
     * Runs the same check, bridge and parameter steps as link navigation, for the given URL.
     */
    private fun loadUrlWithTitle(url: String) = requireBinding().also { binding ->
        checkUrl(url)
        binding.webView.bridgeFor(url)
        binding.webView.loadUrl(url.appendStoreParams())
    }

    /**
     * Offers the native bridge to pages of the service's own hosts alone, from the next page load on.
     */
    private fun WebView.bridgeFor(url: String) {
        // Decided anew for each URL, so leaving a service host removes the interface and coming
        // back adds it again.
        if (url.isServiceHostUrl()) {
            addJavascriptInterface(AppJsInterface(this@WebActivity), "TorberexApp")
        } else {
            removeJavascriptInterface("TorberexApp")
        }
    }

    private fun checkUrl(url: String) {
        // A URL made only of whitespace also counts as blank.
        if (url.trim().isBlank()) {
            showToast(StringCache.get("request_fail"))
            closeScreen()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(webView: WebView) = webView.apply {
        visibility = View.VISIBLE
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        settings.run {
            useWideViewPort = false
            javaScriptEnabled = true
            // Every load bypasses the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Pages see the default user agent with a fixed prefix in front.
            userAgentString = "Wordbridge $userAgentString"
        }
        webViewClient = this@WebActivity.webViewClient
        webChromeClient = this@WebActivity.chromeClient
        setAlertHandler { showAlert(it) }
    }.let { webView ->
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(webView, true)
            flush()
            removeAllCookies(null)
            url.toHttpUrlOrNull()?.let { cookieJar.loadForRequest(it) }
                ?.forEach { cookie ->
                    cookie.run {
                        // Only name, value and domain are copied; attributes such as path or
                        // expiry are not.
                        setCookie(domain, "${this.name}=${this.value}; Domain=${this.domain}")
                    }
                }
        }
    }

    /**
     * Always reloads the URL from the intent, so after in-page navigation a ReloadEvent returns to
     * the first page.
     */
    private fun reloadInitialUrl() = loadUrlWithTitle(url)
}
