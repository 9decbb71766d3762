/*
 * Signs in with Facebook and gives the caller a sign-in map and a sign-up map built from the Graph
 * profile. authorize stores the trigger and registers a login callback. It then either reuses a
 * current, unexpired access token or starts a login asking for public_profile and email, whose
 * result reaches the callback only through onActivityResult. Both paths end in requestGraph, which
 * records the token, asks the Graph me endpoint for id, first_name and email, and hands the JSON
 * to the completion lambda. The trigger is shared by all callbacks and must be set by authorize
 * before any of them fires.
 */
package com.torberex.presentation.auth.sns.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.sns.base.Auth
import com.torberex.presentation.auth.sns.base.AuthImpl
import com.torberex.presentation.common.util.TimeZoneUtils

import org.json.JSONObject

import timber.log.Timber

class FacebookAuth(
    deviceId: String,
    pushToken: String,
    systemLanguageId: Int,
    private val activity: Activity,
    private val callbackManager: CallbackManager
) : AuthImpl(deviceId, pushToken, systemLanguageId) {
    /**
     * Set in authorize and read by the login callbacks and requestGraph; reaching those before
     * authorize throws an uninitialized-property exception.
     */
    private lateinit var trigger: Auth.Trigger
    /**
     * requestGraph sets this before it sends the Graph request, so the completion lambda can read
     * it with !!.
     */
    private var facebookAccessToken: String? = null

    override val signType: SignType = SignType.FACEBOOK()

    override fun authorize(trigger: Auth.Trigger) {
        this.trigger = trigger
        // The sign-in map carries the sns tag fb, the Facebook id, the token and the email, then
        // goes through attachSignInParams. The sign-up map uses fb_-prefixed keys plus the current
        // time zone, then goes through attachSignUpParams.
        authorize {
            trigger.onAuthCompleted(
                signType,
                mutableMapOf(
                    "sns" to "fb",
                    "fb_id" to it.optString("id"),
                    "access_token" to facebookAccessToken!!,
                ).also { params ->
                    it.optString("email")?.let { email ->
                        params["email"] = email
                    }
                }.let { params ->
                    attachSignInParams(params)
                },
                mutableMapOf(
                    "fb_id" to it.optString("id"),
                    "fb_access_token" to facebookAccessToken!!,
                    "fb_name" to it.optString("first_name", ""),
                    "fb_timezone" to TimeZoneUtils.getTimeZone().toString()
                ).let { params ->
                    attachSignUpParams(params)
                },
                it.optString("email")
            )
        }
    }

    private fun authorize(onSuccess: (JSONObject) -> Unit) {
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    try {
                        requestGraph(result.accessToken, onSuccess)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }

                // Cancelling clears the stored token and logs out, so the next authorize runs a
                // fresh login instead of reusing a token.
                override fun onCancel() {
                    AccessToken.setCurrentAccessToken(null)
                    LoginManager.getInstance().logOut()
                }

                override fun onError(error: FacebookException) {
                    Timber.e(error)
                    // The current token is cleared before the failure is reported, so a retry
                    // cannot pick up a token from the failed attempt.
                    AccessToken.setCurrentAccessToken(null)
                    trigger.onAuthFailed(error)
                }
            }
        )

        // An existing, unexpired token skips the login dialog and goes straight to the Graph
        // request. Otherwise the login flow runs and later arrives at onSuccess above.
        AccessToken.getCurrentAccessToken()?.takeIf { !it.isExpired }?.let {
            AccessToken.setCurrentAccessToken(it)
            requestGraph(it, onSuccess)
        } ?: run {
            LoginManager.getInstance().logInWithReadPermissions(
                activity,
                listOf("public_profile", "email")
            )
        }
    }

    /**
     * The registered login callback only receives the outcome if the host activity forwards its
     * results here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private fun requestGraph(accessToken: AccessToken, onSuccess: (JSONObject) -> Unit) {
        // Started is signalled for both the reused-token path and the fresh-login path, before any
        // network call.
        trigger.onAuthStarted()

        facebookAccessToken = accessToken.token

        Profile.fetchProfileForCurrentAccessToken()
        GraphRequest.newMeRequest(
            accessToken
        ) { facebookProfile, response ->
            try {
                // A null profile becomes an exception, so it is reported through onAuthFailed in
                // the same way as any exception thrown inside onSuccess.
                facebookProfile?.let {
                    onSuccess(facebookProfile)
                } ?: throw NullPointerException("facebook profile is null")
            } catch (e: Exception) {
                trigger.onAuthFailed(e)
            }
        }.apply {
            val params = Bundle()
            // Limits the Graph response to the three fields that the completion lambda in
            // authorize reads.
            params.putString("fields", "id, first_name, email")
            parameters = params
        }.executeAsync()

    }
}
