/*
 * Runs Sign in with Apple in a full-screen web-view dialog and turns the callback page's JSON into
 * sign-in and sign-up parameters. authorize fetches the current domain first, since the authorize
 * URL is built from it. Then the page loads in the dialog. Once a page under the callback path
 * finishes, its body text is read, the dialog closes and the text is decoded. A failed domain
 * fetch, a cancelled dialog and an undecodable body all end in onAuthFailed.
 */
package com.torberex.presentation.auth.sns.auth

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torberex.core.util.Url
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.sns.base.Auth
import com.torberex.presentation.auth.sns.base.AuthImpl
import com.torberex.presentation.auth.sns.model.AppleAuthResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.json.JSONTokener
import timber.log.Timber

/**
 * Sign in with Apple has no Android SDK: Apple's authorize page opens in a web view, Apple posts
 * the result to the server's callback (redirect_uri, see [Url.getAppleAuth]), and the callback
 * page's JSON ([AppleAuthResponse]) carries the Apple ids and the server's access token.
 */
class AppleAuth(
    deviceId: String,
    pushToken: String,
    systemLanguageId: Int,
    private val activity: Activity,
    private val globalScope: CoroutineScope,
    private val getCurrentDomainUseCase: GetCurrentDomainUseCase,
) : AuthImpl(deviceId, pushToken, systemLanguageId) {

    override val signType: SignType = SignType.APPLE()

    /**
     * Unknown keys are skipped, so extra fields on the callback page do not make decoding fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Nothing to handle here; the result arrives through the web view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    override fun authorize(trigger: Auth.Trigger) {
        trigger.onAuthStarted()
        globalScope.launch(Dispatchers.Main) {
            // A non-Success result passes its exception only when it is an ApiResult.Error holding
            // an Exception; otherwise the failure carries null.
            when (val result = getCurrentDomainUseCase(Unit)) {
                is ApiResult.Success -> showAuthorizePage(result.data.url, trigger)
                else -> trigger.onAuthFailed((result as? ApiResult.Error)?.exception as? Exception)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun showAuthorizePage(currentDomain: String, trigger: Auth.Trigger) {
        val dialog = Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
        val webView = WebView(activity)
        // Scripts are enabled because the finished callback page is read back through
        // evaluateJavascript.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Pages on the way, such as Apple's own login steps, are ignored. Only a URL
                // containing the callback path ends the flow.
                if (!url.contains(CALLBACK_PATH)) return
                view.evaluateJavascript("document.body.innerText") { body ->
                    dialog.dismiss()
                    onCallbackPage(body, trigger)
                }
            }
        }
        dialog.setContentView(webView)
        // Backing out of the dialog is a cancel, reported as a failure with no exception. The
        // dismiss after a callback does not call this listener.
        dialog.setOnCancelListener { trigger.onAuthFailed(null) }
        dialog.show()
        webView.loadUrl(Url.getAppleAuth(currentDomain))
    }

    private fun onCallbackPage(body: String?, trigger: Auth.Trigger) {
        val response = try {
            // evaluateJavascript hands the text back as a JSON string literal.
            val text = JSONTokener(body ?: "").nextValue() as? String ?: ""
            json.decodeFromString(AppleAuthResponse.serializer(), text)
        } catch (e: Exception) {
            Timber.e(e)
            trigger.onAuthFailed(e)
            return
        }
        // Sign-up sends the Apple id, id token and e-mail. The name and username fields are added
        // through putIfNotNull.
        val signUpParams = mutableMapOf(
            "ap_id" to response.id,
            "ap_id_token" to response.idToken,
            "ap_email" to response.email,
        )
        signUpParams.putIfNotNull("ap_first_name", response.firstName)
        signUpParams.putIfNotNull("ap_middle_name", response.middleName)
        signUpParams.putIfNotNull("ap_last_name", response.lastName)
        signUpParams.putIfNotNull("ap_username", response.username)
        // Sign-in identifies the provider as "ap" and also sends the server's access token from
        // the callback.
        trigger.onAuthCompleted(
            signType = signType,
            paramsForSignIn = mutableMapOf(
                "sns" to "ap",
                "ap_id" to response.id,
                "ap_id_token" to response.idToken,
                "access_token" to response.accessToken,
            ).attachSignInParams(),
            paramsForSignUp = signUpParams.attachSignUpParams(),
            email = response.email
        )
    }

    private companion object {
        const val CALLBACK_PATH = "/auth/apple/callback"
    }
}
