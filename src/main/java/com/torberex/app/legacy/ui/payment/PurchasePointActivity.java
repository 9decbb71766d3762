/*
 * Points purchase screen with Alipay and WeChat Pay buttons, driven by a PointPaymentPresenter
 * built in onCreate from a PointsAPI fetched through Kodein. Each provider has three fields:
 * purchase requests carrying the chosen PayType, unverified orders to insert, and verify signals.
 * Its PointPaymentCallback exposes those fields, and its pay() runs the provider's payment flow,
 * pushing an order and then a verify signal on success. A broadcast receiver registered in
 * onResume hands WeChat results to the helper created by the latest WeChat pay().
 */
package com.torberex.app.legacy.ui.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.torberex.app.R;
import com.torberex.app.a0.PaymentResultHandler;
import com.torberex.app.c0.PaymentUtils;
import com.torberex.app.legacy.ui.base.PermissionCallback;
import com.torberex.app.legacy.ui.store.StoreBaseActivity;
import com.torberex.app.network.api.PointsAPI;
import com.torberex.app.network.model.PayType;
import com.torberex.app.network.model.PointOrder;
import com.torberex.app.network.model.UnverifiedPointOrder;
import com.torberex.app.network.model.WechatPayPointOrder;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.s.ToastUtils;
import com.torberex.app.y.AlipayPayment;
import com.torberex.app.y.PointPaymentCallback;
import com.torberex.app.y.WechatPayment;
import com.torberex.app.z.e.PointPaymentPresenter;

import h.b.l_2;

import j.a0;
import j.h_2;
import j.i0.d.t;
import j.i0.d.z;
import j.n0.k_2;

import java.util.HashMap;
import java.util.Map;

import n.a.a.j0;
import n.a.a.l0.b;
import n.a.a.n_2;
import n.a.a.o_2;
import n.a.a.p_2;
import n.a.a.r;
import n.a.a.w;

public final class PurchasePointActivity extends StoreBaseActivity implements o_2 {
    /**
     * One-entry property metadata for the kodein property; entry 0 goes to b.b().a(...) when the
     * constructor builds kodeinDelegate.
     */
    static final k_2[] $$delegatedProperties = {z.g(new t(z.b(PurchasePointActivity.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;"))};

    private final h_2 kodeinDelegate;
    private LinearLayout wechatPayButton;
    private LinearLayout alipayButton;
    /**
     * Alipay pipeline: chosen pay types, then orders to insert, then verify signals; the WeChat
     * trio below mirrors it.
     */
    private final h.b.e0.b<PayType> purchasePointsForAlipaySubject = h.b.e0.b.p0();
    private final h.b.e0.b<UnverifiedPointOrder> insertPointOrderToRealmForAlipaySubject = h.b.e0.b.p0();
    /**
     * The verify fields are h.b.e0.a rather than h.b.e0.b, and getVerifyRequests returns that
     * concrete type.
     */
    private final h.b.e0.a<Object> verifyPointOrderFromRealmForAlipaySubject = h.b.e0.a.p0();
    private final h.b.e0.b<PayType> purchasePointsForWechatPaySubject;
    private final h.b.e0.b<UnverifiedPointOrder> insertPointOrderToRealmForWechatPaySubject;
    private final h.b.e0.a<Object> verifyPointOrderFromRealmForWechatPaySubject;
    private final PointPaymentCallback<PointOrder> alipayCallback;
    private final PointPaymentCallback<PointOrder> wechatPayCallback;
    /**
     * Replaced on every WeChat pay() call, so the receiver forwards results to the helper of the
     * latest payment; null before the first one.
     */
    private WechatPayment wechatPayHelper;
    private BroadcastReceiver wechatResultReceiver;

    @Override
    public n_2 getKodein() {
        h_2 kodeinLazy = this.kodeinDelegate;
        k_2 property = $$delegatedProperties[0];
        return (n_2) kodeinLazy.getValue();
    }

    public PurchasePointActivity() {
        h.b.e0.a.p0();
        this.purchasePointsForWechatPaySubject = h.b.e0.b.p0();
        this.insertPointOrderToRealmForWechatPaySubject = h.b.e0.b.p0();
        this.verifyPointOrderFromRealmForWechatPaySubject = h.b.e0.a.p0();
        // Built here from this activity and the metadata entry; getKodein() obtains the container
        // from it through getValue().
        this.kodeinDelegate = b.b().a((o_2) this, $$delegatedProperties[0]);
        this.alipayCallback = new PointPaymentCallback<PointOrder>() {
            @Override
            public l_2<PayType> getPurchaseRequests() {
                return PurchasePointActivity.this.purchasePointsForAlipaySubject;
            }

            @Override
            public h.b.e0.a<Object> getVerifyRequests() {
                return PurchasePointActivity.this.verifyPointOrderFromRealmForAlipaySubject;
            }

            @Override
            public void pay(PointOrder pointOrder) {
                // Failure only clears the loading state; success turns the result map into an
                // unverified order.
                AlipayPayment alipayPayment = new AlipayPayment(PurchasePointActivity.this,
                        new AlipayPayment.ResultListener() {
                    @Override
                    public void onFailure() {
                        PurchasePointActivity.this.setLoading(false);
                    }

                    @Override
                    public void onSuccess(Map<String, String> result) {
                        // Map.get returns null for any absent key, so missing result fields become
                        // null constructor arguments.
                        UnverifiedPointOrder order = new UnverifiedPointOrder(pointOrder, result.get("out_trade_no"),
                                result.get("total_fee"), result.get("sign_type"), result.get("sign"),
                                result.get("verify_sign"));
                        // The order goes on the insert field before the verify signal is emitted,
                        // so consumers see them in that sequence.
                        PurchasePointActivity.this.insertPointOrderToRealmForAlipaySubject.c(order);
                        PurchasePointActivity.this.verifyPointOrderFromRealmForAlipaySubject.c(a0.a);
                    }
                });
                // Points are formatted for display, and the title comes from the LangSet key
                // points_purchase, before the payment call.
                String points = PaymentUtils.INSTANCE.formatPoints(PurchasePointActivity.this, pointOrder.getPoints());
                String title = LangSet.INSTANCE.get("points_purchase");
                long orderId = pointOrder.getOrderId();
                String currencyCode = pointOrder.getCurrencyCode();
                alipayPayment.pay(points, title, orderId, currencyCode, pointOrder.getAmount());
            }

            @Override
            public l_2<UnverifiedPointOrder> getInsertRequests() {
                return PurchasePointActivity.this.insertPointOrderToRealmForAlipaySubject;
            }
        };
        this.wechatPayCallback = new PointPaymentCallback<PointOrder>() {
            @Override
            public l_2<PayType> getPurchaseRequests() {
                return PurchasePointActivity.this.purchasePointsForWechatPaySubject;
            }

            @Override
            public h.b.e0.a<Object> getVerifyRequests() {
                return PurchasePointActivity.this.verifyPointOrderFromRealmForWechatPaySubject;
            }

            @Override
            public void pay(PointOrder pointOrder) {
                // Assumes the presenter hands the WeChat callback a WechatPayPointOrder; any other
                // PointOrder makes this cast throw ClassCastException.
                WechatPayPointOrder.UnifiedOrder unifiedOrderItem = ((WechatPayPointOrder) pointOrder).getUnifiedOrderItem();
                PurchasePointActivity activity = PurchasePointActivity.this;
                activity.wechatPayHelper = new WechatPayment(activity, new WechatPayment.PaymentListener() {
                    @Override
                    public void onFailure(String message) {
                        ToastUtils.show(PurchasePointActivity.this, message);
                    }

                    @Override
                    public void hideLoading() {
                        PurchasePointActivity.this.setLoading(false);
                    }

                    @Override
                    public void showLoading() {
                        PurchasePointActivity.this.setLoading(true);
                    }

                    @Override
                    public void onPaid() {
                        // WeChat success carries no result map, so the unverified order wraps only
                        // the original PointOrder.
                        PurchasePointActivity.this.insertPointOrderToRealmForWechatPaySubject.c(new UnverifiedPointOrder(pointOrder));
                        PurchasePointActivity.this.verifyPointOrderFromRealmForWechatPaySubject.c(a0.a);
                    }
                });
                WechatPayment wechatPayment = PurchasePointActivity.this.wechatPayHelper;
                if (wechatPayment == null) {
                    throw new NullPointerException();
                }
                wechatPayment.requestPayment(unifiedOrderItem);
            }

            @Override
            public l_2<UnverifiedPointOrder> getInsertRequests() {
                return PurchasePointActivity.this.insertPointOrderToRealmForWechatPaySubject;
            }
        };
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fetches PointsAPI from this activity's Kodein container, identified by the type fixed in
        // PointsApiTypeToken, with a null second argument.
        PointsAPI pointsAPI = p_2.e(this).d().b(j0.b(new PointsApiTypeToken()), null);
        PointPaymentCallback pointPaymentCallback = this.alipayCallback;
        PointPaymentCallback pointPaymentCallback2 = this.wechatPayCallback;
        PaymentResultHandler paymentResultHandler = new PaymentResultHandler();

        // Both callbacks go to the presenter, which is how it receives the purchase, insert and
        // verify fields.
        setPresenter(new PointPaymentPresenter(true, pointsAPI, pointPaymentCallback, pointPaymentCallback2, paymentResultHandler));
        this.alipayButton = createPayButton(R.drawable.ic_alipay, "支付宝");
        this.wechatPayButton = createPayButton(R.drawable.ic_wechatpay, "微信支付");
        // Container order is Alipay button, divider, WeChat button.
        getPayButtonContainer().addView(this.alipayButton);
        getPayButtonContainer().addView(createDivider(this));
        getPayButtonContainer().addView(this.wechatPayButton);
        // Attached only after both buttons exist, since the click getters below throw
        // NullPointerException while their button is null.
        getPresenter().attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is created once and reused on later resumes.
        if (this.wechatResultReceiver == null) {
            this.wechatResultReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Forwards the intent only for the matching action while an order is current;
                    // loading is cleared for every broadcast received.
                    if ("WXPayEntryActivity".equals(intent.getAction()) && PurchasePointActivity.this.getCurrentOrder() != null) {
                        WechatPayment wechatPayment = PurchasePointActivity.this.wechatPayHelper;
                        if (wechatPayment == null) {
                            throw new NullPointerException();
                        }
                        wechatPayment.handleIntent(intent);
                    }
                    PurchasePointActivity.this.setLoading(false);
                }
            };
        }
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
        ContextCompat.registerReceiver(this, this.wechatResultReceiver, new IntentFilter("WXPayEntryActivity"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.wechatResultReceiver);
    }

    @Override
    public void onPayTypeSelected(PayType payType) {
        try {
            // The pay type's code doubles as the permission request code, which
            // onRequestPermissionsResult compares with ALIPAY's code; an exception from the
            // request shows a toast instead.
            PaymentUtils.INSTANCE.requestPermission(this, "android.permission.READ_PHONE_STATE", payType.getCode(), new PermissionCallback() {
                @Override
                public final void onGranted() {
                    PurchasePointActivity.this.purchasePointsForAlipaySubject.c(payType);
                }
            });
        } catch (Exception e) {
            ToastUtils.show(this, LangSet.INSTANCE.get("not_grant_permission"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Example: a grant answering a request made with ALIPAY's code pushes PayType.ALIPAY; any
        // other request code, or a denied result, pushes nothing.
        if (requestCode == PayType.ALIPAY.getCode() && PaymentUtils.INSTANCE.isGranted(this, getPermissions(), grantResults)) {
            this.purchasePointsForAlipaySubject.c(PayType.ALIPAY);
        }
    }

    @Override
    public l_2<PayType> getAlipayPayTypeClicks() {
        LinearLayout linearLayout = this.alipayButton;
        if (linearLayout == null) {
            throw new NullPointerException();
        }
        // Every item from the button's click source is mapped to the constant PayType.ALIPAY, so
        // consumers learn the provider rather than the view.
        l_2 Q = e.f.a.c.a.a(linearLayout).Q(v -> PayType.ALIPAY);
        return Q;
    }

    @Override
    public l_2<PayType> getWechatPayTypeClicks() {
        LinearLayout linearLayout = this.wechatPayButton;
        if (linearLayout == null) {
            throw new NullPointerException();
        }
        // Same mapping for the WeChat button, yielding PayType.WECHATPAY.
        l_2 Q = e.f.a.c.a.a(linearLayout).Q(v -> PayType.WECHATPAY);
        return Q;
    }

    @Override
    public w getKodeinTrigger() {
        return o_2.a.b(this);
    }

    @Override
    public r<?> getKodeinContext() {
        return o_2.a.a(this);
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    private HashMap viewCache;
}
