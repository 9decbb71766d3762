/*
 * Receives WeChat SDK callbacks in a blank activity and turns a successful login reply into an app
 * event. Both onCreate and onNewIntent pass the launching intent to the SDK handle, which calls
 * back onReq or onResp on this activity. onResp closes the activity after every reply.
 */
package com.torberex.app.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import android.view.View
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(ComponentActivity::class)
class WXEntryActivity : Hilt_WXEntryActivity(), IWXAPIEventHandler {
    companion object {
        private val TAG = WXEntryActivity::class.java.simpleName

        /**
         * Compared against the errCode of responses that are not auth responses.
         */
        private const val USER_CANCELED = -2
        const val WEIXIN_RESPONSE_CODE = "WEIXIN_RESPONSE_CODE"
    }

    /**
     * Set in onCreate; the safe call in onNewIntent skips handling while it is null.
     */
    private var api: IWXAPI? = null

    @Inject
    lateinit var eventBus: EventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty View gives the activity a blank window while it waits for SDK replies.
        setContentView(View(this))

        // Registration comes before the first handleIntent call, which passes this activity as the
        // handler for onReq and onResp.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).apply {
            registerApp("YOUR_WECHAT_APP_ID")
            handleIntent(intent, this@WXEntryActivity)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest launch rather than the one that created the
        // activity.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    /**
     * Requests from WeChat are ignored; only responses are acted on.
     */
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        val intent = Intent(TAG)
        // Auth responses publish their code on the event bus only when errCode reports success.
        // For other responses only a user cancel is recorded.
        if (resp is SendAuth.Resp) {
            Timber.d("resp errCode: ${resp.errCode}")
            intent.putExtra(WEIXIN_RESPONSE_CODE, resp.code)
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                eventBus.publishEvent(Event.WechatAuthenticated(resp.code))
            }
        } else if (resp.errCode == USER_CANCELED) {
            intent.putExtra(WEIXIN_RESPONSE_CODE, USER_CANCELED)
        }

        // This runs for every response, whatever its type or errCode, so the blank activity closes
        // after each reply.
        finish()
    }
}
