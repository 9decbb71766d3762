/*
 * Hosts fragment pages in the mypage_fl_main container inside a NaviController root and keeps the
 * support action bar in step with them. initFragment installs the root page with no back-stack
 * entry, while addFragment and replaceFragment push entries tagged by class simple name. The
 * back-stack listener, registered only between onResume and onPause, reads that tag back into
 * curFragmentName and calls setActionBar. setActionBar asks the current fragment, found by that
 * tag or else the root, for its page name and toggles the menu groups. Logout, a YouTube service
 * tied to resume and pause, and back handling that pops navigation views first complete the shared
 * behaviour.
 */
package com.torberex.app.ui.common;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.LoginController;
import com.torberex.app.api.network.CookieManager;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.LoadingActivity;
import com.torberex.app.main.NaviController;
import com.torberex.app.manager.NotificationManager;
import com.torberex.app.manager.login.SignDataStorage;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.RecycleUtils;
import com.torberex.app.widgets.CustomDialog;
import com.torberex.app.widgets.YoutubeService;

public abstract class AbsActionBarFragmentActivity extends ActionBarActivity {

    private static final String TAG = AbsActionBarFragmentActivity.class.getSimpleName();

    private static final int MY_PAGE = 1;
    /**
     * Menu group ids. The EMPTY group is hidden on every refresh, and MY_MENU shows only on the
     * root page when isShowMyMenu allows it.
     */
    private static final int MY_MENU = 2;
    private static final int NOTIFICATION = 3;
    private static final int VOICE = 0;
    private static final int EMPTY = 100;

    // config
    private boolean isShowMyMenu;

    // function
    public NaviController navigation;
    /**
     * Null until a subclass assigns it; every menu update here is skipped while it is null.
     */
    protected Menu menu;

    // general
    private Fragment mainFragment;
    /**
     * Tag of the top page, set only by the back-stack listener; while it is empty or unmatched,
     * lookups fall back to mainFragment.
     */
    private String curFragmentName = "";
    private Intent youtubeIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // change bars color
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        navigation = new NaviController(this);
        navigation.addView(getLayoutInflater().inflate(R.layout.activity_in_fragment, null, false));
        setContentView(navigation);
    }

    /**
     * Uses replace without addToBackStack, so this page is the root that the back stack returns
     * to. setActionBar(0) runs at once, but the commit is asynchronous, so the mainFragment
     * fallback supplies the title here.
     */
    protected void initFragment(Fragment fragment) {
        mainFragment = fragment;

        String tag = fragment.getClass().getSimpleName();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();


        transaction.replace(R.id.mypage_fl_main, fragment, tag);
        transaction.setBreadCrumbShortTitle(tag);
        transaction.commit();


        setActionBar(0);
    }

    /**
     * add keeps the page below in place under the new one. The breadcrumb short title carries the
     * tag that the back-stack listener reads back, and every entry is named TAG.
     */
    public void addFragment(Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_translate_from_right, R.anim.anim_translate_hold, R.anim.anim_translate_hold,
                R.anim.anim_translate_to_right);
        transaction.setTransition(FragmentTransaction.TRANSIT_ENTER_MASK);

        transaction.add(R.id.mypage_fl_main, fragment, tag);
        transaction.setBreadCrumbShortTitle(tag);
        transaction.addToBackStack(TAG);
        transaction.commit();
    }

    /**
     * Unlike addFragment, removes the shown page; popping the entry brings it back.
     */
    public void replaceFragment(Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_translate_from_right, R.anim.anim_translate_hold, R.anim.anim_translate_hold,
                R.anim.anim_translate_to_right);

        transaction.replace(R.id.mypage_fl_main, fragment, tag);
        transaction.setBreadCrumbShortTitle(tag);
        transaction.addToBackStack(TAG);
        transaction.commit();
    }

    private int getFragmentCount() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * Every hosted fragment must implement iActionBar, since setActionBar casts the result; it is
     * null only before initFragment sets mainFragment.
     */
    public Fragment getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(this.curFragmentName);
        if (fragment == null) {
            fragment = mainFragment;
        }

        return fragment;
    }

    public Fragment getFindFragment(String name) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
        if (fragment == null) {
            fragment = mainFragment;
        }

        return fragment;
    }

    /**
     * A count above zero means a pushed page, and MY_MENU is hidden; at zero, MY_MENU follows
     * isShowMyMenu. An empty page name keeps the previous title.
     */
    private void setActionBar(int fragmentCount) {
        ActionBar actionBar = getSupportActionBar();
        String title = "";

        if (actionBar != null) {
            if (menu != null) {
                if(fragmentCount > 0) {
                    menu.setGroupVisible(MY_MENU, false);
                    menu.setGroupVisible(EMPTY, false);
                } else {
                    menu.setGroupVisible(MY_MENU, isShowMyMenu);
                    menu.setGroupVisible(EMPTY, false);
                }
            }

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            title = ((iActionBar) getCurrentFragment()).getPageName();

            if (title.length() > 0) {
                actionBar.setTitle(Html.fromHtml("<font color=\"#ffffff\"><b>" + title + "</b></font>"));
            }
        }
    }

    /**
     * Passing 1 applies the pushed-page menu state whatever the real depth. title must be
     * non-null, and an empty one keeps the title that setActionBar set.
     */
    public void refreshActionbar(String title) {
        setActionBar(1);
        if (title.length() > 0) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\"><b>" + title + "</b></font>"));
        }
    }

    public void setNotiMenuIcon(boolean isNew) {
        if (menu != null) {
            // Picks the notification item by position, so the menu must hold at least four items
            // with it at index 3.
            if (isNew) {
                menu.getItem(3).setIcon(R.drawable.ic_menu_noti_new);
            } else {
                menu.getItem(3).setIcon(R.drawable.ic_menu_noti);
            }
        }
    }

    public void setMyMenuVisible(boolean isVisible) {
        if (menu != null) {
            menu.setGroupVisible(MY_MENU, isVisible);
            menu.setGroupVisible(EMPTY, false);
            // Recorded only when the menu exists, so later setActionBar calls restore this state
            // on the root page.
            isShowMyMenu = isVisible;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button acts as back, and the event is still passed to super.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public void logout() {

        // The local profile is cleared before the server sign-out. On error the local sign-out
        // still completes.
        UserProfileModel.clear();
        NotificationManager.cancelAllNotification(this);
        final ProgressDialog dialog = CustomDialog.makeLoadingDialog(this,
                TAG, AppGlobalContainer.getLangSet("msg_wait"));
        dialog.show();
        final Response.Listener<String> callbackListener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // Also runs for each failure path with a null response, which it never reads, so a
                // failed sign-out still clears sign data and cookies and closes the screen.
                SignDataStorage.clearSignData();
                CookieManager.getInstance().clearCookie();
                dialog.dismiss();
                Intent intent = new Intent(getApplicationContext(),
                        LoadingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The caller receives the LOGOUT result code with a LoadingActivity intent.
                setResult(CodeBook.ACCOUNT_MENU.LOGOUT.getCode(), intent);
                finish();
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                TorberexException fe = new TorberexException(error);
                fe.printError(TAG);
                dialog.dismiss();
                callbackListener.onResponse(null);
            }
        };

        try {
            // A synchronous throw is handled the same way as a failed request.
            LoginController.doSignOut(this, callbackListener, errorListener);
        } catch (Exception e) {
            e.printStackTrace();
            callbackListener.onResponse(null);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to super, which routes fragment requests, and also to the current fragment.
        super.onActivityResult(requestCode, resultCode, data);
        getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with removal in onPause, so the listener is attached once per resume.
        getSupportFragmentManager().addOnBackStackChangedListener(mOnBackStackChangedListener);

        //load library
        loadExternalLibs();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getSupportFragmentManager().removeOnBackStackChangedListener(mOnBackStackChangedListener);

        //stop library
        stopExternalLibs();
    }

    private void loadExternalLibs() {

        initYoutubeService();

    }

    private void stopExternalLibs() {

        stopYoutubeService();
    }

    private void initYoutubeService() {

        // The null check stops repeated resumes from starting the service twice;
        // stopYoutubeService clears the intent so the next resume starts it again.
        if(youtubeIntent == null) {

            youtubeIntent = new Intent(this, YoutubeService.class);
            startService(youtubeIntent);
        }
    }

    private void stopYoutubeService() {

        if(youtubeIntent != null) {

            stopService(youtubeIntent);
            youtubeIntent = null;
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Recycles the whole view tree after super, then requests a garbage collection.
        RecycleUtils.recursiveRecycle(getWindow().getDecorView());
        System.gc();
    }

    FragmentManager.OnBackStackChangedListener mOnBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            int curCount = getFragmentCount();

            // Example: after addFragment with a DetailFragment the count is 1 and curFragmentName
            // becomes "DetailFragment"; after it is popped the count is 0 and the name reverts to
            // the root page's class name, which needs initFragment to have run.
            if (curCount > 0) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
                curFragmentName = backEntry.getBreadCrumbShortTitle().toString();
            } else {
                curFragmentName = mainFragment.getClass().getSimpleName();
            }

            setActionBar(curCount);
        }
    };

    @Override
    public void onBackPressed() {
        // navigation holds the layout added in onCreate plus any pushed views. Those are popped
        // first, and only with one child left does back reach the fragment stack or close the
        // activity.
        if (navigation.getChildCount() > 1) {
            navigation.pop();
            setActionBar(getFragmentCount());
        } else {
            super.onBackPressed();
        }
    }
}
