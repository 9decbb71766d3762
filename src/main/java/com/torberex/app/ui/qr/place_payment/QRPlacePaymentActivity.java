/*
 * Hosts the QR place payment screen: it slides in, binds the toolbar with ButterKnife, titles it
 * with the localized "payment" string and puts a QRPlacePaymentFragment into the main_fragment
 * container, then slides out on finish.
 */
package com.torberex.app.ui.qr.place_payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.qr.BaseQRActivity;

public class QRPlacePaymentActivity extends BaseQRActivity {
    private static final String TAG = "QRPlacePaymentActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.slide_start_enter, R.anim.slide_start_exit);
        setContentView(R.layout.activity_qr_place);
        ButterKnife.bind(this);

        setToolbar(toolbar, LangSet.getInstance().get("payment"));
        // After recreation the fragment manager restores the fragment itself, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            showPaymentFragment();
        }
    }

    private void showPaymentFragment() {
        QRPlacePaymentFragment fragment = new QRPlacePaymentFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_fragment, fragment, QRPlacePaymentFragment.TAG);
        // Commits even when the activity state has already been saved, accepting that the change
        // may be lost.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the slide_end pair is used as the exit animation.
        overridePendingTransition(R.anim.slide_end_enter, R.anim.slide_end_exit);
    }
}
