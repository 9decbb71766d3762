/*
 * Opens a terms page in a web view from the fragment arguments. The toolbar takes the title. A
 * link without a scheme is joined to the current server domain, and the language id is added as a
 * query parameter before loading. Page start shows the progress bar, and page finish or an error
 * hides it.
 */
package com.torberex.presentation.terms

import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import androidx.lifecycle.lifecycleScope
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.util.getData
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.terms.databinding.FragmentTermsBinding
import com.torberex.presentation.webview.BaseWebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * One terms document (DeepLink.Terms: title, system language id, link) in a web view. A relative
 * link is read from the server the app currently talks to, in the system language.
 */
@AndroidEntryPoint(BaseWebViewFragment::class)
class TermsFragment : Hilt_TermsFragment<FragmentTermsBinding>(FragmentTermsBinding::inflate) {

    @Inject
    lateinit var getCurrentDomainUseCase: GetCurrentDomainUseCase

    /**
     * The web view is bound before loadUrl runs in the coroutine, so its client and callbacks are
     * in place for the first page.
     */
    override fun initView() {
        val args = requireArguments()
        binding {
            toolbar.title = args.getString("title").orEmpty()
            toolbar.setNavigationOnClickListener { navPopBack() }
            bindWebView(webview)
        }
        val link = args.getString("link").orEmpty()
        val systemLanguageId = args.getInt("systemLanguageId")
        // Tied to the view lifecycle, so the domain lookup is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            loadUrl(termsUrl(link, systemLanguageId))
        }
    }

    private suspend fun termsUrl(link: String, systemLanguageId: Int): String {
        val uri = Uri.parse(link)
        // Any scheme counts as absolute. Otherwise the domain and the link are joined with exactly
        // one slash: a domain ending in "/" and a link "/a" give the domain followed by "/a".
        val absolute = if (uri.scheme != null) link else {
            val domain = getCurrentDomainUseCase(Unit).getData()?.url.orEmpty()
            domain.trimEnd('/') + "/" + link.trimStart('/')
        }
        // appendQueryParameter adds lang_id with "?" or "&" as the link needs, so a query already
        // in the link is kept; id 3 adds lang_id=3.
        return Uri.parse(absolute).buildUpon()
            .appendQueryParameter("lang_id", systemLanguageId.toString())
            .build()
            .toString()
    }

    override fun doOnPageStarted() = showProgress(true)

    override fun doOnPageFinished() = showProgress(false)

    override fun doOnReceivedError(error: WebResourceError?) = showProgress(false)

    private fun showProgress(show: Boolean) {
        // Page callbacks can arrive after the view is gone, and then the update is skipped.
        view ?: return
        binding { pbLoading.visibility = if (show) View.VISIBLE else View.GONE }
    }
}
