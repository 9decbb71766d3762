/*
 * Hosts a GalleryDetailFragment, built from the launching intent's extras, inside a container
 * under a support toolbar, and restyles that toolbar whenever the fragment back stack changes. The
 * back-stack listener, the back key, the home button and getCurrentFragment all work from the top
 * back-stack entry, which is found by using its breadcrumb short title as a fragment tag. A top
 * fragment that reports a transparent toolbar gets content from the top edge. Any other top
 * fragment gets the container padded below the toolbar and may supply the title. The listener is
 * registered in onCreate and removed in onDestroy.
 */
package com.torberex.app.ui.content;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.torberex.app.R;
import com.torberex.app.k.ColorResolver;
import com.torberex.app.k.DisplayUtils;
import com.torberex.app.k.LoginNavigator;
import com.torberex.app.ui.base.ActionTitleProvider;
import com.torberex.app.ui.base.BaseOrderFragment;
import com.torberex.app.ui.base.BaseView;

public class GalleryDetailActivity extends AppCompatActivity {

    private static final String TAG = "GalleryDetailActivity";

    private FrameLayout container;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_detail_main);

        container = (FrameLayout) findViewById(R.id.gallery_detail_container);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setElevation(0);

        GalleryDetailFragment fragment = new GalleryDetailFragment();
        // The fragment receives the intent extras unchanged as its arguments, so whatever the
        // caller put in the intent is what the fragment reads.
        fragment.setArguments(getIntent().getExtras());

        LoginNavigator.addFragment(this, fragment, R.id.gallery_detail_container);
        // From here on, every back-stack change restyles the toolbar through backStackListener,
        // until onDestroy removes it.
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
    }

    private FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            getSupportFragmentManager().getBackStackEntryCount();
            Fragment frg = getCurrentFragment();
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // A GalleryDetailFragment on top refreshes itself; any other fragment gets the
                // action bar's custom view and title turned off.
                if (frg instanceof GalleryDetailFragment){
                    ((GalleryDetailFragment)frg).refresh();
                } else {
                    actionBar.setDisplayShowCustomEnabled(false);
                    actionBar.setDisplayShowTitleEnabled(false);
                }
            }

            if (frg instanceof BaseOrderFragment && ((BaseOrderFragment)getCurrentFragment()).isTransparentToolbar()) {
                // transparent toolbar: no top padding
                container.setPadding(0, 0, 0, 0);
                if (toolbar != null) {
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                    toolbar.setTitle("");
                }

            } else {
                // Calculate ActionBar height
                int toolbarHeight = DisplayUtils.dpToPx(getApplicationContext(), 56.0);

                TypedValue tv = new TypedValue();
                // Padding is the larger of 56dp and the theme's actionBarSize, with 56dp used
                // alone when the attribute doesn't resolve; e.g. at density 2.0, 56dp is 112px and
                // a 48dp actionBarSize gives 96px, so 112px is used.
                int actionBarHeight = toolbarHeight;

                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
                {
                    int calculatedActionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

                    if (toolbarHeight > calculatedActionBarHeight) {
                        actionBarHeight = toolbarHeight;
                    } else {
                        actionBarHeight = calculatedActionBarHeight;
                    }
                }

                container.setPadding(0, actionBarHeight, 0, 0);
                toolbar.setBackgroundColor(ColorResolver.resolve(GalleryDetailActivity.this, R.color.color_primary));

                if (toolbar != null && frg instanceof BaseView) {
                    String title = ((BaseView)frg).getTitle();
                    // A BaseView on top supplies the title, and null becomes an empty string, so
                    // the previous fragment's title does not stay behind.
                    title = title == null ? "" : title;
                    toolbar.setTitle(title);
                }
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Up goes through onBackPressed, so it follows the same keyboard,
                // ActionTitleProvider and finish-or-pop rules as the back key.
                onBackPressed();
                return true;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm;
        int backStackCnt  = getSupportFragmentManager().getBackStackEntryCount();

        Fragment frg = getCurrentFragment();
        if (frg != null && frg.getView() != null) {
            DisplayUtils.hideKeyboard(this, frg.getView());
        }

        // A fragment implementing ActionTitleProvider takes over back handling completely,
        // including any popping or finishing.
        if (frg instanceof ActionTitleProvider) {
            ((ActionTitleProvider)frg).onBackPressed();
        } else {
            // With at most one entry the activity finishes instead of popping; e.g. with 2 entries
            // back pops to 1, and with 1 the activity closes.
            if (backStackCnt <= 1) {
                finish();
            } else {
                fm = getSupportFragmentManager();
                fm.popBackStack();
            }
        }
    }

    public Fragment getCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();

        // Returns null on an empty back stack, so callers' instanceof checks simply fall through.
        if( count == 0 )
            return null;

        FragmentManager.BackStackEntry backTag = fm.getBackStackEntryAt(count - 1);
        // Relies on each back-stack entry having a breadcrumb short title equal to its fragment's
        // tag; findFragmentByTag returns null when no fragment carries that tag.
        return fm.findFragmentByTag(backTag.getBreadCrumbShortTitle().toString());
    }

    @Override
    public void setTitle(CharSequence title) {
        // Routes titles to the toolbar instead of the default activity title; null becomes an
        // empty string.
        title = title == null ? "" : title;
        toolbar.setTitle(title);
    }
}
