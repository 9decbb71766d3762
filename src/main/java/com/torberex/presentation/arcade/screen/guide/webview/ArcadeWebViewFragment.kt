/*
 * Shows a web page in a WebView, with the URL read from the fragment's "data" argument and an
 * injected cookie jar handed to the base class through getCookie. Base-class page callbacks show,
 * hide and advance the pbLoading progress bar, and load errors are also shown as a toast.
 */
package com.torberex.presentation.arcade.screen.guide.webview

import android.os.Bundle
import android.webkit.WebResourceError
import androidx.core.view.isVisible
import com.torberex.core.ext.showToast
import com.torberex.presentation.arcade.databinding.FragmentArcadeWebviewBinding
import com.torberex.presentation.webview.BaseWebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import okhttp3.CookieJar
import timber.log.Timber

@AndroidEntryPoint(BaseWebViewFragment::class)
class ArcadeWebViewFragment :
    Hilt_ArcadeWebViewFragment<FragmentArcadeWebviewBinding>(FragmentArcadeWebviewBinding::inflate) {

    @Inject
    lateinit var cookieJar: CookieJar

    private val url: String by lazy {
        // Evaluated on first use in initView. It throws if the fragment was created without the
        // "data" argument that newInstance sets.
        requireArguments().getString("data") ?: throw IllegalArgumentException("url data must not be null")
    }

    override fun initView() {
        bindWebView(binding.webview)
        loadUrl(url)
    }

    override fun getCookie(): CookieJar = cookieJar

    override fun doOnPageStarted() = showProgress(true)

    override fun doOnPageFinished() = showProgress(false)

    /**
     * Hides the progress bar, then shows a toast only when the error and its description are
     * non-null.
     */
    override fun doOnReceivedError(error: WebResourceError?) {
        showProgress(false)
        error?.description?.let {
            showToast(it.toString())
        }
    }

    override fun doOnProgressChanged(newProgress: Int) {
        // An IllegalStateException thrown while reaching the binding is only logged at debug
        // level, so a progress callback does not crash the fragment.
        try {
            binding { pbLoading.progress = newProgress }
        } catch (e: IllegalStateException) {
            Timber.d(e.message)
        }
    }

    private fun showProgress(show: Boolean) {
        try {
            binding { pbLoading }.isVisible = show
        } catch (e: IllegalStateException) {
            Timber.d(e.message)
        }
    }

    companion object {
        /**
         * The only construction path here that sets the "data" argument that url requires.
         */
        fun newInstance(url: String): ArcadeWebViewFragment {
            val fragment = ArcadeWebViewFragment()
            val bundle = Bundle()
            bundle.putString("data", url)
            fragment.arguments = bundle
            return fragment
        }
    }
}
