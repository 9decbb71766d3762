/*
 * Shows one content item full-screen on a black background: it reads a positive content_id extra,
 * builds a ContentDetailView for it and pushes that view onto a NaviController, which becomes the
 * whole content view. Back presses pop pushed views before the screen closes. On destroy,
 * FeedObManager is popped, told about the shown item if a view was built, and then cleared of
 * observers.
 */
package com.torberex.app.ui.content;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import com.torberex.app.main.NaviController;
import com.torberex.app.ui.common.FLSherlockActivity;

public class ContentDetailActivity extends FLSherlockActivity {
    private static final String TAG = ContentDetailActivity.class.getSimpleName();
    private ContentDetailView detailView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        getSupportActionBar().hide();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);

        navigation = new NaviController(this);
        // getExtras() is read without a null check, so the intent must carry extras; a missing
        // content_id key gives 0 and hits the guard below.
        long contentId = getIntent().getExtras().getLong("content_id");

        // A zero or negative id ends the screen before any view is built, so detailView stays null
        // and onDestroy skips the notify step.
        if(contentId <= 0) {
            finish();
            return;
        }

        detailView = new ContentDetailView(this, navigation, contentId);
        // Button clicks from the detail view are ignored here; only an error from it closes the
        // activity.
        detailView.setContentDetailListener(new iContentDetailListener() {
            @Override
            public void buttonClick(CLICK_MODE type, Object data) {
            }

            @Override
            public void onError() {
                finish();
            }
        });

        navigation.push(detailView);
        setContentView(navigation);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        // The home case still reaches the superclass call after going back.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FeedObManager.getInstance().pop();
        if (detailView != null)
            FeedObManager.getInstance().notifyObservers(detailView.getContentItem());
        FeedObManager.getInstance().removeAllObserver();
    }

    @Override
    public void onBackPressed() {
        // Views pushed above the first one are popped one at a time; the activity only leaves when
        // a single child remains.
        if (navigation.getChildCount() > 1)
            navigation.pop();
        else
            super.onBackPressed();

        // Runs after either branch, so the action bar stays hidden after every back press.
        getSupportActionBar().hide();
    }

    @Override
    public void finish() {
        super.finish();
        System.gc();
    }
}
