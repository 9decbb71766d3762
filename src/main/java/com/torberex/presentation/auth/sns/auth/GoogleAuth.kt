/*
 * Signs in with Google through the sign-in client's intent and builds a sign-in map and a sign-up
 * map from the returned account. authorize stores the trigger and a completion lambda, then
 * launches the sign-in activity under RequestGoogleSignIn. The host must forward its activity
 * result to onActivityResult, which extracts the account and either runs the lambda or reports the
 * ApiException. Both lateinit fields are set only by authorize and must be set before a result
 * arrives.
 */
package com.torberex.presentation.auth.sns.auth

import android.app.Activity
import android.content.Intent

import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.sns.base.Auth
import com.torberex.presentation.auth.sns.base.AuthImpl
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

import timber.log.Timber

class GoogleAuth(
    deviceId: String,
    pushToken: String,
    systemLanguageId: Int,
    private val activity: Activity,
    private val googleSignInClient: GoogleSignInClient
) : AuthImpl(deviceId, pushToken, systemLanguageId) {
    private lateinit var trigger: Auth.Trigger
    private lateinit var onSuccess: (GoogleSignInAccount) -> Unit

    override val signType: SignType = SignType.GOOGLE()

    override fun authorize(trigger: Auth.Trigger) {
        this.trigger = trigger
        // The id and id token go through string templates, so a null one becomes the text null
        // instead of failing. Email, display name and photo URL are added only when present, and
        // the last argument falls back to an empty string when there is no email.
        this.onSuccess = {
            trigger.onAuthCompleted(
                signType,
                mutableMapOf(
                    "sns" to "gg",
                    "gg_id" to "${it.id}",
                    "gg_id_token" to "${it.idToken}"
                ).also { params ->
                    it.email?.let { email ->
                        params["email"] = email
                    }
                }.let { params ->
                    attachSignInParams(params)
                },
                mutableMapOf(
                    "gg_id" to "${it.id}",
                    "gg_id_token" to "${it.idToken}",
                    "bring_follow" to "n"
                ).also { params ->
                    it.displayName?.let { name ->
                        params["gg_name"] = name
                    }

                    it.photoUrl?.let { url ->
                        params["photo_url"] = "$url"
                    }
                }.let { params ->
                    attachSignUpParams(params)
                },
                it.email ?: ""
            )
        }
        activity.startActivityForResult(googleSignInClient.signInIntent, RequestGoogleSignIn)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored, which leaves other flows on the same
        // activity untouched.
        if (requestCode == RequestGoogleSignIn) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            // A task that succeeds with a null account ends here without calling the trigger.
            account?.let {
                onSuccess(it)
            }
        } catch (e: ApiException) {
            Timber.e(e)
            trigger.onAuthFailed(e)
        }
    }

    companion object {
        /**
         * Used both to launch the sign-in intent and to recognise its result, so it must not clash
         * with other request codes the host activity uses.
         */
        const val RequestGoogleSignIn = 1
    }
}
