/*
 * Runs a WeChat sign-in through the Tencent open SDK and reports the result to an Auth.Trigger.
 * The public authorize(trigger) stores the trigger, prepares the onSuccess callback and then sends
 * the SDK auth request. When onActivityResult later receives request code 10000, its "data" extra
 * is treated as the code for requestAuthInfo. requestAuthInfo swaps that code for a token and
 * passes the token to onSuccess, which fetches the user profile and hands sign-in and sign-up
 * parameters to the trigger. authorize(trigger) must run first, because trigger and onSuccess are
 * lateinit.
 */
package com.torberex.presentation.auth.sns.auth

import android.app.Activity
import android.content.Intent
import com.torberex.core.ext.toastL
import com.torberex.domain.Result
import com.torberex.domain.model.auth.WeixinTokenEntity
import com.torberex.domain.usecase.auth.GetWeixinTokenUseCase
import com.torberex.domain.usecase.auth.GetWeixinUserInfoUseCase
import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.sns.base.Auth
import com.torberex.presentation.auth.sns.base.AuthImpl
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class WeixinAuth(
    deviceId: String,
    pushToken: String,
    systemLanguageId: Int,
    private val activity: Activity,
    val getWeixinTokenUseCase: GetWeixinTokenUseCase,
    val getWeixinUserInfoUseCase: GetWeixinUserInfoUseCase,
) : AuthImpl(deviceId, pushToken, systemLanguageId) {

    override val signType = SignType.WEIXIN()
    /**
     * Lazy, so the SDK API is first created when authorize() registers the app.
     */
    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(activity, WEIXIN_APP_ID, true)
    }
    /**
     * Assigned only in authorize(trigger); reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSuccess: ((token: WeixinTokenEntity) -> Unit)
    private lateinit var trigger: Auth.Trigger

    companion object {
        const val WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID"
        private const val WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET"
    }

    override fun authorize(trigger: Auth.Trigger) {
        this.trigger = trigger
        // Sign-in needs only the openid and access token, while sign-up also needs the profile
        // fields fetched below.
        onSuccess = { weixinToken ->

            val params = mutableMapOf(
                "sns" to "wx",
                "wx_openid" to weixinToken.openid,
                "access_token" to weixinToken.accessToken
            )
            val signInParams = params
            runBlocking {
                // runBlocking waits for this child job, so the trigger has been called before
                // onSuccess returns. invokeOnCompletion receives a non-null cause only when the
                // job ends with an exception or is cancelled.
                launch {
                    when (val result = getWeixinUserInfoUseCase.invoke(
                        GetWeixinUserInfoUseCase.Params(
                            weixinToken.accessToken,
                            weixinToken.openid
                        )
                    )) {
                        is Result.Success -> {
                            val weixinUser = result.data
                            val signUpParams = mutableMapOf(
                                "wx_openid" to weixinToken.openid,
                                "wx_access_token" to weixinToken.accessToken
                            )

                            // Only non-null profile fields are added. For example, a user with a
                            // nickname but a null city gets a wx_nickname entry and no wx_city
                            // key.
                            weixinUser.id?.let { signUpParams.put("wx_unionid", it) }
                            weixinUser.nickname?.let { signUpParams.put("wx_nickname", it) }
                            weixinUser.photoUrl?.let { signUpParams.put("photo_url", it) }
                            weixinUser.gender?.let { signUpParams.put("wx_gender", it) }
                            weixinUser.province?.let { signUpParams.put("wx_provincce", it) }
                            weixinUser.city?.let { signUpParams.put("wx_city", it) }
                            weixinUser.country?.let { signUpParams.put("wx_country", it) }
                            // The sign type sent here is always WEIXIN, whatever the trigger asked
                            // for.
                            trigger.onAuthCompleted(
                                SignType.WEIXIN(),
                                attachSignInParams(signInParams),
                                attachSignUpParams(signUpParams)
                            )
                        }
                        is Result.Failure -> trigger.onAuthFailed(Exception(result.exception))
                    }
                }.invokeOnCompletion { cause ->
                    cause?.let {
                        trigger.onAuthFailed(Exception(it))
                    }
                }
            }
        }

        authorize()
    }

    private fun authorize() {
        api.registerApp(WEIXIN_APP_ID)
        // Without the WeChat app, the user sees a toast and the trigger fails, and no request is
        // sent.
        if (api.isWXAppInstalled.not()) {
            val msg = LangSet["req_install_service"].replaceLangSet("WeChat app")
            activity.toastL(msg)
            trigger.onAuthFailed(RuntimeException(msg))
            return
        }
        // The userinfo scope is requested because the success path later fetches the user's
        // profile with the resulting token.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "torberex_login"
        api.sendReq(req)
    }

    /**
     * Blocks the calling thread until the token exchange, and on success the whole onSuccess
     * chain, has finished.
     */
    fun requestAuthInfo(code: String) {
        runBlocking {
            val params = GetWeixinTokenUseCase.Params(
                appId = WEIXIN_APP_ID,
                secret = WEIXIN_APP_SECRET,
                code = code
            )

            // A Failure is reported to the trigger through onAuthFailed.
            when (val result = getWeixinTokenUseCase(params)) {
                is Result.Success -> {
                    onSuccess(result.data)
                }
                is Result.Failure -> trigger.onAuthFailed(Exception(result.exception))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 10000 is handled. A null intent or a missing "data" extra is ignored,
        // and the trigger gets no callback.
        if (requestCode == 10000) {
            data?.getStringExtra("data")?.let {
                requestAuthInfo(it)
            }
        }
    }
}
