/*
 * Stand-in for the Kakao SDK (com.kakao.sdk, sign-in with Kakao), which the registry does not
 * serve. Kakao's sign-in service is not rebuilt: KakaoTalk is never installed here, and a login
 * with a Kakao account answers through the callback that Kakao sign-in is unavailable, so the
 * app's failure path runs. Only the members that the app calls.
 */
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.User

class UserApiClient private constructor() {

    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(null, IllegalStateException("KakaoTalk is not available"))
    }

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(null, IllegalStateException("Kakao sign-in is not available in this build"))
    }

    fun me(callback: (user: User?, error: Throwable?) -> Unit) {
        callback(null, IllegalStateException("No Kakao user is signed in"))
    }

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
