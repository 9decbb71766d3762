/*
 * Builds a screen of three stacked sections and listens for broadcasts with the action
 * "WXPayEntryActivity", handing each received intent to the inherited payment controller. The
 * receiver is created once, registered in onResume and unregistered in onDestroy.
 */
package com.torberex.app.ui.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.torberex.app.views.PaymentMethodView;
import com.torberex.app.views.PointsPurchaseView;
import com.torberex.app.ui.common.BaseActivity;

public class PurchasePointsActivity extends BaseActivity {
    private static final String TAG = PurchasePointsActivity.class.getSimpleName();
    private BroadcastReceiver payResultReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        containerLayout.addView(createSectionView(new PointsPurchaseView(this)));
        containerLayout.addView(createSectionView(this));
        containerLayout.addView(createSectionView(new PaymentMethodView(this)));
    }

    @Override
    protected void onResume(){
        super.onResume();

        // The receiver is built only on the first resume and reused afterwards, so the instance
        // unregistered in onDestroy is the same one that was registered.
        if(payResultReceiver == null){
            payResultReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A result broadcast that arrives while the controller is null is dropped.
                    if(paymentController != null){
                        paymentController.onPaymentResult(intent);
                    }
                }
            };
        }

        //결재 결과 캐치
        IntentFilter payResultFilter = new IntentFilter("WXPayEntryActivity");
        // From API 33 a runtime-registered receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, payResultFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, payResultFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //결재 리시버 해제
        unregisterReceiver(payResultReceiver);
    }
}
