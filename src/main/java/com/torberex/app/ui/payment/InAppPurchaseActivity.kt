/*
 * Point-purchase screen that lists products and pays for them through Alipay or WeChat Pay. User
 * actions and payment SDK results all go into PaymentViewModel.Trigger. The activity observes the
 * view model's events to fill the list, show the payment-type sheet and start the chosen SDK.
 * Alipay reports back through the helper's callback. WeChat reports back through a broadcast whose
 * receiver is registered in onResume and released in onDestroy.
 */
package com.torberex.app.ui.payment

import adapter.PointProductAdapter
import alipay.AlipayHelper
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.ext.setToolbar
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.payment.model.PointProductUiModel
import com.torberex.app.ui.payment.viewmodel.PaymentViewModel
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.payment.Order
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import databinding.ActivityInAppPurchaseBinding
import databinding.DialogSheetBinding
import org.kodein.di.direct
import org.kodein.di.instance
import util.inflate
import util.showToast

class InAppPurchaseActivity : BaseBindingActivity<ActivityInAppPurchaseBinding>() {
    /**
     * Non-null exactly while a receiver is registered, which stops onResume from registering
     * twice.
     */
    private var wechatResultReceiver: BroadcastReceiver? = null
    /**
     * Built on first payment. Its callbacks use trigger, which onCreate has set by then.
     */
    private val alipayHelper: AlipayHelper by lazy {
        AlipayHelper(this, object :
            AlipayHelper.Callback {
            override fun onResult(result: Map<String, String>) {
                trigger.onAlipayResult(result)
            }

            override fun onCancelled() {
                trigger.onAlipayCancelled()
            }
        })
    }

    /**
     * Created and registered with the app id once, on first use: either the install check or
     * sendReq.
     */
    private val wxApi: IWXAPI by lazy {
        val wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID)
        wxApi.registerApp(WECHAT_APP_ID)
        wxApi
    }

    /**
     * Set in onCreate; any access before that throws.
     */
    private lateinit var trigger: PaymentViewModel.Trigger

    private fun observeViewModel(
        vm: PaymentViewModel,
        adapter: PointProductAdapter
    ) = with(vm) {
        // Events travel in a loop: a product click goes to the trigger, the selection comes back
        // here, then returns to the trigger. The resulting payment-type, order and request events
        // each open the sheet or an SDK.
        pointProducts
            .observe(this@InAppPurchaseActivity, adapter::submitList)
        selectPointProductEvent.observe(
            this@InAppPurchaseActivity,
            ResultObserver(this@InAppPurchaseActivity.trigger::onSelectedPointProduct)
        )
        showPaymentTypeEvent.observe(this@InAppPurchaseActivity, ResultObserver(::showSelectPaymentTypeBottomSheet))
        alipayOrderEvent.observe(this@InAppPurchaseActivity, ResultObserver(::payWithAlipay))
        wechatPayReqEvent.observe(this@InAppPurchaseActivity, ResultObserver(::payWithWechat))
    }


    private fun showSelectPaymentTypeBottomSheet(selectedProductUiModel: PointProductUiModel) {
        createPaymentTypeSheet(selectedProductUiModel).show()
    }

    /**
     * Each call builds a fresh dialog with its own binding, so no listener state carries over
     * between purchases.
     */
    private fun createPaymentTypeSheet(selectedProductUiModel: PointProductUiModel) =
        BottomSheetDialog(
            this,
            R.style.Theme_Torberex_BottomSheetDialog
        )
            .also {
                val bottomSheetBinding =
                    DialogSheetBinding.inflate(
                        inflate(this)
                    )
                it.setContentView(bottomSheetBinding.root)
                bottomSheetBinding.dismissButton.setOnClickListener { _ ->
                    it.dismiss()
                }
                bottomSheetBinding.alipayButton.setOnClickListener { _ ->
                    trigger.process(
                        PaymentAction.AlipayAction(
                            selectedProductUiModel
                        )
                    )
                    it.dismiss()
                }
                // When WeChat is missing, no action is sent and a toast is shown. The sheet closes
                // in both cases.
                bottomSheetBinding.wechatButton.setOnClickListener { _ ->
                    if (wxApi.isWXAppInstalled) {
                        trigger.process(
                            PaymentAction.WechatAction(
                                selectedProductUiModel
                            )
                        )
                    } else {
                        showToast(this, WECHAT_NOT_INSTALLED_MESSAGE)
                    }
                    it.dismiss()
                }
            }

    private fun payWithAlipay(order: Order) {
        alipayHelper.pay(order)
    }

    private fun payWithWechat(req: PayReq) {
        wxApi.sendReq(req)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsManager.logEvent("enter_purchase_point")
        bindContent(R.layout.activity_in_app_purchase) {
            // Clicks reach trigger only after onCreate has assigned it, because the list fills
            // from observed data.
            val pointProductAdapter = PointProductAdapter {
                trigger.onPointProductClick(it)
            }
            pointProductList.adapter = pointProductAdapter
            val vm =
                ViewModelProvider(
                    this@InAppPurchaseActivity,
                    direct.instance<ViewModelProvider.Factory>()
                )[PaymentViewModel::class.java]
            // This must come before observeViewModel, whose bound reference reads trigger.
            trigger = vm.trigger
            observeViewModel(vm, pointProductAdapter)
            viewModel = vm
            setToolbar(toolbar, StringCache["buy_points"], R.drawable.ic_close_24dp_gray)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregistering and clearing the field together keep the field matching the registration
        // state.
        wechatResultReceiver?.let {
            unregisterReceiver(it)
            wechatResultReceiver = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's close icon acts as home and ends the activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // onResume runs on every return to the foreground, for example after the WeChat app hands
        // control back. The null check keeps a single registration.
        if (wechatResultReceiver == null) {
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering this broadcast.
            ContextCompat.registerReceiver(
                this,
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        if (intent.action != "WXPayEntryActivity") {
                            return
                        }
                        val action = intent.action
                        if (!action.equals("WXPayEntryActivity")) {
                            return
                        }

                        // If the extras are null, or errCode is any value other than 0 or -2, the
                        // trigger is not called.
                        intent.extras?.getInt("errCode")
                            ?.let {
                                when (it) {
                                    // errCode 0 means success, -2 means cancelled by the user
                                    0 -> {
                                        trigger.onWechatSuccess()
                                    }
                                    -2 -> {
                                        trigger.onWechatCancelled()
                                    }
                                }
                            }
                    }
                }
                    .also { wechatResultReceiver = it },
                IntentFilter("WXPayEntryActivity"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    companion object {
        private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
        /**
         * Shown as a toast when the WeChat button is tapped and WeChat is not installed.
         */
        private const val WECHAT_NOT_INSTALLED_MESSAGE = "无法支付，请您安装微信"
    }
}
