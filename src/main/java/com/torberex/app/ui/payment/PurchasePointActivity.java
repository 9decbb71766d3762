/*
 * Screen for buying points that offers an Alipay button and a WeChat button, and connects each one
 * to a PurchasePointPresenter through a PointOrderCallback for that method. onCreate builds the
 * presenter with the PointApi service, both callbacks and a PurchaseLogger, then attaches this
 * activity once the buttons are in the layout. Each callback exposes three holder fields as
 * observables. When its pay method receives a PointOrder, it starts the matching processor, and on
 * success it passes an UnverifiedPointOrder to the order holder, then null to the done holder.
 * WeChat results arrive as a broadcast with action "WXPayEntryActivity", and the receiver
 * registered in onResume forwards them to the latest WechatPayProcessor.
 */
package com.torberex.app.ui.payment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.logger.PurchaseLogger;
import com.torberex.app.mvp.presenter.PurchasePointPresenter;
import com.torberex.app.network.api.PointApi;
import com.torberex.app.network.model.PayType;
import com.torberex.app.network.model.PointOrder;
import com.torberex.app.network.model.UnverifiedPointOrder;
import com.torberex.app.network.model.WechatPayPointOrder;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.network.service.ApiFactory;
import com.torberex.app.pay.AlipayPayProcessor;
import com.torberex.app.pay.PointOrderCallback;
import com.torberex.app.pay.WechatPayProcessor;
import com.torberex.app.ui.store.BasePurchasePointsActivity;
import com.torberex.app.util.PermissionUtils;
import com.torberex.app.util.ToastHelper;

import java.util.Map;

import rx.Observable;
import rx.h.a_2;
import rx.h.b_2;

public class PurchasePointActivity extends BasePurchasePointsActivity {
    private static final String TAG = "PurchasePointActivity";

    private LinearLayout alipayButton;
    private LinearLayout wechatButton;

    private ApiFactory serviceRegistry;
    private BroadcastReceiver payResultReceiver;
    /**
     * Kept as a field, unlike the Alipay processor, because the broadcast receiver calls
     * handleResult on it after pay has returned; it stays null until the first WeChat payment
     * starts.
     */
    private WechatPayProcessor wechatPayProcessor;

    /**
     * Holders returned by alipayCallback; the payment-type holder also receives values from
     * requestPayment and onRequestPermissionsResult.
     */
    private b_2<PayType> alipayTypeSubject = b_2.m();
    private b_2<UnverifiedPointOrder> alipayOrderSubject = b_2.m();
    private a_2<Void> alipayDoneSubject = a_2.m();

    /**
     * The WeChat set, returned only by wechatCallback; its order and done holders are fed from the
     * WeChat onSuccess listener.
     */
    private b_2<PayType> wechatTypeSubject = b_2.m();
    private b_2<UnverifiedPointOrder> wechatOrderSubject = b_2.m();
    private a_2<Void> wechatDoneSubject = a_2.m();

    /**
     * pay builds a new AlipayPayProcessor for each order, so no processor state carries from one
     * Alipay payment to the next.
     */
    private PointOrderCallback<PointOrder> alipayCallback = new PointOrderCallback<PointOrder>() {
        @Override
        public Observable<PayType> getPayTypeObservable() {
            return alipayTypeSubject;
        }

        @Override
        public Observable<UnverifiedPointOrder> getOrderObservable() {
            return alipayOrderSubject;
        }

        @Override
        public a_2<Void> getDoneSubject() {
            return alipayDoneSubject;
        }

        @Override
        public void pay(PointOrder pointOrder) {
            // The processor receives the formatted point count, the localized points_purchase
            // title, and the order id, currency code and amount taken from the PointOrder.
            new AlipayPayProcessor(PurchasePointActivity.this,
                    new AlipayPayProcessor.AlipayResultListener() {
                        @Override
                        public void onSuccess(Map<String, String> rstMap) {
                            // The verification fields are copied from the result map by key, and a
                            // key missing from the map gives null for that field because Map.get
                            // returns null.
                            UnverifiedPointOrder order = new UnverifiedPointOrder(pointOrder
                                    , rstMap.get("out_trade_no")
                                    , rstMap.get("total_fee")
                                    , rstMap.get("sign_type")
                                    , rstMap.get("sign")
                                    , rstMap.get("verify_sign"));
                            // The order goes to alipayOrderSubject before null goes to
                            // alipayDoneSubject; keep this order if code watches both.
                            alipayOrderSubject.a(order);
                            alipayDoneSubject.a((Void) null);
                        }

                        @Override
                        public void onFailure() {
                            // A failure only hides the loading indicator, so no
                            // UnverifiedPointOrder is built and neither holder receives anything.
                            PurchasePointActivity.this.showLoading(false);
                        }
                    }).pay(PermissionUtils.formatPoints(PurchasePointActivity.this, pointOrder.getPoints())
                    , LangSet.getInstance().get("points_purchase")
                    , pointOrder.getOrderId()
                    , pointOrder.getCurrencyCode()
                    , pointOrder.getAmount());
        }
    };

    private PointOrderCallback<PointOrder> wechatCallback = new PointOrderCallback<PointOrder>() {
        @Override
        public Observable<PayType> getPayTypeObservable() {
            return wechatTypeSubject;
        }

        @Override
        public Observable<UnverifiedPointOrder> getOrderObservable() {
            return wechatOrderSubject;
        }

        @Override
        public a_2<Void> getDoneSubject() {
            return wechatDoneSubject;
        }

        @Override
        public void pay(PointOrder pointOrder) {
            // The cast requires every order reaching this callback to be a WechatPayPointOrder;
            // any other PointOrder subtype throws ClassCastException here.
            WechatPayPointOrder.UnifiedOrder unifiedOrder = ((WechatPayPointOrder) pointOrder)
                    .getUnifiedOrderItem();

            // Replacing the field on each payment sends later broadcast results to the newest
            // processor.
            wechatPayProcessor = new WechatPayProcessor(PurchasePointActivity.this
                    , new WechatPayProcessor.WechatPayListener() {
                @Override
                public void onStart() {
                    PurchasePointActivity.this.showLoading(true);
                }

                @Override
                public void onCancel() {
                    PurchasePointActivity.this.showLoading(false);
                }

                @Override
                public void onError(String message) {
                    ToastHelper.show(PurchasePointActivity.this, message);
                }

                @Override
                public void onSuccess() {
                    // WeChat success carries no result map, so the unverified order wraps only the
                    // PointOrder.
                    wechatOrderSubject.a(new UnverifiedPointOrder(pointOrder));
                    wechatDoneSubject.a((Void) null);
                }
            });
            wechatPayProcessor.pay(unifiedOrder);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The app-wide ApiFactory is used here only to create the PointApi service handed to the
        // presenter.
        serviceRegistry = AppComponent.getInstance().getApiFactory();
        // Both callbacks are fixed at construction. attachView waits until the end of onCreate,
        // because getAlipayClicks and getWechatPayClicks read the button fields set below.
        presenter = new PurchasePointPresenter(true
                , serviceRegistry.create(PointApi.class)
                , alipayCallback
                , wechatCallback
                , new PurchaseLogger());
        alipayButton = createPaymentButton(R.drawable.ic_alipay, "支付宝");
        wechatButton = createPaymentButton(R.drawable.ic_wechatpay, "微信支付");

        // add buttons
        paymentLayout.addView(alipayButton);
        // The divider sits between the two buttons, which stack in the order Alipay, WeChat.
        paymentLayout.addView(createDivider(this));
        paymentLayout.addView(wechatButton);

        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver object is created once and reused on every later resume.
        if (payResultReceiver == null) {
            payResultReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only the WeChat action is forwarded, and only while order is non-null; the
                    // loading indicator is hidden for every broadcast received.
                    if (intent.getAction().equals("WXPayEntryActivity")) {
                        if (order != null)
                            wechatPayProcessor.handleResult(intent);
                    }

                    PurchasePointActivity.this.showLoading(false);
                }
            };
        }
        // Registered for the same action that onReceive checks.
        registerReceiver(payResultReceiver, new IntentFilter("WXPayEntryActivity"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }

    @Override
    public Observable<PayType> getAlipayClicks() {
        // Every item is mapped to PayType.ALIPAY, so code downstream can tell the two button
        // streams apart by value alone.
        return com.jakewharton.a.b.a_2.a(alipayButton).map((o) -> PayType.ALIPAY);
    }

    @Override
    public Observable<PayType> getWechatPayClicks() {
        return com.jakewharton.a.b.a_2.a(wechatButton).map((o) -> PayType.WECHATPAY);
    }

    @Override
    public void requestPayment(PayType type) {
        // The pay type's code serves as the permission request code, which
        // onRequestPermissionsResult compares with the Alipay code. The lambda passes the type to
        // alipayTypeSubject, and any exception thrown while requesting becomes a localized toast.
        try {
            PermissionUtils.requestPermission(PurchasePointActivity.this
                    , Manifest.permission.READ_PHONE_STATE, type.getCode(), () -> {
                alipayTypeSubject.a(type);
            });
        } catch (Exception e) {
            ToastHelper.show(PurchasePointActivity.this, LangSet.getInstance().get("not_grant_permission"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results whose code equals the Alipay code are handled, and PayType.ALIPAY is passed
        // on only when the permission check succeeds.
        if (requestCode == PayType.ALIPAY.getCode()) {
            if (PermissionUtils.isPermissionGranted(this, rootView, grantResults)) {
                alipayTypeSubject.a(PayType.ALIPAY);
            }
        }
    }
}
