/*
 * Stand-in for the Kakao SDK (com.kakao.sdk, sign-in with Kakao), which the registry does not
 * serve. KakaoTalk is never installed here, so sign-in goes through a Kakao account as the SDK does
 * it: Kakao's sign-in page opens in the browser, its redirect (kakao<app key>://oauth?code=...) comes
 * back through AuthCodeHandlerActivity, and the code is exchanged for a token at Kakao's OAuth
 * server; me() asks Kakao's API for the user. Callbacks run on the main thread. Only the members
 * that the app calls.
 */
package com.kakao.sdk.user

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.User
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

class UserApiClient private constructor() {

    private var pendingLogin: ((token: OAuthToken?, error: Throwable?) -> Unit)? = null
    private var token: OAuthToken? = null

    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithKakaoTalk(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(null, IllegalStateException("KakaoTalk is not available"))
    }

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        pendingLogin = callback
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://kauth.kakao.com/oauth/authorize?response_type=code" +
                    "&client_id=${KakaoSdk.appKey}&redirect_uri=${encode(redirectUri())}"))
        )
    }

    /** The sign-in page's redirect, as AuthCodeHandlerActivity receives it. */
    internal fun onRedirect(uri: Uri) {
        val callback = pendingLogin ?: return
        pendingLogin = null
        val code = uri.getQueryParameter("code")
            ?: return callback(null, IllegalStateException(uri.getQueryParameter("error") ?: "no code"))
        background(callback) {
            val body = "grant_type=authorization_code&client_id=${encode(KakaoSdk.appKey)}" +
                    "&redirect_uri=${encode(redirectUri())}&code=${encode(code)}"
            OAuthToken(request("https://kauth.kakao.com/oauth/token", body).getString("access_token"))
                .also { token = it }
        }
    }

    fun me(callback: (user: User?, error: Throwable?) -> Unit) {
        val accessToken = token?.accessToken ?: return callback(null, IllegalStateException("No Kakao user is signed in"))
        background(callback) {
            val json = request("https://kapi.kakao.com/v2/user/me", null, accessToken)
            val account = json.optJSONObject("kakao_account")
            User(json.getLong("id"), account?.let {
                Account(
                    it.optString("email").ifEmpty { null },
                    if (it.has("is_email_valid")) it.getBoolean("is_email_valid") else null,
                    if (it.has("is_email_verified")) it.getBoolean("is_email_verified") else null,
                )
            })
        }
    }

    private fun redirectUri() = "kakao${KakaoSdk.appKey}://oauth"

    private fun <T> background(callback: (T?, Throwable?) -> Unit, work: () -> T) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val result = runCatching(work)
            main.post { callback(result.getOrNull(), result.exceptionOrNull()) }
        }.start()
    }

    private fun request(url: String, form: String?, accessToken: String? = null): JSONObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        accessToken?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (form != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8")
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        val ok = connection.responseCode in 200..299
        val text = (if (ok) connection.inputStream else connection.errorStream).bufferedReader().use { it.readText() }
        if (!ok) throw IllegalStateException("Kakao ${connection.responseCode}: $text")
        return JSONObject(text)
    }

    private fun encode(s: String) = URLEncoder.encode(s, "UTF-8")

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
