/*
 * Hosts one crowd-sourcing request screen, chosen once in onCreate from the request_content_type
 * extra: text, image or audio, each placed in main_fragment and on the back stack. While resumed,
 * it listens for push broadcasts and turns an e-mail validation push into a successful result for
 * the current fragment. Activity results and down touches are passed to the current fragment.
 * Fragments that implement ActionTitleProvider take over the back press.
 */
package com.torberex.app.ui.request;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.b.ContentTypes;
import com.torberex.app.b.NotificationTypes;
import com.torberex.app.b.RequestCodes;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.ui.base.ActionTitleProvider;

public class CrowdSourcingRequestActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private FragmentManager.OnBackStackChangedListener backStackListener = () -> {
    };
    /**
     * Created anew on each onResume and unregistered in onPause, so registration and removal come
     * in pairs.
     */
    private BroadcastReceiver pushReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same fade pair runs on entry here and on exit in finish.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_request);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without the extra there is nothing to show, so the activity closes; an extra that
        // matches none of the three types leaves the container empty but keeps the activity open.
        if (getIntent() != null && getIntent().getStringExtra("request_content_type") != null) {
            String contentType = getIntent().getStringExtra("request_content_type");
            // Matched against each enum constant's toString, so the sender must supply exactly
            // that string.
            if (contentType.equals(ContentTypes.RequestContentType.TEXT.toString())) {
                // Only the text fragment gets no arguments; the image and audio fragments receive
                // the full intent extras.
                Fragment fragment = new CrowdSourcingTextRequestFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_fragment, fragment, "CrowdSourcingTextRequestFragment");
                fragmentTransaction.addToBackStack("CrowdSourcingTextRequestFragment");
                fragmentTransaction.commit();
            } else if (contentType.equals(ContentTypes.RequestContentType.IMAGE.toString())) {
                Fragment fragment = new CrowdSourcingImageRequestFragment();
                fragment.setArguments(getIntent().getExtras());
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_fragment, fragment, "CrowdSourcingImageRequestFragment");
                fragmentTransaction.addToBackStack("CrowdSourcingImageRequestFragment");
                fragmentTransaction.commit();
            } else if (contentType.equals(ContentTypes.RequestContentType.AUDIO.toString())) {
                Fragment fragment = new CrowdSourcingAudioRequestFragment();
                fragment.setArguments(getIntent().getExtras());
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_fragment, fragment, CrowdSourcingAudioRequestFragment.TAG);
                fragmentTransaction.addToBackStack(CrowdSourcingAudioRequestFragment.TAG);
                fragmentTransaction.commit();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onFragmentSelected(Fragment fragment, int position) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        final IntentFilter filter = new IntentFilter("android.push");
        // Forwards an e-mail validation push to the current fragment as a successful result
        pushReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int type;
                try {
                    // A missing noti_type also returns here, since Integer.valueOf on null throws
                    // NumberFormatException.
                    type = Integer.valueOf(intent.getStringExtra("noti_type"));
                } catch (NumberFormatException e) {
                    return;
                }
                if (NotificationTypes.VALIDATION_EMAIL.equals(type)) {
                    // Takes the same path as a finished validation screen returning RESULT_OK, so
                    // the image fragment re-sends its pending request through its request subject.
                    getCurrentFragment().onActivityResult(RequestCodes.RequestCode.EMAIL_VALIDATION.getCode(), Activity.RESULT_OK, null);
                }
            }
        };
        // Registered as not exported, so broadcasts from other apps do not reach it.
        ContextCompat.registerReceiver(this, pushReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(pushReceiver);
        getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also goes straight to the current fragment, in addition to what super does
        // with it.
        getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is inspected, and the event is always passed on to super
        // afterwards, so the fragments see touches without consuming them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFragment() instanceof CrowdSourcingTextRequestFragment) {
                CrowdSourcingTextRequestFragment textRequestFragment = (CrowdSourcingTextRequestFragment) getCurrentFragment();
                textRequestFragment.handleTouchOutside(ev);
            } else if (getCurrentFragment() instanceof CrowdSourcingAudioRequestFragment) {
                CrowdSourcingAudioRequestFragment audioRequestFragment = (CrowdSourcingAudioRequestFragment) getCurrentFragment();
                audioRequestFragment.handleTouchOutside(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow takes the same path as the system back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        final Fragment fragment = getCurrentFragment();
        // Fragments that implement ActionTitleProvider handle back themselves and super is not
        // called; the image fragment, for example, finishes the activity.
        if (fragment instanceof ActionTitleProvider) {
            ActionTitleProvider titleProvider = (ActionTitleProvider) fragment;
            titleProvider.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // The fade is applied after super.finish, so it replaces the default exit animation.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
