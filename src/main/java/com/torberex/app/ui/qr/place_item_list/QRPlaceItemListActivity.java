/*
 * Hosts the item list of one place by putting a QRPlaceItemListFragment into the main_fragment
 * container on first creation, with the toolbar title taken from LangSet. Opening and closing use
 * paired slide animations, and back presses leave the screen instead of popping the last fragment.
 */
package com.torberex.app.ui.qr.place_item_list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.qr.BaseQRActivity;

public class QRPlaceItemListActivity extends BaseQRActivity {
    private static final String LOG_TAG = "QRPlaceItemListActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.slide_start_enter, R.anim.slide_start_exit);
        setContentView(R.layout.activity_qr_place);
        ButterKnife.bind(this);
        setupToolbar(toolbar, LangSet.getInstance().get("qrp_title_2"));
        // savedInstanceState is non-null only on recreation, when the fragment manager has already
        // restored the fragment; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            showListFragment();
        }
    }

    @Override
    public void onBackPressed() {
        // The list fragment is itself on the back stack, so popping the last entry would empty the
        // container; finishing leaves the screen instead.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void showListFragment() {
        QRPlaceItemListFragment fragment = new QRPlaceItemListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.main_fragment, fragment, QRPlaceItemListFragment.FRAGMENT_TAG);
        // Adding the fragment to the back stack is what makes the count reach 1 in onBackPressed.
        transaction.addToBackStack(QRPlaceItemListFragment.FRAGMENT_TAG);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the slide-out pair replaces the default close transition.
        overridePendingTransition(R.anim.slide_end_enter, R.anim.slide_end_exit);
    }
}
