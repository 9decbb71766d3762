/*
 * Hosts one detail page chosen by the "detail_page" int extra, with values 0 to 8 each mapped to a
 * fragment. Some pages take their model object from EventStore. Before the page is shown after a
 * short delay, applyToolbarLayout sets the content margin, toolbar colour and title. It runs again
 * from onFragmentChanged. Back and Up both go through handleBackNavigation. That method stops the
 * shared media player on Back, hides the keyboard, and asks editing fragments to save. Otherwise
 * it finishes the activity or pops the back stack.
 */
package com.torberex.app.ui.profile.detail;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.util.LoginNavigator;
import com.torberex.app.util.PermissionUtils;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.network.model.Curator;
import com.torberex.app.network.model.DirectRequest;
import com.torberex.app.network.model.TrReceive;
import com.torberex.app.network.model.Twitter;
import com.torberex.app.ui.base.ActionTitleProvider;
import com.torberex.app.ui.base.BaseOrderFragment;
import com.torberex.app.ui.base.BaseView;
import com.torberex.app.ui.content.CuratorFragment;
import com.torberex.app.ui.direct.DirectRequestDetailFragment;
import com.torberex.app.ui.request.LongTrReceiveFragment;
import com.torberex.app.ui.request.TrReceiveFragment;
import com.torberex.app.ui.social.TwitterFragment;
import com.torberex.app.widgets.EventStore;

public class DetailActivity extends BaseActivity{

    private final static String TAG = DetailActivity.class.getSimpleName();

    private Toolbar toolbar;
    private FrameLayout mainFragmentContainer;
    /**
     * Shared player from AppComponent. onBackPressed stops it if it is still playing.
     */
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        player = AppComponent.getInstance().getMediaPlayer();
        if(PermissionUtils.isLollipopOrLater()) {
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ColorResolver.getColor(this, R.color.color_primary_dark));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        mainFragmentContainer = (FrameLayout)findViewById(R.id.main_fragment);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);

        // Milliseconds to wait before showing the fragment: 40 for page 6, 30 for page 7, 0
        // otherwise.
        int delayTime = 0;
        try {

            Bundle pageInfo = getIntent().getExtras();
            if (pageInfo != null) {
                // A missing extra gives -1, which matches no case, so no fragment is chosen here.
                int detailPage = pageInfo.getInt("detail_page", -1);
                switch (detailPage) {
                    case 0:
                        currentFragment = new EditInfoFragment();
                        break;
                    case 1:
                        currentFragment = new AboutFragment();
                        break;
                    case 2:
                        // A missing "user_id" reaches StatisticsFragment as -1.
                        currentFragment = StatisticsFragment.newInstance(pageInfo.getLong("user_id", -1));
                        break;
                    case 3:
                        currentFragment = new ProfileInfoFragment();
                        break;
                    case 4:
                        currentFragment = new ProfileFormFragment();
                        break;
                    case 5:

                        TrReceive trReceive = EventStore.getInstance().get(TrReceive.class);
                        EventStore.getInstance().put(trReceive);

                        // If EventStore returned null, isLongTr throws. The catch below then shows
                        // the toast and finishes.
                        if(trReceive.isLongTr()) {
                            currentFragment = new LongTrReceiveFragment();
                        } else {
                            // Only the short form gets arguments: the receive id and whether it is
                            // the user's own.
                            Bundle recvData = new Bundle();
                            recvData.putLong("recv_id", trReceive.getId());
                            recvData.putBoolean("my_received", trReceive.isMyReceived());
                            currentFragment = new TrReceiveFragment();
                            currentFragment.setArguments(recvData);
                        }
                        break;
                    case 6:
                        delayTime = 40;

                        // Unlike pages 5, 7 and 8, the DirectRequest is not put back into
                        // EventStore.
                        DirectRequest request = EventStore.getInstance().get(DirectRequest.class);
                        currentFragment = DirectRequestDetailFragment.newInstance(request);
                        break;
                    case 7:
                        delayTime = 30;

                        Twitter twitter = EventStore.getInstance().get(Twitter.class);
                        EventStore.getInstance().put(twitter);

                        currentFragment = TwitterFragment.newInstance(twitter.getId());
                        ((BaseOrderFragment) currentFragment).setFullScreen(true);
                        if(PermissionUtils.isLollipopOrLater()) {
                            mainFragmentContainer.setTransitionName("");
                        }
                        break;
                    case 8:
                        Curator curator = EventStore.getInstance().get(Curator.class);
                        EventStore.getInstance().put(curator);

                        currentFragment = CuratorFragment.newInstance(curator.getId());
                        ((BaseOrderFragment) currentFragment).setFullScreen(true);
                        if(PermissionUtils.isLollipopOrLater()) {
                            mainFragmentContainer.setTransitionName("");
                        }
                        break;
                    default:
                        break;
                }
            }

            if (currentFragment != null) {
                // Records the chosen fragment's simple class name in the inherited pageName field.
                pageName = currentFragment.getClass().getSimpleName();
                applyToolbarLayout(currentFragment);
                // The toolbar layout is applied immediately, while the fragment is added only
                // after delayTime ms through a Handler created on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoginNavigator.showFragment(DetailActivity.this, currentFragment);
                    }
                }, delayTime);
            } else {
                // No page matched, so the user sees a toast and the activity closes.
                Toast.makeText(this, "Can't found detail page.", Toast.LENGTH_SHORT).show();
                supportFinishAfterTransition();
            }
        } catch (Exception ex) {
            // Any exception while picking the page, such as a missing EventStore entry, ends the
            // same way as an unknown page.
            Toast.makeText(this, "Can't found detail page.", Toast.LENGTH_SHORT).show();
            supportFinishAfterTransition();
        }
    }

    @Override
    protected void onFragmentChanged(Fragment currentFragment, int id) {
        if(currentFragment == null) {
            return;
        }

        applyToolbarLayout(currentFragment);
    }

    /**
     * Full-screen BaseOrderFragments get a top margin of 0, a transparent toolbar and an empty
     * title. Every other fragment sits below the toolbar with the larger of 56dp and the theme's
     * actionBarSize. At density 3, 56dp is 168px, so an actionBarSize of 144px still yields 168. A
     * BaseView's own title is applied last and replaces the empty one.
     */
    private void applyToolbarLayout(Fragment fragment) {
        if(fragment instanceof BaseOrderFragment
                && ((BaseOrderFragment)fragment).isFullScreen()) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mainFragmentContainer.getLayoutParams();
            params.topMargin = 0;

            if(toolbar != null) {
                toolbar.setBackgroundColor(Color.TRANSPARENT);
                setTitle("");
            }

        } else {
            TypedValue tv = new TypedValue();
            // Despite its name, this holds the 56dp fallback converted to pixels.
            int statusBarHeight = DisplayUtils.dpToPx(getApplicationContext(), 56.0);
            int actionBarHeight = statusBarHeight;
            if(getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                actionBarHeight = statusBarHeight > actionBarHeight ? statusBarHeight : actionBarHeight;
            }

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mainFragmentContainer.getLayoutParams();
            params.topMargin = actionBarHeight;

            if(toolbar != null) {
                toolbar.setBackgroundColor(ColorResolver.getColor(this, R.color.color_primary));
            }
        }
        if(fragment instanceof BaseView) {
            setTitle(((BaseView) fragment).getTitle());
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if(toolbar != null) {
            // A null title is shown as an empty string.
            toolbar.setTitle((title == null)?"":title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            // The Up arrow uses the same save-or-leave logic as Back, then the event still goes to
            // the superclass.
            handleBackNavigation();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if(player != null && player.isPlaying()) {
            player.stop();
        }
        handleBackNavigation();
    }

    public void handleBackNavigation() {
        // The back stack count is read once and decides between finishing and popping below.
        int entryCount = getSupportFragmentManager().getBackStackEntryCount();

        Fragment fragment= getCurrentFragment();
        if(fragment == null){
            return;
        }
        if(fragment.getView() != null) {
            // The keyboard is hidden first so it does not stay open over the next screen.
            DisplayUtils.hideKeyboard(this, fragment.getView());
        }
        // The three editing fragments save instead of navigating, and their presenters decide when
        // the screen closes.
        if(fragment instanceof AboutFragment) {
            ((AboutFragment) fragment).requestSave();
        } else if(fragment instanceof ProfileInfoFragment) {
            ((ProfileInfoFragment) fragment).requestSave();
        } else if(fragment instanceof ProfileFormFragment) {
            ((ProfileFormFragment) fragment).requestSave();
        } else if(entryCount <= 1) {
            // With one or no back stack entry, there is nothing to pop, so the activity closes.
            supportFinishAfterTransition();
        } else if(fragment instanceof ActionTitleProvider) {
            ((ActionTitleProvider) fragment).onBackPressed();
        } else {
            // Fragments that are not ActionTitleProviders just return to the previous back stack
            // entry.
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // results are not used on this screen
    }
}
