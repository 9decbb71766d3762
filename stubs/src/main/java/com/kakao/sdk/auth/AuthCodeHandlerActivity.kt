/*
 * Stand-in for the Kakao SDK (com.kakao.sdk, sign-in with Kakao), which the registry does not
 * serve: the activity that receives the redirect of Kakao's sign-in page
 * (kakao<app key>://oauth?code=..., declared in the app's manifest) and hands it to the login
 * that UserApiClient keeps waiting.
 */
package com.kakao.sdk.auth

import android.app.Activity
import android.os.Bundle
import com.kakao.sdk.user.UserApiClient

class AuthCodeHandlerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.data?.let { UserApiClient.instance.onRedirect(it) }
        finish()
    }
}
