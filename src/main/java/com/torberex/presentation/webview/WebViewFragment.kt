package com.torberex.presentation.webview

import android.view.View
import android.webkit.WebResourceError
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.torberex.domain.repository.UserRepository
import com.torberex.presentation.common.FragmentResultKey
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.webview.databinding.FragmentWebviewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import okhttp3.CookieJar

/**
 * Any in-app web page (DeepLink.WebView): the title in the toolbar, the page with the app's
 * session cookies, and, when visibleFooter is set, a complete button that closes the page and confirms
 * the page's index (GUIDE_CONFIRMED_KEY: an image-collection event's guide pages).
 */
@AndroidEntryPoint(BaseWebViewFragment::class)
class WebViewFragment : Hilt_WebViewFragment<FragmentWebviewBinding>(FragmentWebviewBinding::inflate) {

    @Inject
    lateinit var cookieJar: CookieJar

    @Inject
    lateinit var userRepository: UserRepository

    private val url: String get() = requireArguments().getString("url").orEmpty()

    // DeepLink.WebView writes a missing title as "null".
    private val pageTitle: String?
        get() = requireArguments().getString("title")?.takeUnless { it == "null" }

    private val visibleFooter: Boolean get() = requireArguments().getBoolean("visibleFooter", false)

    override fun initView() = binding {
        pageTitle?.let { toolbar.title = it }
        toolbar.setNavigationOnClickListener { navPopBack() }
        cvComplete.visibility = if (visibleFooter) View.VISIBLE else View.GONE
        btnComplete.setOnClickListener {
            setFragmentResult(FragmentResultKey.GUIDE_CONFIRMED_KEY, bundleOf("data" to requireArguments().getInt("index")))
            navPopBack()
        }
        bindWebView(webview)
        loadUrl(url)
    }

    override fun getCookie(): CookieJar = cookieJar

    override fun doOnPageStarted() = showProgress(true)

    override fun doOnPageFinished() = showProgress(false)

    override fun doOnReceivedError(error: WebResourceError?) = showProgress(false)

    override fun doOnProgressChanged(newProgress: Int) {
        view ?: return
        binding { pbLoading.progress = newProgress }
    }

    private fun showProgress(show: Boolean) {
        view ?: return
        binding { pbLoading.visibility = if (show) View.VISIBLE else View.GONE }
    }
}
