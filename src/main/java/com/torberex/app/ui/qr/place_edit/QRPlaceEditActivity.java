/*
 * Hosts the place edit screen. It slides in, takes its toolbar title from LangSet, and on a first
 * creation puts a QRPlaceEditFragment into R.id.main_fragment. Results of activities started
 * through this activity arrive in handleActivityResult. Image results go to ImagePicker, and a
 * chosen cover Uri or a picked location is passed to the fragment currently shown. finish plays
 * the matching slide-out.
 */
package com.torberex.app.ui.qr.place_edit;

import android.app.Activity;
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
import com.torberex.app.util.ImagePicker;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.qr.BaseQRActivity;

public class QRPlaceEditActivity extends BaseQRActivity {

    private static final String TAG = "QRPlaceEditActivity";

    @BindView(R.id.toolbar) Toolbar toolbar;

	@Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.slide_start_enter, R.anim.slide_start_exit);
        setContentView(R.layout.activity_qr_place);
        ButterKnife.bind(this);
        setupToolbar(toolbar, LangSet.getInstance().get("qrp_title"));
        // After recreation the FragmentManager restores the fragment by itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            showQRPlaceEditFragment();
        }
    }

    private void showQRPlaceEditFragment() {
        QRPlaceEditFragment qrPlaceEditFragment = new QRPlaceEditFragment();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Adding the transaction to the back stack means a back press first pops the fragment and
        // leaves R.id.main_fragment empty, before the activity itself closes.
        ft.replace(R.id.main_fragment, qrPlaceEditFragment, QRPlaceEditFragment.TAG);
        ft.addToBackStack(QRPlaceEditFragment.TAG);
        // commitAllowingStateLoss lets the commit go through even after the state was saved; the
        // cost is that this transaction is not kept on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

        // Request codes 200 and 2011 go to ImagePicker with this activity as host. A result that
        // is not RESULT_OK skips every branch here.
        if ((requestCode == 200 || requestCode == 2011) && resultCode == Activity.RESULT_OK) {
            ImagePicker.handleResult(this, data, requestCode, true);
        }

        // Code 203 carries the cover Uri in data. It is passed on only when the fragment on screen
        // is a QRPlaceEditFragment; otherwise it is dropped.
        if (requestCode == 203 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = data.getData();

            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof QRPlaceEditFragment) {
                ((QRPlaceEditFragment) currentFragment).setCoverUri(imageUri);
            }

        } else if (requestCode == 1011 && resultCode == Activity.RESULT_OK) {

            // 1011 is the code openLocationPicker in QRPlaceEditFragment uses to start
            // SelectLocationActivity. Missing coordinates fall back to -1.
            String selectedAddr = data.getStringExtra("place_address");
            double latitude = data.getDoubleExtra("place_latitude", -1);
            double longitude = data.getDoubleExtra("place_longitude", -1);

            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof QRPlaceEditFragment) {
                ((QRPlaceEditFragment) currentFragment).setLocation(selectedAddr, latitude, longitude);
            }
        }

    }

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish so the slide-out replaces the default exit animation.
		overridePendingTransition(R.anim.slide_end_enter, R.anim.slide_end_exit);
	}

}
