/*
 * Runs an identity check inside a web view and turns the page's final redirect into a fragment
 * result. initView reads the user id on the IO dispatcher, picks the production or dev base URL
 * from the current domain, and builds the query from the navigation purpose. Every URL load passes
 * through the bindWebView callback: "intent:" links go to an installed app or its store page, and
 * the "torberex:" return link is handled by checkResultCode. checkResultCode sets a result code
 * under "NICE_CHECK_RESULT" and pops back. The page callbacks only toggle the progress bar and
 * toast load errors.
 */
package com.torberex.presentation.store.niceId

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.core.ext.showToast
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.util.data
import com.torberex.domain.util.succeeded
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.store.databinding.FragmentNiceCheckBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.CookieJar
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(BaseServerWebView::class)
internal class NiceCheckFragment :
    Hilt_NiceCheckFragment<FragmentNiceCheckBinding>(FragmentNiceCheckBinding::inflate) {

    companion object {
        private const val DevUrl = "http://dev.identity-check.example:2080/nicecheck/cp.php"
        private const val ProductionUrl = "https://identity-check.example/nicecheck/cp.php"
    }

    /**
     * Hands the injected jar to the overridden hook; since the field is lateinit, this throws if
     * called before injection.
     */
    override fun getCookie(): CookieJar = cookieJar

    @Inject
    lateinit var cookieJar: CookieJar

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var getCurrentDomainUseCase: GetCurrentDomainUseCase

    @Inject
    lateinit var eventBus: EventBus

    private val args by navArgs<NiceCheckFragmentArgs>()

    override fun initView() {
        binding.let { b ->
            b.toolbar.setNavigationOnClickListener { navPopBack() }
            // Returning true means the URL was consumed here; false lets the web view load it
            // itself.
            b.webview.bindWebView { url ->
                when {
                    url.startsWith("intent:") -> {
                        try {
                            val intent: Intent =
                                Intent.parseUri(
                                    url,
                                    Intent.URI_INTENT_SCHEME
                                )
                            // Adding BROWSABLE and clearing component and selector limits the
                            // parsed intent to resolving as an ordinary browsable link rather than
                            // a named component.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            // The package!! throws when the intent URI names no package; the catch
                            // below swallows that and still reports the URL as handled.
                            if (requireContext().packageManager.getLaunchIntentForPackage(
                                    intent.`package`!!
                                ) != null
                            ) {
                                startActivity(intent)

                            } else {
                                // The app is not installed, so its store listing is opened by the
                                // same package name.
                                val marketIntent = Intent(Intent.ACTION_VIEW)
                                marketIntent.data =
                                    Uri.parse("market://details?id=${intent.`package`!!}")
                                startActivity(marketIntent)
                            }

                            return@bindWebView true

                        } catch (e: Exception) {
                            e.printStackTrace()
                            return@bindWebView true
                        }
                    }
                    // This scheme is the returnUrl sent with the request, so reaching it ends the
                    // flow.
                    url.startsWith("torberex:") -> {
                        showProgress(true)
                        checkResultCode(url)
                        return@bindWebView true
                    }
                }

                return@bindWebView false
            }

            lifecycleScope.launch {
                // A missing user yields -1, which is still sent as user_id.
                val userId = withContext(Dispatchers.IO) {
                    userRepository
                        .getMe(CachePolicy(CachePolicy.Type.Always))
                        ?.id ?: -1L
                }

                val result = getCurrentDomainUseCase(Unit)
                // If the domain lookup fails, no URL is loaded.
                if (result.succeeded) {
                    val url = if (result.data!!.isProduction) {
                        ProductionUrl
                    } else {
                        DevUrl
                    }

                    // Identity needs only the user id; Purchase also passes its product checksum.
                    val finalUrl = when (val purpose = args.purpose) {
                        NiceCheckPurpose.Identity -> {
                            identityVerificationUrl(url, userId)
                        }
                        is NiceCheckPurpose.Purchase -> {
                            purchaseVerificationUrl(url, userId, purpose.productChecksum)
                        }
                    }

                    loadUrl(finalUrl)
                }
            }
        }
    }

    private fun checkResultCode(url: String) {
        // A missing or non-integer "code" gives Fail, as does any parse exception. OK.code
        // publishes IdentityVerified before returning OK. AgeLimit.code returns AgeLimit without
        // an event, and any other number gives Fail.
        val niceCheckResult = try {
            Uri
                .parse(url)
                .getQueryParameter("code")
                ?.toIntOrNull()
                ?.let { codeParam ->
                    when (codeParam) {
                        NiceCheckResult.OK.code -> {
                            eventBus.publishEvent(Event.UserInfo.IdentityVerified)
                            NiceCheckResult.OK
                        }
                        NiceCheckResult.AgeLimit.code -> {
                            NiceCheckResult.AgeLimit
                        }
                        else -> NiceCheckResult.Fail
                    }
                } ?: NiceCheckResult.Fail
        } catch (e: Exception) {
            e.printStackTrace()
            NiceCheckResult.Fail
        }


        // Only the int code travels, under "result"; the listener must use the same request key.
        setFragmentResult(
            "NICE_CHECK_RESULT",
            bundleOf("result" to niceCheckResult.code)
        )

        // The result is set first so the caller receives it when this fragment is popped.
        navPopBack()
    }

    override fun doOnPageStarted() {
        showProgress(true)
    }

    override fun doOnPageFinished() {
        showProgress(false)
    }

    override fun doOnProgressChanged(newProgress: Int) {
        //no-op
    }

    /**
     * Clears the spinner and shows the error's description, if present, as a toast.
     */
    override fun doOnReceivedError(error: WebResourceError?) {
        showProgress(false)
        error?.description?.let { message ->
            showToast(message.toString())
        }
    }

    /**
     * Access to binding that throws IllegalStateException is logged instead of crashing, so late
     * web view callbacks do no harm.
     */
    private fun showProgress(show: Boolean) {
        try {
            binding.pbLoading.visibility = if (show) View.VISIBLE else View.GONE
        } catch (e: IllegalStateException) {
            Timber.d(e.message)
        }
    }

    /**
     * Same as the identity URL plus c=checksum, inserted between type and returnUrl.
     */
    private fun purchaseVerificationUrl(
        baseUrl: String,
        userId: Long,
        checksum: String,
    ): String {
        // checksum : 앱을 실행하기 위해서 결제하려는 상품의 checksum
        return "$baseUrl?user_id=$userId&type=app&c=$checksum&returnUrl=torberex://com.torberex.app?request=nice"
    }

    private fun identityVerificationUrl(
        baseUrl: String,
        userId: Long,
    ): String {
        return "$baseUrl?user_id=$userId&type=app&returnUrl=torberex://com.torberex.app?request=nice"
    }

}
