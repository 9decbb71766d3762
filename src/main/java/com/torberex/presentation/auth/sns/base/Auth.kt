/*
 * Contract for a social sign-in provider: authorize runs the flow and reports through a Trigger,
 * first with onAuthStarted and then with onAuthCompleted or onAuthFailed, while onActivityResult
 * passes activity results to providers that need them.
 */
package com.torberex.presentation.auth.sns.base

import android.content.Intent
import com.torberex.presentation.auth.SignType

interface Auth {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    val signType: SignType

    fun authorize(trigger: Trigger)

    interface Trigger {
        fun onAuthStarted()
        // Email defaults to an empty string when the caller gives none.
        fun onAuthCompleted(
            signType: SignType,
            paramsForSignIn: Map<String, String>,
            paramsForSignUp: Map<String, String>,
            email: String = ""
        )
        fun onAuthFailed(error: Exception?)
    }
}
