/*
 * Shows a URL from the fragment's arguments in a web view set up by BaseWebViewFragment.
 * createWithUrl stores the URL under "data", and initView reads it, prepares the web view and
 * loads the page. Base-class callbacks drive the progress bar, errors hide the bar and show their
 * text, and the injected CookieJar is handed to the web view.
 */
package com.torberex.presentation.arcade.guide.webview

import android.os.Bundle
import android.webkit.WebResourceError
import androidx.core.view.isVisible
import com.torberex.design.resource.R
import com.torberex.presentation.arcade.databinding.FragmentArcadeWebviewBinding
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.webview.BaseWebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import extensions.showMessage
import javax.inject.Inject
import logging.Logger
import okhttp3.CookieJar

@AndroidEntryPoint
internal class ArcadeWebView : BaseWebViewFragment<FragmentArcadeWebviewBinding>(
    FragmentArcadeWebviewBinding::inflate
) {

    @Inject
    lateinit var cookieJar: CookieJar

    /**
     * Read on first use, and throws if the "data" argument is missing, so create instances through
     * createWithUrl.
     */
    private val url: String by lazy {
        requireArguments().getString("data") ?: throw IllegalArgumentException("url data must not be null")
    }

    override val title: String = LangSet["arcade_guide_title"]
    override val titleDrawableRes: Int = R.drawable.ic_arcade_title

    override fun initView() {
        binding {
            setupWebView(webview)
            loadUrlOf(url)
        }
    }

    override fun hideProgress() {
        showProgress(false)
    }

    override fun showProgress() {
        showProgress(true)
    }

    override fun doOnProgressChanged(newProgress: Int) {
        // An IllegalStateException here is logged and that progress update is skipped.
        try {
            binding { pbLoading.progress = newProgress }
        } catch (e: IllegalStateException) {
            Logger.error(e.message)
        }
    }

    override fun onReceivedError(error: WebResourceError?) {
        showProgress(false)
        // Shows no message if the error or its description is null.
        error?.description?.toString()?.let { showMessage(it) }
    }

    override fun getCookieJarForWebView(): CookieJar = cookieJar

    /**
     * Used by both showProgress and hideProgress; failures are logged in the same way as progress
     * updates.
     */
    private fun showProgress(show: Boolean) {
        try {
            binding { pbLoading }.isVisible = show
        } catch (e: IllegalStateException) {
            Logger.error(e.message)
        }
    }

    companion object {
        fun createWithUrl(url: String) = ArcadeWebView().apply {
            arguments = Bundle().apply { putString("data", url) }
        }
    }
}
