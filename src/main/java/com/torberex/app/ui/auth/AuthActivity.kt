/*
 * Hosts the authentication flow and supplies its four handlers, each built lazily from Kodein
 * dependencies on first access. A broadcast receiver, registered in onCreate and removed in
 * onDestroy, listens for the Weixin auth action. It passes each received intent to the Weixin
 * handler as a successful result.
 */
package com.torberex.app.ui.auth

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.torberex.app.auth.EmailAuthHandler
import com.torberex.app.auth.PhoneAuthHandler
import com.torberex.app.auth.SignUpAuthHandler
import com.torberex.app.auth.WeixinAuthHandler
import com.torberex.app.data.remote.api.external.WeixinAuthAPI
import com.torberex.app.domain.usecase.util.UtilRequests
import com.torberex.app.wxapi.WXEntryActivity
import gateway.GatewayType
import org.kodein.di.direct
import org.kodein.di.instance
import social.SocialLoginType

class AuthActivity : AuthNavigator() {

    /**
     * Created on first read, and the also block adds it to presenterList at that moment, so it is
     * listed only once something touches it.
     */
    override val weixinPresenter: WeixinAuthHandler by lazy {
        WeixinAuthHandler(
            direct.instance<UtilRequests>(),
            this,
            direct.instance<WeixinAuthAPI>()
        ).also {
            presenterList.add(it)
        }
    }

    private val weixinReceiver by lazy { WeixinReceiver(this@AuthActivity) }

    override val signUpPresenter: SignUpAuthHandler by lazy {
        SignUpAuthHandler(
            direct.instance<UtilRequests>(),
            this,
            direct.instance<GatewayType>()
        ).also {
            presenterList.add(it)
        }
    }

    override val loginPresenter: EmailAuthHandler by lazy {
        EmailAuthHandler(
            direct.instance<UtilRequests>(),
            this
        ).also {
            presenterList.add(it)
        }
    }

    /**
     * Unlike the other three handlers, this one is not added to presenterList when created.
     */
    override val resetPasswordPresenter: PhoneAuthHandler by lazy {
        PhoneAuthHandler(
            direct.instance<UtilRequests>(),
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from within this app. The first read
        // of weixinReceiver here is what creates it.
        ContextCompat.registerReceiver(
            this,
            weixinReceiver,
            IntentFilter(WXEntryActivity.ACTION_WEIXIN_AUTH),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, since unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(weixinReceiver)
    }

    inner class WeixinReceiver(private val activity: AuthActivity) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Reports RESULT_OK whatever the intent holds, and may trigger the lazy creation of
            // the Weixin handler.
            activity.weixinPresenter.handleResult(SocialLoginType.WEIXIN.code, Activity.RESULT_OK, intent)
        }
    }
}
