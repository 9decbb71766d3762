/*
 * Signs a user in through the Weibo SDK and reports the outcome to an Auth.Trigger. authorize
 * stores the trigger and starts the SDK's client authorization. When the token is valid, it
 * fetches the user's profile through GetWeiboUserInfoUseCase on the IO dispatcher. It then packs
 * the token and profile into sign-in and sign-up parameter maps for trigger.onAuthCompleted, and
 * every failure, error or cancel path ends in trigger.onAuthFailed(null). The host must forward
 * onActivityResult here so the SDK can hand the authorization result to the listener.
 */
package com.torberex.presentation.auth.sns.auth

import android.app.Activity
import android.content.Intent
import com.torberex.core.exception.BaseException
import com.torberex.core.ext.toastL
import com.torberex.domain.Result
import com.torberex.domain.model.auth.WeiboUser
import com.torberex.domain.usecase.auth.GetWeiboUserInfoUseCase
import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.sns.base.Auth
import com.torberex.presentation.auth.sns.base.AuthImpl
import com.torberex.presentation.common.langset.LangSet
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

class WeiboAuth(
    deviceId: String,
    pushToken: String,
    systemLanguageId: Int,
    private val activity: Activity,
    private val getWeiboUserInfoUseCase: GetWeiboUserInfoUseCase
) : AuthImpl(deviceId, pushToken, systemLanguageId) {

    companion object {
        private const val WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY"
        private const val WEIBO_REDIRECT_TORBEREX_URL = "http://www.redirect.example"
        private const val WEIBO_SCOPE = "statuses_to_me_read"
    }

    /**
     * Assigned only in authorize and read by every listener callback, so authorize must run first
     * or these reads throw UninitializedPropertyAccessException.
     */
    private lateinit var trigger: Auth.Trigger

    override val signType: SignType = SignType.WEIBO()

    private val authInfo by lazy {
        AuthInfo(
            activity,
            WEIBO_APP_KEY,
            WEIBO_REDIRECT_TORBEREX_URL,
            WEIBO_SCOPE
        )
    }

    /**
     * Built on first use and registered with authInfo before it is returned, so authorizeClient
     * and authorizeCallback share one registered instance.
     */
    private val weiboAPI: IWBAPI by lazy {
        WBAPIFactory.createWBAPI(activity).also { impl ->
            impl.registerApp(activity, authInfo)
        }
    }

    override fun authorize(trigger: Auth.Trigger) {
        this.trigger = trigger

        // The sign-in map carries the provider tag plus the token's uid and access token, while
        // the sign-up map adds profile fields.
        authorize { weiboUser, weiboAccessToken ->
            trigger.onAuthCompleted(
                SignType.WEIBO(),
                attachSignInParams(
                    mutableMapOf(
                        "sns" to "wb",
                        "wb_id" to weiboAccessToken.uid,
                        "access_token" to weiboAccessToken.accessToken
                    )
                ),
                mutableMapOf<String, String?>().apply {
                    put("wb_id", weiboAccessToken.uid)
                    put("wb_access_token", weiboAccessToken.accessToken)
                    // Optional values are added only when non-null, so a missing value leaves its
                    // key out of the map.
                    weiboAccessToken.screenName?.let {
                        put("wb_screen_name", it)
                    }
                    weiboUser.name?.let {
                        put("wb_name", it)
                    }
                    weiboUser.avatar?.let {
                        put("photo_url", it)
                    }
                    // province and city go through toString without a null filter, so these two
                    // keys are always present.
                    weiboUser.province.toString().let {
                        put("wb_province", it)
                    }
                    weiboUser.city.toString().let {
                        put("wb_city", it)
                    }
                    weiboUser.location?.let {
                        put("wb_location", it)
                    }
                    weiboUser.gender?.let {
                        put("wb_gender", it)
                    }
                }.run {
                    // The finished map is handed to attachSignUpParams, and its result becomes the
                    // third argument to onAuthCompleted.
                    attachSignUpParams(this)
                }
            )
        }
    }

    private fun authorize(onSuccess: (WeiboUser, Oauth2AccessToken) -> Unit) {
        // Called before the SDK call, so it precedes any completed or failed callback from this
        // attempt.
        trigger.onAuthStarted()

        weiboAPI.authorizeClient(
            activity,
            object : WbAuthListener {
                override fun onComplete(token: Oauth2AccessToken?) {
                    // A null token or one without a valid session fails at once and skips the
                    // profile request.
                    if (token != null && token.isSessionValid) {
                        // Blocks the listener's thread until the IO-dispatched profile fetch
                        // returns, so onSuccess runs on that same thread.
                        runBlocking {
                            try {
                                val userInfo = getWeiboUserInfo(
                                    token.uid.toLongOrNull() ?: 0L,
                                    token.accessToken
                                )
                                onSuccess(
                                    userInfo,
                                    token
                                )
                            } catch (e: Exception) {
                                val exception = BaseException(e)
                                // Falls back to the localized request_fail text when the wrapped
                                // exception's message is blank.
                                val message = exception.message.takeIf { !it.isBlank() } ?: LangSet["request_fail"]
                                Timber.e(exception)
                                activity.toastL(message)
                                trigger.onAuthFailed(null)
                            }
                        }
                    } else {
                        Timber.e("Weibo Login Fail")
                        trigger.onAuthFailed(null)
                    }
                }

                override fun onError(uiError: UiError?) {
                    uiError?.let {
                        // Details are logged only when uiError is present, but failure is reported
                        // in either case.
                        Timber.d("Weibo Login Error" + "\n" + "errorCode = [" + it.errorCode + "]" + "\n" + "errorMessage [" + it.errorMessage + "]" + "\n" + "errorDetail [" + it.errorDetail + "]")
                    }
                    trigger.onAuthFailed(null)
                }

                override fun onCancel() {
                    trigger.onAuthFailed(null)
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the activity result to the SDK, which delivers it to the WbAuthListener given in
        // authorize.
        weiboAPI.authorizeCallback(activity, requestCode, resultCode, data)
    }

    private suspend fun getWeiboUserInfo(uid: Long, accessToken: String): WeiboUser =
        withContext(Dispatchers.IO) {
            val params = GetWeiboUserInfoUseCase.Params(
                uid = uid,
                accessToken = accessToken
            )
            // A Failure is rethrown, so the catch in onComplete turns it into a toast and
            // onAuthFailed.
            when (val result = getWeiboUserInfoUseCase.invoke(params)) {
                is Result.Success -> result.data
                is Result.Failure -> {
                    throw result.exception
                }
            }
        }
}
