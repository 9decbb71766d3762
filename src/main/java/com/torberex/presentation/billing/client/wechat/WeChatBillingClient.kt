/*
 * Runs point purchases through the WeChat payment SDK for one activity, tied to a lifecycle owner.
 * Construction adds the client as a lifecycle observer, so onCreate registers a broadcast receiver
 * and onDestroy unregisters it. launchBillingFlow stores the caller's callback and the order, then
 * sends a signed pay request. The outcome arrives later as a broadcast, and the receiver maps its
 * errCode to success, cancellation or error. A launch with a WeChatPayOrder must come before any
 * result broadcast, since the receiver reads both stored values.
 */
package com.torberex.presentation.billing.client.wechat

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torberex.core.ext.toastS
import com.torberex.domain.enums.BillingType
import com.torberex.domain.model.point.GoogleConsumable
import com.torberex.domain.model.point.PointOrder
import com.torberex.domain.model.point.WeChatConsumable
import com.torberex.domain.model.point.WeChatPayOrder
import com.torberex.presentation.billing.client.FltBillingClient
import com.torberex.presentation.billing.client.PurchaseResult
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatBillingClient(
    private val activity: Activity,
    owner: LifecycleOwner
) : FltBillingClient, DefaultLifecycleObserver {
    override fun getBillingType() = BillingType.WeChat

    /**
     * Created and registered with the app id on first use, which is the install check in
     * launchBillingFlow.
     */
    private val wechatAPI by lazy {
        WXAPIFactory.createWXAPI(activity, WEIXIN_APP_ID).apply {
            registerApp(WEIXIN_APP_ID)
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing errCode extra yields null, which matches neither constant and falls to the
            // error branch.
            if (intent.action == "WXPayEntryActivity") {
                val code = intent.extras?.getInt("errCode")
                when (code) {
                    PAYMENT_SUCCESS -> {
                        val consumable = currentOrder.asWeChatConsumable()
                        onPurchaseResult?.invoke(PurchaseResult.Success(consumable))
                    }
                    USER_CANCELLED -> {
                        onPurchaseResult?.invoke(PurchaseResult.UserCancelled)
                    }
                    else -> {
                        // 支付失败
                        onPurchaseResult?.invoke(PurchaseResult.Error)
                    }
                }
            }
        }
    }

    private var onPurchaseResult: ((PurchaseResult) -> Unit)? = null
    private lateinit var currentOrder: PointOrder

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Not exported, so only broadcasts from inside this app reach the receiver.
        ContextCompat.registerReceiver(
            activity,
            receiver,
            IntentFilter("WXPayEntryActivity"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity.unregisterReceiver(receiver)
    }

    override fun startConnection(productIds: List<String>) {
        // do nothing
    }

    override fun endConnection() {
        // do nothing
    }

    override fun launchBillingFlow(
        order: PointOrder,
        onPurchaseResult: (PurchaseResult) -> Unit,
        onConsumeUnConsumedPurchases: (List<GoogleConsumable>) -> Unit
    ) {
        // 微信未安装 안내
        if (!wechatAPI.isWXAppInstalled) {
            // Returns without invoking onPurchaseResult, so the caller gets no result in this
            // case.
            activity.toastS("无法支付，请您安装微信")
            return
        }

        // Any other order type throws, and onConsumeUnConsumedPurchases is never called on either
        // path.
        if (order is WeChatPayOrder) {
            // Stored before sendReq so the receiver finds both when the result broadcast arrives.
            this.onPurchaseResult = onPurchaseResult
            this.currentOrder = order

            val req = PayReq().apply {
                appId = order.appId
                partnerId = order.mchId
                prepayId = order.prePayId
                packageValue = "Sign=WXPay"
                nonceStr = order.nonceStr
                timeStamp = order.timeStamp.toString()
                sign = order.appSign
            }

            wechatAPI.sendReq(req)
        } else {
            throw IllegalArgumentException("Failed requirement.")
        }
    }

    companion object {
        const val WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID"
        private const val PAYMENT_SUCCESS = 0
        private const val USER_CANCELLED = -2
    }
}

/**
 * Copies the order's fields one to one into a WeChatConsumable; point becomes points.
 */
private fun PointOrder.asWeChatConsumable(): WeChatConsumable {
    return WeChatConsumable(
        orderId = id,
        userId = userId,
        billing = billing,
        amount = amount,
        points = point,
        currencyCode = currencyCode
    )
}
