/*
 * Hosts the screen for editing a QR place item. onCreate inflates the layout, binds the toolbar,
 * swaps the up indicator for a clear icon, and on a first launch puts a QRPlaceItemEditFragment
 * into the main container. Media results come back through handleActivityResult: picked media (200
 * or 2011) goes to MediaUtils for processing, and a processed image (203) has its uri passed to
 * the edit fragment's setPhoto.
 */
package com.torberex.app.ui.qr.place_item_edit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.k.MediaUtils;
import com.torberex.app.ui.qr.BaseQRActivity;

public class QRPlaceItemEditActivity extends BaseQRActivity {

    private static final String TAG = QRPlaceItemEditActivity.class.getSimpleName();

    @BindView
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_place);
        ButterKnife.bind(this);

        setupToolbar(toolbar, "");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_black_24dp);

        // Fragments are added only on a first launch; after recreation the fragment manager
        // restores the existing one, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            showEditFragment();
        }
    }

    private void showEditFragment() {
        QRPlaceItemEditFragment editFragment = new QRPlaceItemEditFragment();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.main_fragment, editFragment, QRPlaceItemEditFragment.TAG);
        ft.addToBackStack(QRPlaceItemEditFragment.TAG);
        // The transaction is committed even if the activity state has already been saved; if that
        // happens, the change may be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // picked media (200 / 2011) is handed on for processing
        if ((requestCode == 200 || requestCode == 2011) && resultCode == RESULT_OK) {
            MediaUtils.handleResult(this, data, requestCode, false);
        }

        // processed image (203): pass its uri to the edit fragment
        if (requestCode == 203 && resultCode == RESULT_OK) {
            // data is read only for a RESULT_OK result; for any other result this block is
            // skipped.
            Uri photoUri = data.getData();
            Fragment currentFragment = getCurrentFragment();

            // The uri reaches the edit fragment only if it is the current fragment; otherwise it
            // is dropped.
            if (currentFragment instanceof QRPlaceItemEditFragment) {
                ((QRPlaceItemEditFragment) currentFragment).setPhoto(photoUri);
            }
        }
    }

}
