/*
 * Shows a user's profile screen: a collapsing header with name, photo, country and language, and a
 * three-tab pager of overview, translations and following pages for one user id. onCreate resolves
 * that id, takes any User left in EventStore, binds views in setUpViews, fills the header with
 * loadProfile and builds the pager. The overview page then sends fresh profile data back through a
 * listener that updates the header. When the viewer is the signed-in user, the header also offers
 * photo change or delete and info editing; their results come back through onActivityResult and go
 * to uploadPhoto, showProfileInfo or the overview fragment. Comparing userId with MyProfile's id
 * decides the own-profile behaviour, including writes to the image cache under the fixed key
 * "profile_cache_key".
 */
package com.torberex.app.ui.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.c.a.a.ac;
import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.constants.RequestCodes;
import com.torberex.app.exception.ApiException;
import com.torberex.app.network.api.ApiConfig;
import com.torberex.app.network.api.UserService;
import com.torberex.app.network.model.FlagData;
import com.torberex.app.network.model.Language;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.Profile;
import com.torberex.app.network.model.ProfilePhotoUrlEntity;
import com.torberex.app.network.model.User;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.network.tracker.Tracker;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.util.Logger;
import com.torberex.app.util.LoginNavigator;
import com.torberex.app.util.MultipartFactory;
import com.torberex.app.util.PermissionUtils;
import com.torberex.app.util.StringUtils;
import com.torberex.app.util.analytics.AnalyticsTracker;
import com.torberex.app.widgets.AppLanguages;
import com.torberex.app.widgets.CustomRoundImageView;
import com.torberex.app.widgets.EventStore;
import com.torberex.app.widgets.ImageLoader;
import com.torberex.app.widgets.camera.ImageCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class UserProfileActivity extends AppCompatActivity {

    /**
     * Tag handed to Logger and ApiException.handle, so log lines from this screen share one label.
     */
    private static final String logTag = "UserProfileActivity";

    //binding
    @BindView(R.id.view_pager)
    ViewPager pager;
    /*액션바*/
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;

    @BindView(R.id.top_layout)
    RelativeLayout topLayout;

    @BindView(R.id.userprofile_background_img)
    ImageView backImg;
    @BindView(R.id.userprofile_name_txt)
    TextView nameTxt;
    @BindView(R.id.userprofile_desc_txt)
    TextView descTxt;
    @BindView(R.id.userprofile_follow_btn)
    TextView followBtn;
    @BindView(R.id.userprofile_bottom_pan)
    LinearLayout bottomPan;
    @BindView(R.id.userprofile_country_txt)
    TextView countryTxt;
    @BindView(R.id.userprofile_language_img)
    CustomRoundImageView langFlagImg;
    @BindView(R.id.userprofile_language_txt)
    TextView languageTxt;
    @BindView(R.id.userprofile_edit_img)
    ImageView editImg;

    @BindView(R.id.userprofile_img)
    ImageView profileImg;

    @BindView(R.id.userprofile_tab)
    TabLayout tabLayout;

    /**
     * Id of the profile shown. Any value of zero or less, including the -1 default, closes the
     * screen in onCreate. It is saved and restored under the same "id" key the launching intent
     * uses.
     */
    private long userId;

    private ImageCache imageCache;
    private UserService profileService;

    /**
     * User taken from EventStore and possibly null; when it is null, the header waits for the
     * overview page's listener and shareProfile returns without sharing.
     */
    private User user;

    /**
     * Overview page. It also receives the results of the about, pro, crowd test and 8004 requests,
     * so it must exist before onActivityResult forwards to it.
     */
    private OverViewFragment overviewFragment;
    /**
     * Holds the source the user last chose in the photo dialog, so a pick stopped for a permission
     * request can be started again with the same source.
     */
    private boolean pickFromGallery;

    //트랙킹 헨들러
    Tracker.TrackerCallback trackingListener = new Tracker.TrackerCallback() {
        // Hands API errors to ApiException.handle with this activity as the context.
        @Override
        public void onException(ApiException e) {
            e.handle(logTag, UserProfileActivity.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status flag is set before super.onCreate and setContentView. setUpViews
        // adds bottom padding only when this flag is not supported.
        if (PermissionUtils.supportsTranslucentStatus()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);

        // With no signed-in profile the login screen is started, but creation of this screen
        // carries on below.
        if (MyProfile.getInstance().isEmpty()) {
            LoginNavigator.startLogin(this);
        }
        setContentView(R.layout.activity_userprofile);

        this.imageCache = AppComponent.getInstance().getImageCache();
        this.profileService = AppComponent.getInstance().getUserService();
        this.user = EventStore.getInstance().get(User.class);

        // Whenever there is an intent, its "id" extra takes precedence over the stored User's id;
        // a missing extra yields -1.
        if (getIntent() != null) {
            userId = getIntent().getLongExtra("id", -1);
        } else if (user != null) {
            userId = user.getId();
        }

        // Zero or negative ids abort: a localized failure toast is shown and the screen closes
        // before any view is bound.
        if (userId <= 0) {
            Toast.makeText(UserProfileActivity.this, LangSet.getInstance().get("request_fail"), Toast.LENGTH_SHORT).show();
            supportFinishAfterTransition();
            return;
        }

        // The screen name depends on whose profile it is: e.g. viewing id 42 while signed in as 42
        // tracks "My_Profile", otherwise "User_Profile".
        String tag = userId == MyProfile.getInstance().getUserId() ? "My_Profile" : "User_Profile";
        AnalyticsTracker.getInstance().trackScreen(tag);

        //기본 정보 세팅
        setUpViews();

        // A stored User fills the header at once. For one's own profile without a User, the last
        // cached photo under the fixed key is shown until the overview page reports fresh data.
        if (user != null) {
            loadProfile(user.getPhotoUrl(), user.getName());
        } else if (this.userId == MyProfile.getInstance().getUserId()) {
            ImageLoader.loadCachedProfileImage(UserProfileActivity.this, profileImg, imageCache.getFile("profile_cache_key"));
        }

        // pager is only assigned by ButterKnife.bind inside setUpViews, so this check must come
        // after that call.
        if (pager != null) {
            setUpViewPager(pager);
        }
    }

    private void setUpViews() {
        // Must run first: every @BindView field stays null until this returns, and the toolbar
        // code below uses them.
        ButterKnife.bind(this);

        // Set Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);

        //타이틀 세팅
        mCollapsingToolbar.setTitleEnabled(false);
        mCollapsingToolbar.setExpandedTitleGravity(Gravity.CENTER);

        //테마에 따른 액션바 사이즈
        if (!PermissionUtils.supportsTranslucentStatus()) {
            // Without translucent status support, 56dp is converted to pixels by
            // DisplayUtils.dpToPx and set as topLayout's bottom padding.
            int margin = DisplayUtils.dpToPx(this, 56.0);
            topLayout.setPadding(0, 0, 0, margin);
        }
    }

    /**
     * Set up ViewPager for activity
     */
    private void setUpViewPager(ViewPager viewPager) {
        // Reuses an overview fragment already captured by onAttachFragment, e.g. one restored
        // after recreation, instead of creating a second instance.
        if (overviewFragment == null) {
            overviewFragment = OverViewFragment.newInstance(userId);
        }

        // Called by the overview page with fresh data. An empty country keeps the old text, a null
        // language leaves the language row as it is, and the header is then reloaded if needed.
        overviewFragment.setProfileChangeListener((photoUrl, name, country, l, torberexTranslator) -> {
            if (!StringUtils.isEmpty(country)) {
                countryTxt.setText(country);
            }

            if (l != null) {
                List<Language> supportLangList = AppLanguages.getInstance().getLanguageStore().getLanguages(RequestCodes.LanguageSupportType.LANGUAGE_SET_SUPPORTED);
                // Prefers the equal entry from the supported-language list for its display name;
                // if indexOf finds none, the passed language is used as is. The flag image always
                // comes from the passed language's id.
                Language torberexLanguage = supportLangList.indexOf(l) >= 0 ? supportLangList.get(supportLangList.indexOf(l)) : l;

                languageTxt.setText(torberexLanguage.getOrigin());
                langFlagImg.setImageResource(FlagData.getCircleImageResource(l.getId()));
            }

            // Reloads the header only when there is no stored User or when the photo URL or name
            // differs from it, so unchanged data doesn't load the images a second time.
            if (user == null || !TextUtils.equals(user.getPhotoUrl(), photoUrl) || !TextUtils.equals(user.getName(), name)) {
                loadProfile(photoUrl, name);
            }
        });

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(overviewFragment, LangSet.getInstance().get("overview"));

        TranslationListFragment translationListFragment = TranslationListFragment.newInstance(userId);
        adapter.addFragment(translationListFragment, LangSet.getInstance().get("translations"));

        adapter.addFragment(FollowingFragment.newInstance(userId), LangSet.getInstance().get("following"));

        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
        // The limit equals the page count (three), so every tab stays created and the overview
        // fragment stays alive to receive forwarded results.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.feed_share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items still fall through to super, whose return value is passed back.
        switch (item.getItemId()) {
            case android.R.id.home:
                supportFinishAfterTransition();
                break;
            case R.id.menu_share:
                shareProfile();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stored under "id", the same key onCreate reads from the intent.
        savedInstanceState.putLong("id", userId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the restored id affects later comparisons only; the pages
        // were already created with the id onCreate read.
        userId = savedInstanceState.getLong("id", -1);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps the overview page that is actually attached, including one restored by the pager.
        if (fragment instanceof OverViewFragment) {
            overviewFragment = (OverViewFragment) fragment;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 헤더와 Toolbar에 프로필 세팅
     */
    private void loadProfile(final String pathImg, final String name) {
        // Any exception while filling the header is logged and swallowed, leaving the remaining
        // steps of this method undone.
        try {
            // An empty name keeps whatever text the view already shows.
            if (!StringUtils.isEmpty(name)) {
                nameTxt.setText(name);
            }

            // Both header images are loaded only for a non-empty path; an empty path keeps the
            // current images.
            if (!StringUtils.isEmpty(pathImg)) {
                //이미지 다운
                ImageLoader.loadBackgroundImage(this, backImg, pathImg);
                ImageLoader.loadProfileImage(this, profileImg, pathImg);

                //이미지 캐쉬에 저장
                com.b.a.c_2.b(getApplicationContext())
                        .f()
                        .a(pathImg)
                        .a(new com.b.a.g.a.f_2<Bitmap>(100, 100) {

                            // Receives the loaded bitmap. The cache write is posted through a
                            // Handler and skipped when MyProfile or the cache is missing.
                            @Override
                            public void a(@NonNull Bitmap resource, @Nullable com.b.a.g.b.d_2<? super Bitmap> transition) {
                                new Handler().post(() -> {
                                    if (MyProfile.getInstance() == null || imageCache == null) {
                                        return;
                                    }

                                    // Only the signed-in user's own photo is written under the
                                    // shared key, so viewing someone else's profile never replaces
                                    // the cached own photo.
                                    if (userId == MyProfile.getInstance().getUserId()) {
                                        imageCache.putBitmap("profile_cache_key", resource);
                                    }
                                });
                            }
                        });
            }

            // Own profile: tapping the photo opens the change/delete dialog, and both the bottom
            // panel and the edit icon open profile editing. The follow button is hidden in both
            // branches.
            if (userId == MyProfile.getInstance().getUserId()) {
                //프로필 Img-Btn
                profileImg.setOnClickListener(v -> createPhotoDialog(this).show());
                followBtn.setVisibility(View.GONE);
                editImg.setVisibility(View.VISIBLE);

                bottomPan.setOnClickListener(createEditClickListener(bottomPan));
                editImg.setOnClickListener(createEditClickListener(editImg));
            } else {
                followBtn.setVisibility(View.GONE);
                editImg.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Logger.error(logTag, e);
        }
    }

    /**
     * 국적 & 언어 정보 표시
     */
    private void showProfileInfo(MyProfile myProfile) {
        // Country and language text change only when non-empty, while the flag is always reset
        // from the native language id.
        if (!StringUtils.isEmpty(myProfile.getCountryName())) {
            countryTxt.setText(myProfile.getCountryName());
        }

        if (!StringUtils.isEmpty(myProfile.getNativeLanguage().getOrigin())) {
            languageTxt.setText(myProfile.getNativeLanguage().getOrigin());
        }

        langFlagImg.setImageResource(FlagData.getCircleImageResource(myProfile.getNativeLanguage().getId()));
    }

    /**
     * 개인정보 수정하기 창으로
     */
    private View.OnClickListener createEditClickListener(View v) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v1) {
                // The clicked view goes to startProfileEdit with PROFILE_EDIT_INFO, so its result
                // returns to onActivityResult's edit-info branch.
                LoginNavigator.startProfileEdit(UserProfileActivity.this, 0, RequestCodes.RequestCode.PROFILE_EDIT_INFO.getCode(), null, v1);
            }
        };
    }

    /**
     * 프로필의 사진 수정을 위한 Dialog
     */
    private AlertDialog.Builder createPhotoDialog(Context context) {
        // The order of these labels fixes the indices handled below: 0 gallery, 1 camera, 2
        // delete.
        final CharSequence[] items = {LangSet.getInstance().get("choose_from_gallery"), LangSet.getInstance().get("take_from_camera"), LangSet.getInstance().get("delete")};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(LangSet.getInstance().get("select"));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        // Recorded before the pick so onRequestPermissionsResult can retry the
                        // same source.
                        pickFromGallery = true;
                        LoginNavigator.pickImage(UserProfileActivity.this, RequestCodes.PhotoSource.GALLERY, RequestCodes.RequestCode.CHANGE_PROFILE);
                        break;
                    case 1:
                        pickFromGallery = false;
                        LoginNavigator.pickImage(UserProfileActivity.this, RequestCodes.PhotoSource.CAMERA, RequestCodes.RequestCode.CHANGE_PROFILE);
                        break;
                    case 2:
                        // Delete first removes the cached own photo. The chain's lambdas then take
                        // the photo URL from the server response, store it in MyProfile, load it
                        // into both header images and set RESULT_OK; errors go to the throwable
                        // handler.
                        if (userId == MyProfile.getInstance().getUserId()) {
                            imageCache.remove("profile_cache_key");
                        }

                        profileService.deleteProfilePhoto()
                                .a(rx.a.b.a_2.a())
                                .c(ProfilePhotoUrlEntity::getPhotoUrl)
                                .a((rx.c.b_2<String>) photoUrl -> {
                                    MyProfile.getInstance().setPhotoUrl(photoUrl);
                                })
                                .b(Schedulers.io())
                                .a(photoUrl -> {
                                    ImageLoader.loadBackgroundImage(UserProfileActivity.this, backImg, photoUrl);
                                    ImageLoader.loadProfileImage(UserProfileActivity.this, profileImg, photoUrl);

                                    setResult(RESULT_OK);
                                }, throwable -> {
                                    com.google.a.a.a.a.a.a_2.a(throwable);
                                });
                        break;
                }
            }
        });

        return builder;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //앨범에서 이미지 선택
        if ((requestCode == 200 || requestCode == 2011) && resultCode == RESULT_OK) {
            // Results of requests 200 and 2011 are handed to LoginNavigator.handleImageResult.
            LoginNavigator.handleImageResult(UserProfileActivity.this, data, requestCode, false);
        }

        //이미지 업데이트를 위한 작업
        if (requestCode == 203 &&
                resultCode == RESULT_OK) {

            // A 203 result uploads the image at the returned data URI; a missing intent or URI is
            // ignored.
            Uri uri = data != null ? data.getData() : null;
            if (uri != null) {
                uploadPhoto(uri);
            }
        }

        //변경 이미지 업데이트
        if (requestCode == RequestCodes.RequestCode.CHANGE_PROFILE.getCode()) {
            // The picked image arrives as a URI string under "uri_key" and is parsed back to a Uri
            // for uploading.
            if (resultCode == RESULT_OK && data.hasExtra("uri_key")) {
                uploadPhoto(Uri.parse(data.getExtras().getString("uri_key")));
            }

        } else if (requestCode == RequestCodes.RequestCode.PROFILE_EDIT_INFO.getCode()) { //개인정보창에서 들어옴
            // OK refreshes country and language from MyProfile. RESTART_APP is passed on to this
            // screen's caller and the screen closes.
            if (resultCode == RESULT_OK) {
                showProfileInfo(MyProfile.getInstance());

            } else if (resultCode == RequestCodes.ResultCode.RESTART_APP.getCode()) {
                setResult(resultCode);
                finish();
            }

        } else if (requestCode == RequestCodes.RequestCode.PROFILE_ABOUT.getCode()) {
            // The new self description under "about_data" is forwarded to the overview page.
            if (resultCode == RESULT_OK && data != null) {
                overviewFragment.updateSelfDesc(data.getStringExtra("about_data"));
            }

        } else if (requestCode == RequestCodes.RequestCode.PROFILE_PRO.getCode()) {

            if (resultCode == RESULT_OK) {
                // The updated Profile is read from EventStore, not from the result intent.
                Profile updatedProProfile = EventStore.getInstance().get(Profile.class);
                overviewFragment.updateProfile(updatedProProfile);
            }
        } else if (requestCode == RequestCodes.RequestCode.CROWD_TR_TEST.getCode()) {

            if (resultCode == RESULT_OK && data != null) {
                // The language id and level from the test result are forwarded to the overview
                // page. The result code becomes REFRESH_TR_LIST for this screen's caller.
                long sourceId = data.getExtras().getLong("ct_lang_id");
                int acquiredLevel = data.getExtras().getInt("acquired_level");

                overviewFragment.onTestPassed(sourceId, acquiredLevel);

                setResult(RequestCodes.ResultCode.REFRESH_TR_LIST.getCode());
            }
        } else if (requestCode == 8004 && resultCode == RESULT_OK) {
            // Request 8004 results are passed straight to the overview fragment's own
            // onActivityResult.
            overviewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 카메라/엘범 퍼미션 요청에 대한 처리
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == RequestCodes.RequestCode.CHANGE_PROFILE.getCode()) {

            // After the camera or album permission is granted, the pick the user chose is started
            // again for CHANGE_PROFILE.
            if (PermissionUtils.verifyPermissions(UserProfileActivity.this, grantResults)) {
                LoginNavigator.pickImage(this, pickFromGallery ? RequestCodes.PhotoSource.GALLERY : RequestCodes.PhotoSource.CAMERA, RequestCodes.RequestCode.CHANGE_PROFILE);
            }
        }
    }

    /**
     * 프로필 이미지의 변경을 위한 처리
     */
    public void uploadPhoto(Uri uri) {
        // Two things run. The file at the URI's path is uploaded, and the returned URL is stored
        // in MyProfile and shown in both header images. For one's own profile, PhotoUploadTask
        // also copies the image into the cache and shows the cached copy.
        File file = new File(uri.getPath());

        profileService.uploadProfilePhoto(MultipartFactory.createPart(file))
                .a(rx.a.b.a_2.a())
                .c(ProfilePhotoUrlEntity::getPhotoUrl)
                .a((rx.c.b_2<String>) photoUrl -> {
                    MyProfile.getInstance().setPhotoUrl(photoUrl);
                })
                .b(Schedulers.io())
                .a(photoUrl -> {
                    ImageLoader.loadBackgroundImage(UserProfileActivity.this, backImg, photoUrl);
                    ImageLoader.loadProfileImage(UserProfileActivity.this, profileImg, photoUrl);

                    setResult(RESULT_OK);
                }, throwable -> {
                    com.google.a.a.a.a.a.a_2.a(throwable);
                });

        if (uri != null && this.userId == MyProfile.getInstance().getUserId()) {
            new PhotoUploadTask().execute(uri);
        }
    }

    /**
     * 프로필 공유를 위한 쉐어 다이얼로그 열기
     */
    private void shareProfile() {
        // Does nothing without a stored user. "%%" in the message is replaced by the name; the
        // link is web URL + "/profile/" + encoded name + "?lang_id=" + own native language id.
        if (user == null) {
            return;
        }
        // Title is the app name in brackets, e.g. "[AppName]".
        String title = "[" + getResources().getString(R.string.app_name) + "]";
        String message = LangSet.getInstance().get("resume_cover_msg").replace("%%", user.getName());
        // e.g. name "Ann Lee", web URL W and native language id 3 give
        // "W/profile/Ann%20Lee?lang_id=3". Note that the language id is the viewer's, not the
        // profile owner's.
        String url = ApiConfig.getWebUrl() + "/profile/" + Uri.encode(user.getName()) + "?lang_id=" + MyProfile.getInstance().getNativeLanguage().getId();

        PermissionUtils.shareText(this, title, message, url);
        // Records a "UserProfile"/"Share" event labelled with the store name.
        AnalyticsTracker.getInstance().trackEvent("UserProfile", "Share", getResources().getString(R.string.store_name));

        com.c.a.a.a_2.c().a(new ac()
                .a("UserProfile")
                .c(message)
                .b(url)
                .a("store", getResources().getString(R.string.store_name)));
    }

    @Override
    public void onBackPressed() {
        // Back uses the same transition-aware finish as the toolbar's home button.
        supportFinishAfterTransition();
    }

    /**
     * ViewPager 를 위한 Adapter
     */
    private class FragmentTabAdapter extends FragmentStatePagerAdapter {
        /**
         * fragments and titles are parallel lists. addFragment appends to both, so getPageTitle(i)
         * always labels getItem(i), and call order sets tab order.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public FragmentTabAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than a new one, so the adapter always hands back
            // the same three fragments.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Copies the chosen image into the cache under the fixed key on a background thread, then
     * shows the cached file in both header images on the main thread.
     */
    private class PhotoUploadTask extends AsyncTask<Uri, Void, File> {

        @Override
        protected File doInBackground(Uri... uris) {
            return cacheImage(uris);
        }

        @Override
        protected void onPostExecute(final File file) {
            showProfileImage(file);
        }

        protected File cacheImage(Uri... uris) {
            // Only the first URI is used; execute is always called with exactly one.
            imageCache.putUri("profile_cache_key", uris[0]);

            return imageCache.getFile("profile_cache_key");
        }

        protected void showProfileImage(File file) {
            // RESULT_OK is set even when the views are gone, so the caller still learns the photo
            // changed.
            setResult(RESULT_OK);
            if (profileImg == null || backImg == null) {
                return;
            }

            //캐쉬에 있는 이미지 보여줌
            ImageLoader.loadCachedProfileImage(UserProfileActivity.this, profileImg, file);
            ImageLoader.loadCachedBackgroundImage(UserProfileActivity.this, backImg, file);
        }
    }
}
