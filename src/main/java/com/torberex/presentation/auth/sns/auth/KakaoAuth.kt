/*
 * Signs a user in through the Kakao SDK and hands the result to an Auth.Trigger as sign-in and
 * sign-up parameter maps. The public authorize reports the start, then the private authorize logs
 * in, fetches the Kakao user profile with the new token, and succeeds only when the id, email and
 * both email flags are present. On success it builds the two maps and adds the shared defaults
 * from AuthImpl; on failure it logs the error and reports it.
 */
package com.torberex.presentation.auth.sns.auth

import android.content.Context
import android.content.Intent
import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.sns.base.Auth
import com.torberex.presentation.auth.sns.base.AuthImpl
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import timber.log.Timber

class KakaoAuth(
    deviceId: String,
    pushToken: String,
    systemLanguageId: Int,
    private val context: Context
) : AuthImpl(deviceId, pushToken, systemLanguageId) {

    override val signType: SignType = SignType.KAKAO()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //This SDK doesn't need onActivityResult
    }

    override fun authorize(trigger: Auth.Trigger) {
        // The trigger hears the start before the SDK login begins, so it is told even when login
        // fails at once.
        trigger.onAuthStarted()

        // The sign-in map uses "sns" and "access_token", while the sign-up map uses "ka_" prefixed
        // keys; the email flags become the strings "true" or "false".
        authorize(onSuccess = { id, email, isEmailValid, isEmailVerified, accessToken ->
            trigger.onAuthCompleted(
                signType = signType,
                paramsForSignIn = mutableMapOf(
                    "sns" to "ka", "ka_id" to id.toString(), "access_token" to accessToken
                ).attachSignInParams(),
                paramsForSignUp = mutableMapOf(
                    "ka_id" to id.toString(),
                    "ka_access_token" to accessToken,
                    "ka_email_verified" to isEmailVerified.toString(),
                    "ka_email_valid" to isEmailValid.toString()
                ).attachSignUpParams(),
                email = email
            )
        }, onFailure = {
            Timber.e(it)
            trigger.onAuthFailed(it as? Exception)
        })

    }

    /**
     * Reports success only with a token and a complete profile, and failure otherwise; the results
     * arrive through SDK callbacks rather than a return value.
     */
    private fun authorize(
        onSuccess: (id: Long, email: String, emailValid: Boolean, emailVerified: Boolean, accessToken: String) -> Unit,
        onFailure: (Throwable?) -> Unit
    ) {
        // Both login paths share this callback; a null token sends the login error, which may
        // itself be null, to onFailure.
        val callback = { token: OAuthToken?, error: Throwable? ->
            val accessToken = token?.accessToken

            if (accessToken != null) {
                UserApiClient.instance.me { user, error ->
                    val id = user?.id
                    val email = user?.kakaoAccount?.email
                    val emailValid = user?.kakaoAccount?.isEmailValid
                    val emailVerified = user?.kakaoAccount?.isEmailVerified

                    // If any profile field is missing, onFailure gets the error from me(), which
                    // is null when the request itself succeeded.
                    if (id != null && email != null && emailValid != null && emailVerified != null) {
                        onSuccess(id, email, emailValid, emailVerified, accessToken)
                    } else {
                        onFailure(error)
                    }
                }
            } else {
                onFailure(error)
            }
        }
        // Uses login through the KakaoTalk app when the SDK reports it is available, and account
        // login otherwise.
        if (UserApiClient.instance.isKakaoTalkLoginAvailable(context)) {
            UserApiClient.instance.loginWithKakaoTalk(context, callback = callback)
        } else {
            UserApiClient.instance.loginWithKakaoAccount(context, callback = callback)
        }
    }
}
