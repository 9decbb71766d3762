/*
 * Runs the app's main screen: a toolbar, a fragment container that starts with a tab fragment, and
 * a left drawer whose header shows the signed-in profile and whose rows open account screens or
 * sign out. onCreate first checks the stored user, and when the check fails it restarts at the
 * intro activity without building any views, so everything later relies on fields that are set
 * only after that check. Switching between requester and translator mode flips the shared
 * UserProfileModel.userMode locally first, redraws tabs, colours and title, then reports the
 * change to the server and flips back if that call fails. onResume starts push handling, a push
 * broadcast receiver and a YouTube service; onPause, onStop and onDestroy stop the service, and
 * onDestroy also unregisters the receiver. Fragment changes reported through onChangedFragment set
 * the drawer indicator, the toolbar title mode and the container's top padding.
 */
package com.torberex.app.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.adapter.DrawerAdapter;
import com.torberex.app.api.LoginController;
import com.torberex.app.api.UserController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.manager.AbsPushManager;
import com.torberex.app.manager.PrefHelper;
import com.torberex.app.manager.PushManager;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.User;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.ui.common.AbsProfileFragment;
import com.torberex.app.ui.common.OnBackPressedListener;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.ui.content.GalleryDetailFragment;
import com.torberex.app.ui.discovery.DiscoverySearchFragment;
import com.torberex.app.ui.event.EventListFragment;
import com.torberex.app.ui.mypage.FaqDetailFragment;
import com.torberex.app.ui.mypage.NotificationListFragment;
import com.torberex.app.ui.mypage.PointListFragment;
import com.torberex.app.ui.mypage.ProfileDetailFragment;
import com.torberex.app.ui.mypage.UserProfileFragment;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageLoader;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.ScrimInsetsFrameLayout;
import com.torberex.app.widgets.YoutubeService;

import org.json.JSONObject;

public class BaseActivity extends AbsAppCompatActivity {
    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Non-null only while this activity holds a started YouTubeService; the start and stop helpers
     * use it as a guard, so repeated resume and pause calls start and stop the service once each.
     */
    private Intent youtubeIntent;

    private FrameLayout mainFrameLayout;
    private Toolbar toolbar;
    private DrawerLayout mDrawerLayout;
    private ScrimInsetsFrameLayout mScrimInsetsLayout;

    private ListView mDrawerList;

    private ActionBarDrawerToggle mDrawerToggle;

    private ImageView headerProfileImg;
    private TextView headerProfileName;
    private LinearLayout headerProfileGrade;
    private TextView modeTxt;
    private LinearLayout modePan;

    /**
     * The tab fragment built in onCreate; mode switches, tab moves, colour changes and
     * fragment-change notices all go through this one instance.
     */
    private BaseTabFragment mainTabFragment;

    private DrawerAdapter mDrawerAdapter;
    /**
     * Null whenever no push receiver is registered, which lets registerPushReceiver and
     * unregisterReceiver run any number of times safely paired.
     */
    private BroadcastReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returns before setContentView, so no view field is assigned; isNullUserData has already
        // started the intro activity and finished this one.
        if(isNullUserData()) {
            Util.setGoogleTrakerScreen("BaseActivity(UserData is Null)");
            return;
        }

        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        // Enabling the home button and up display makes the toolbar show a navigation icon, which
        // the drawer toggle below draws as either the drawer indicator or a back arrow.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mainFrameLayout = (FrameLayout) findViewById(R.id.main_fragment);

        // main tab fragment 초기 화면 구성
        mainFragment = mainTabFragment = new BaseTabFragment();
        NaviUtil.initFragment(this, mainTabFragment);

        // left side menu container view
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // 좌측메뉴 구성 컨테이너
        mScrimInsetsLayout = (ScrimInsetsFrameLayout) findViewById(R.id.left_drawer);
        // 좌측메뉴 리스트뷰 ( Header view, Adapter )
        mDrawerList = (ListView) findViewById(R.id.drawer_list);

        // Lollipop 상태 바 부분 처리를 위함
        mDrawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.color_primary_dark));

        // 좌측메뉴 헤더 생성
        mDrawerList.addHeaderView(getHeaderView(getLayoutInflater()));
        // 좌측메뉴 리스트 구성 아답터 생성 및 설정
        mDrawerAdapter = new DrawerAdapter(this);
        mDrawerList.setAdapter(mDrawerAdapter);

        LinearLayout chinaInfoPan = (LinearLayout) findViewById(R.id.china_info_pan);
        // The contact panel appears only in the China release build; each of its two lines picks
        // one of two strings by comparing the user's language id with 11.
        if(Util.isChinaRelease()) {
            chinaInfoPan.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.china_info_email)).setText(
                    UserProfileModel.getMyLangId() == 11 ? "产品反馈: help@support.example" : "User Feedback: help@support.example");
            ((TextView) findViewById(R.id.china_info_weixin)).setText(
                    UserProfileModel.getMyLangId() == 11 ? "微信账号: sample_account" : "Wechat Account: sample_account");
        } else {
            chinaInfoPan.setVisibility(View.GONE);
        }

        modeTxt = (TextView) findViewById(R.id.change_mode_txt);
        // The label names the mode the button switches to, so a requester sees the translator
        // label and the reverse.
        modeTxt.setText(UserProfileModel.isRequester() ?
                AppGlobalContainer.getLangSet("chg_to_translator") : AppGlobalContainer.getLangSet("chg_to_requestor"));

        modePan = (LinearLayout) findViewById(R.id.change_mode_btn);
        modePan.setBackgroundColor(getResources().getColor(R.color.color_second_primary));
        modePan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is closed before the mode change so the redrawn tabs and colours are
                // visible at once.
                closeDrawer();
                changeUserMode();
            }
        });

        // 좌측메뉴 리스트 아이템 클릭시...
        mDrawerList.setOnItemClickListener(getDrawerItemClickListener());
        // main tab fragment 타이틀 및 좌측메뉴 버튼제어
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                invalidateOptionsMenu();
            }

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu();
            }
        };
        // main tab fragment 프레그먼트가 아닌 경우 back 버튼처리
        mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // The drawer click guards compare against this name, so it starts as the tab screen.
        curFragmentName = BaseTabFragment.class.getSimpleName();

        // Check Push Send Contents
        PushManager.onPushResult(this, this.getIntent(), false);

        // update ui(change color) by user profile
        onChangedColorByMode();

        showStoragePermission();
    }

    private boolean isNullUserData() {
        // A negative stored user id is taken as no signed-in user, which restarts at the intro
        // screen.
        if(UserProfileModel.userId < 0 || UserProfileModel.email.length() < 0) {
            shouldRestart(getIntent());

            return true;
        }

        return false;
    }

    /**
     * Extras from the launching intent are copied to the intro activity so data such as push
     * content is not lost, and finish removes this activity from the back stack.
     */
    private void shouldRestart(Intent intent) {
        Intent newIntent = new Intent(this, AppIntroActivity.class);

        if(intent != null && intent.getExtras() != null) {
            newIntent.putExtras(intent);
        }

        startActivity(newIntent);
        finish();
    }

    // 좌측메뉴 프로필 뷰 구성
    private View getHeaderView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.drawer_header, null);

        int statusBarHeight = 0;
        // The status bar height is read from the platform's own dimen resource; if the lookup
        // fails the value stays 0 and the header gets no extra top margin.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        LinearLayout mainPan = (LinearLayout) view.findViewById(R.id.drawer_list_pan);
        LinearLayout.LayoutParams panParam = (LinearLayout.LayoutParams) mainPan.getLayoutParams();
        // The drawer draws behind the status bar, so the header panel is pushed down by the bar's
        // height.
        panParam.setMargins(0, statusBarHeight, 0, 0);

        headerProfileImg = (ImageView) view.findViewById(R.id.drawer_header_img);
        headerProfileName = (TextView) view.findViewById(R.id.drawer_header_title);
        headerProfileGrade = (LinearLayout) view.findViewById(R.id.drawer_header_subtitle);

        // The header is filled from UserProfileModel once here; the profile fragment's change
        // listener in the drawer click handler refreshes the same three views later.
        ImageLoader.cropCircle(this, headerProfileImg, UserProfileModel.photoURL);
        headerProfileName.setText(UserProfileModel.username);
        UIUtil.makeLevelPanel(this, headerProfileGrade, UserProfileModel.level, 12, R.dimen.font_small );

        return view;
    }

    private void showStoragePermission() {
        // Returns without prompting when Util.isOverMaismallow() is false.
        if(!Util.isOverMaismallow()) return;

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The snackbar stays until dismissed; tapping OK asks for storage permission through
            // Util.checkPermission with request code 20.
            Snackbar.make(findViewById(R.id.main_fragment),
                    AppGlobalContainer.getLangSet("storage_permission"),
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(
                            R.string.ok,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Util.checkPermission(BaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 20, null);
                                }
                            }
                    ).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu tap stops audio first, then the drawer toggle gets the first chance so the home
        // icon opens or closes the drawer.
        Util.stopAudio();
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onChangedFragment(Fragment curFragment, int backStackCount) {
        // The drawer indicator shows only when exactly one back stack entry exists; with more
        // entries the toolbar shows the back arrow wired in onCreate.
        mDrawerToggle.setDrawerIndicatorEnabled(backStackCount == 1);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Profile fragments hide both the title and custom view, search and gallery detail
            // show their custom view without a title, and every other fragment shows the plain
            // title.
            if (curFragment instanceof AbsProfileFragment) {
                actionBar.setDisplayShowCustomEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
            } else if (curFragment instanceof DiscoverySearchFragment || curFragment instanceof GalleryDetailFragment) {
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
            } else {
                actionBar.setDisplayShowCustomEnabled(false);
                actionBar.setDisplayShowTitleEnabled(true);
            }
        }

        // When the current fragment reports itself transparent, the container gets no top padding
        // and the toolbar is made transparent with an empty title, so the content draws under the
        // toolbar.
        if(curFragment instanceof AbsFragment && ((AbsFragment) getCurFragment()).isTransparent()) {
            mainFrameLayout.setPadding(0,0,0,0);
            if (toolbar != null) {
                toolbar.setBackgroundColor(Color.TRANSPARENT);
                setTitle("");
            }
        } else {
            mainFrameLayout.setPadding(0, 0, 0, 0);

            // 56dp is toolbar default height
            int actionBarHeight = UIUtil.getDpToPix(getApplicationContext(), 56);
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int actionBarOriginHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                actionBarHeight = actionBarHeight > actionBarOriginHeight ? actionBarHeight : actionBarOriginHeight;
            }

            mainFrameLayout.setPadding(0, actionBarHeight, 0, 0);
            // Mode colours are applied again because a previous transparent fragment may have left
            // the toolbar transparent.
            onChangedColorByMode();
            onChangeTitle(curFragment);
        }
        // The tab fragment is told about every fragment change, whether or not the new fragment is
        // transparent.
        mainTabFragment.changeFragment();

        // Any playing media from the shared application player is stopped whenever the visible
        // fragment changes.
        if(BaseApplication.getPlayerInstance().isPlaying()) {
            BaseApplication.getPlayerInstance().stop();
        }
    }

    private void onChangeTitle(Fragment curFragment) {
        // Only fragments implementing iActionBar set a title; for any other fragment the previous
        // title stays.
        if(curFragment != null && curFragment instanceof iActionBar) {
            iActionBar actionBar = (iActionBar) curFragment;
            String title = actionBar.getTitle();
            setTitle(title);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Before setContentView the toolbar is null, so early setTitle calls are ignored, and a
        // null title is shown as empty text.
        if(toolbar == null) return;

        toolbar.setTitle(title == null ? "" : title);
    }

    public void logout() {
        // A failed sign-out is only printed, so local data is still deleted and the intro screen
        // still opens.
        try {
            LoginController.doSignOut(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Util.deleteLocalData(this);

        Intent intent = new Intent(getApplicationContext(), AppIntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSuperActivityResult(int requestCode, int resultCode, Intent data) {
        // The drawer is refreshed only for a successful points update; the follow result refreshes
        // the discovery tab whose code depends on the current mode, and the training result
        // reloads points whatever the result code.
        if(requestCode == CodeBook.REQUEST_CODE.UPDATE_POINTS.getCode() && resultCode == RESULT_OK) {
            mDrawerAdapter.notifyDataSetChanged();
        } else if(requestCode == CodeBook.REQUEST_CODE.FOLLOW.getCode()) {
            int mainTabCode = UserProfileModel.isRequester() ? CodeBook.MAIN_TAB_REQUEST.DISCOVERY.getCode() : CodeBook.MAIN_TAB_TRANSLATE.DISCOVERY.getCode();
            mainTabFragment.updateTab(mainTabCode);
        } else if(requestCode == CodeBook.REQUEST_CODE.TRAINING.getCode()) {
            UserProfileModel.updatePoints(BaseActivity.this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Set Push Receive Activity Data
        if(intent != null && intent.getExtras() != null) {
            PushManager.onPushResult(this, intent, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // All resume steps share one try block, so an exception in an early step, such as
        // initPush, skips the later ones including receiver registration.
        try {
            PushManager.initPush(this);

            onChangeTitle(getCurFragment());

            // 모바일 푸시 리시버
            registerPushReceiver();

            loadExternalLibs();

            FlagData.init(this);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        stopExternalLibs();

        // The stored badge count is reset to 0 with commit, which writes synchronously, and the
        // launcher icon badge is cleared to match.
        BaseApplication.oriPref.edit().putInt("icon_badge",0).commit();

        Util.updateIconBadge(this, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The same stop runs from onPause, onStop and onDestroy; the null guard in
        // stopYoutubeService makes the later calls do nothing.
        stopExternalLibs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // 로그인 체크 작업 플래그 값
            UserProfileModel.isSignUp = false;

            stopExternalLibs();

            // 모바일 푸시 언리시버
            unregisterReceiver();
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }

    }

    private void changeUserMode() {
        // Resetting the name to the tab screen keeps the drawer guards from treating the rebuilt
        // tabs as an already open drawer screen.
        curFragmentName = BaseTabFragment.class.getSimpleName();

        // The mode is switched locally before the server call so the UI changes at once; the error
        // listener below undoes it.
        switchUserMode();

        UserController.updateUserMode(this, new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only the value "translator" selects translator mode; any other value, including
                // a missing key for which optString gives an empty string, selects requester, and
                // only the field is set here without redrawing.
                UserProfileModel.userMode = response.optString("user_mode").equals("translator") ?
                        CodeBook.USER_MODE.TRANSLATOR :
                        CodeBook.USER_MODE.REQUESTER;

                // update change mode guide view state ( update false state )
                PrefHelper.getInstance().setShowModeChangeGuide(false);
            }
        }, new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException exception) {
                LogUtil.e(TAG, exception);

                // restore the previous mode because the server kept it
                switchUserMode();
            }
        });
    }

    /**
     * Switches between requester and translator mode and redraws the tabs, colours and title.
     */
    private void switchUserMode() {
        // Any mode other than requester becomes requester, and requester becomes translator.
        UserProfileModel.userMode = UserProfileModel.isRequester() ?
                CodeBook.USER_MODE.TRANSLATOR:
                CodeBook.USER_MODE.REQUESTER;

        mainTabFragment.refreshViewPager();

        onChangedColorByMode();

        onChangeTitle(getCurFragment());
    }

    private void onChangedColorByMode() {
        Window window = getWindow();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the window must draw system bar backgrounds and not use a
            // translucent status bar for setStatusBarColor below to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        int primaryColor = getResources().getColor(R.color.color_primary);
        int primarySecondColor = getResources().getColor(R.color.color_second_primary);

        // The mode button always takes the other mode's colour: requester gets a primary toolbar
        // and a second-primary button, translator the reverse, each with its own status bar
        // colour.
        if (UserProfileModel.isRequester()) {
            toolbar.setBackgroundColor(primaryColor);

            mainTabFragment.onChangedColor(primaryColor);
            modePan.setBackgroundColor(primarySecondColor);
            modeTxt.setText(AppGlobalContainer.getLangSet("chg_to_translator"));

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(getResources().getColor(R.color.color_statusbar));
            }
        } else {
            toolbar.setBackgroundColor(primarySecondColor);

            mainTabFragment.onChangedColor(primarySecondColor);
            modePan.setBackgroundColor(primaryColor);
            modeTxt.setText(AppGlobalContainer.getLangSet("chg_to_requestor"));

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(getResources().getColor(R.color.color_second_statusbar));
            }
        }
    }

    /**
     * Codes below the number of MAIN_TAB_REQUEST values are requester tabs and the rest are
     * translator tabs offset by that count; for example with 4 requester values, code 6 switches
     * to translator if needed and moves to tab 2. Discovery tabs never change the mode and are
     * mapped to the other enum's discovery code, and any exception is only logged.
     */
    public void moveTab(int tabCode) {
        try {
            if (tabCode < CodeBook.MAIN_TAB_REQUEST.values().length) {
                if(UserProfileModel.userMode != CodeBook.USER_MODE.REQUESTER &&
                        tabCode != CodeBook.MAIN_TAB_REQUEST.DISCOVERY.getCode()){
                    // changeUserMode rebuilds the tabs synchronously before its server call, so
                    // the moveTab below runs against the new mode's tabs.
                    changeUserMode();
                }

                if(tabCode == CodeBook.MAIN_TAB_REQUEST.DISCOVERY.getCode()) {
                    mainTabFragment.moveTab(CodeBook.MAIN_TAB_TRANSLATE.DISCOVERY.getCode());
                } else {
                    mainTabFragment.moveTab(tabCode);
                }
            } else {
                if(UserProfileModel.userMode != CodeBook.USER_MODE.TRANSLATOR &&
                        tabCode != CodeBook.MAIN_TAB_TRANSLATE.DISCOVERY.getSeqCode()){
                    changeUserMode();
                }
                if(tabCode == CodeBook.MAIN_TAB_TRANSLATE.DISCOVERY.getSeqCode()) {
                    mainTabFragment.moveTab(CodeBook.MAIN_TAB_REQUEST.DISCOVERY.getCode());
                } else {
                    mainTabFragment.moveTab(tabCode - CodeBook.MAIN_TAB_REQUEST.values().length);
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    private void loadExternalLibs() {
        initYoutubeService();
    }

    private void stopExternalLibs() {
        stopYoutubeService();
    }

    private void initYoutubeService() {
        // The service is started only when this activity has not already started it.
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

    public void registerPushReceiver() {
        if(mReceiver == null) {
            IntentFilter filter = new IntentFilter();
            // The receiver listens for the "android.push" action and is registered as not
            // exported, so broadcasts from other apps do not reach it.
            filter.addAction("android.push");

            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Each push broadcast refreshes the drawer counts and is then handled as a
                    // push result with true, like onNewIntent.
                    mDrawerAdapter.notifyDataSetChanged();

                    AbsPushManager.onPushResult(BaseActivity.this, intent, true);
                }
            };

            ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    private void unregisterReceiver() {
        if(mReceiver != null) {
            // This no-argument helper calls the platform's unregisterReceiver for the stored
            // receiver and clears the field so it can be registered again.
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void onBackPressed() {
        Util.stopAudio();
        // An open drawer is only closed; otherwise the keyboard is hidden, a fragment implementing
        // OnBackPressedListener handles back itself, and else the activity finishes at one or
        // fewer back stack entries or pops one entry. Nothing happens when there is no current
        // fragment.
        if ( mDrawerLayout.isDrawerOpen(mScrimInsetsLayout) ) {
            mDrawerLayout.closeDrawers();
        } else {
            int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
            final Fragment cur = getCurFragment();
            if(cur != null) {
                if(cur.getView() != null) {
                    UIUtil.closeKeyBoard(BaseActivity.this, cur.getView());
                }

                if (cur instanceof OnBackPressedListener) {
                    ((OnBackPressedListener) cur).onBackPressed();
                } else {
                    if (backStackCount <= 1) {
                        finish();
                    } else {
                        getSupportFragmentManager().popBackStack();
                    }
                }
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle is told about configuration changes so its icon matches the new
        // configuration.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }


    public void openDrawer() {
        mDrawerLayout.openDrawer(mScrimInsetsLayout);
    }

    private void closeDrawer() {
        mDrawerLayout.closeDrawer(mScrimInsetsLayout);
    }

    private AdapterView.OnItemClickListener getDrawerItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each screen case returns early when that screen is already current, which also
                // skips closeDrawer so the drawer stays open.
                switch (position) {
                    case 0:
                        if(curFragmentName.equals(UserProfileFragment.class.getSimpleName())) return;

                        // The profile fragment is built from the id of a new User object that is
                        // first stored in DataCache.
                        User me = new User();
                        DataCache.getInstance().put(me);

                        UserProfileFragment userProfileFrag = UserProfileFragment
                                .newInstance(me.getId());

                        // When the profile changes, the header image, name and level panel are
                        // rebuilt from UserProfileModel and the drawer rows are refreshed.
                        userProfileFrag.setOnDataChangeListener(new OnDataChangeListener() {
                            @Override
                            public void onChanged(Object data) {
                                ImageLoader.cropCircle(BaseActivity.this, headerProfileImg, UserProfileModel.photoURL);
                                headerProfileName.setText(UserProfileModel.username);
                                UIUtil.makeLevelPanel(BaseActivity.this, headerProfileGrade,
                                        UserProfileModel.level, 12, R.dimen.font_small);
                                mDrawerAdapter.notifyDataSetChanged();
                            }
                        });
                        NaviUtil.addFragment(BaseActivity.this, userProfileFrag);
                        break;
                    case 1:
                        if(curFragmentName.equals(NotificationListFragment.class.getSimpleName())) return;

                        // The notification count is reset before the list opens so the drawer
                        // badge clears.
                        mDrawerAdapter.resetNotiCnt();
                        NaviUtil.addFragment(BaseActivity.this, new NotificationListFragment());
                        break;
                    case 2:
                        if(curFragmentName.equals(PointListFragment.class.getSimpleName())) return;

                        PointListFragment pointListFrag = new PointListFragment();
                        // Changes reported by the point list refresh the drawer so its point
                        // display stays current.
                        pointListFrag.setOnDataChangeListener(new OnDataChangeListener() {
                            @Override
                            public void onChanged(Object data) {
                                mDrawerAdapter.notifyDataSetChanged();
                            }
                        });

                        NaviUtil.addFragment(BaseActivity.this, pointListFrag);
                        break;
                    case 3:
                        if(curFragmentName.equals(EventListFragment.class.getSimpleName())) return;
                        NaviUtil.addFragment(BaseActivity.this, new EventListFragment());
                        break;
                    case 4:
                        if(curFragmentName.equals(ProfileDetailFragment.class.getSimpleName())) return;
                        NaviUtil.addFragment(BaseActivity.this, new ProfileDetailFragment());
                        break;
                    case 5:
                        if(curFragmentName.equals(FaqDetailFragment.class.getSimpleName())) return;
                        NaviUtil.addFragment(BaseActivity.this, new FaqDetailFragment());
                        break;
                    case 6:
                        // Logout finishes the activity; closeDrawer after the switch still runs on
                        // it.
                        logout();
                        break;
                }
                closeDrawer();
            }
        };
    }

}
