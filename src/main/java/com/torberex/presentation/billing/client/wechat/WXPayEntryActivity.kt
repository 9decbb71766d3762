/*
 * Receives the results the WeChat SDK sends to this activity, broadcasts the error code of
 * responses whose type is 5 inside the app, and then closes. onCreate and onNewIntent both pass
 * the current intent to the SDK, and the SDK calls back onReq or onResp.
 */
package com.torberex.presentation.billing.client.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    companion object {
        const val TAG: String = "WXPayEntryActivity"
        const val ERROR_CODE: String = "errCode"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //꼼수로 투명한 불필요한 레이아웃 배치함.
        val view = View(this)
        setContentView(view)

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // The api is set here before its first use, and onNewIntent relies on it already existing.
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest delivery before the SDK parses it.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {}

    override fun onResp(baseReq: BaseResp) {
        if (baseReq.type == 5) {
            val intent = Intent("WXPayEntryActivity")
            // setPackage limits the broadcast to receivers inside this app.
            intent.setPackage(packageName)
            intent.putExtra("errCode", baseReq.errCode)
            sendBroadcast(intent)
        }
        // Responses of every type end here, so the invisible activity never stays open.
        this.finish()
    }
}
