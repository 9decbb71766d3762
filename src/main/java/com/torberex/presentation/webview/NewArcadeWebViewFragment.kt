/*
 * Shows a URL taken from navigation arguments in a WebView, with a toolbar back button that pops
 * the navigation stack. initView binds the WebView and exposes a JavaScript bridge for the auth
 * deep link, going back and a login prompt, then loads the URL. The page hook overrides show, hide
 * and advance the loading progress bar. The injected cookie jar is handed to the base class
 * through getCookie.
 */
package com.torberex.presentation.webview

import android.view.View
import android.webkit.WebResourceError
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.repository.UserRepository
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.webview.TorberexJavascriptInterface
import com.torberex.presentation.webview.databinding.FragmentNewArcadeWebviewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import okhttp3.CookieJar
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(BaseWebViewFragment::class)
class NewArcadeWebViewFragment : Hilt_NewArcadeWebViewFragment <FragmentNewArcadeWebviewBinding>(
    FragmentNewArcadeWebviewBinding::inflate
){

    @Inject
    lateinit var cookieJar: CookieJar

    private var isError = false

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Lazily read from the navigation arguments; only url is used, when the page is loaded.
     */
    private val args: NewArcadeWebViewFragmentArgs by navArgs()

    override fun initView() {
        with(binding.toolbar){
            setNavigationOnClickListener { navPopBack() }
        }
        bindWebView(binding.webview)
        // Page script reaches these callbacks as TorberexApp. The third callback shows a login
        // prompt whose sign-in button opens the auth deep link.
        binding.webview.addJavascriptInterface(
            TorberexJavascriptInterface(
                { deepLink(DeepLink.Auth) },
                { navPopBack() },
                {
                    // Dialog texts come from LangSet keys, and the built dialog is shown at once
                    // through showAlert.
                    build {
                        message = LangSet["app_login"]
                        positiveText = LangSet["signin"]
                        negativeText = LangSet["cancel"]
                        positiveClicked = DialogButtonClickListener {
                            deepLink(DeepLink.Auth)
                        }
                    }.also {
                        showAlert(it)
                    }
                }
            ),
            "TorberexApp"
        )

        // Runs in the fragment's lifecycle scope, so the coroutine is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            println("webview!!  "+args.url)
            loadUrl(args.url)
        }
    }

    override fun doOnPageStarted() {
        showProgress(true)
    }

    override fun doOnPageFinished() {
        showProgress(false)
    }

    /**
     * Hides the bar so it does not stay visible after a failed load.
     */
    override fun doOnReceivedError(error: WebResourceError?) {
        showProgress(false)
        isError = true
    }

    override fun doOnProgressChanged(newProgress: Int) {
        // Any exception while touching the binding is logged with Timber and swallowed rather than
        // crashing.
        try {
            binding.pbLoading.setProgress(newProgress)
        } catch (e: Exception) {
            Timber.e(e.message)
        }
    }

    override fun getCookie(): CookieJar {
        return cookieJar
    }

    /**
     * Shared by the start, finish and error hooks; GONE also removes the bar from layout, and
     * exceptions are only logged.
     */
    private fun showProgress(show: Boolean) {
        try {
            binding.pbLoading.visibility = if (show) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            Timber.e(e.message)
        }
    }
}
