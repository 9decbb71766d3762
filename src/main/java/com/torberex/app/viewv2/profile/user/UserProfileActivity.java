/*
 * Shows a user's profile screen: a collapsing header with name, photo, country and native-language
 * flag, above a three-tab pager with overview, translations and following pages. User actions are
 * pushed into lazily created PublishSubjects, which the presenter reads through the
 * UserProfileView getters. The presenter in turn calls back into the update, navigation and image
 * methods here. onCreate resolves userId from the intent or the stored User, then builds the
 * presenter, header and pager in that order; onStart, onStop and onDestroy subscribe, unsubscribe
 * and destroy the presenter. Image changes travel through permission requests and
 * onActivityResult, and views are fetched through a per-activity id cache.
 */
package com.torberex.app.viewv2.profile.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import com.torberex.app.R;
import com.torberex.app.ViewIds;
import com.torberex.app.base.KodeinBaseActivity;
import com.torberex.app.constants.ActivityResultCode;
import com.torberex.app.constants.Permission;
import com.torberex.app.constants.RequestCode;
import com.torberex.app.helper.Navigator;
import com.torberex.app.helper.SystemHelper;
import com.torberex.app.network.api.ApiUrls;
import com.torberex.app.network.api.UserAPIv2;
import com.torberex.app.network.model.Flags;
import com.torberex.app.network.model.Language;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.User;
import com.torberex.app.ui.SelectLanguageActivity;
import com.torberex.app.ui.following.FollowingFragment;
import com.torberex.app.ui.profile.detail.DetailActivity;
import com.torberex.app.util.AppUtils;
import com.torberex.app.util.IdValidator;
import com.torberex.app.util.StringResources;
import com.torberex.app.util.ViewVisibility;
import com.torberex.app.util.tracker.Tracker;
import com.torberex.app.viewv2.profile.overview.OverViewFragment;
import com.torberex.app.viewv2.profile.translations.TranslationsFragment;
import com.torberex.app.viewv2.profile.translations.presenter.TranslationsPresenter;
import com.torberex.app.viewv2.profile.user.adapter.ProfilePagerAdapter;
import com.torberex.app.viewv2.profile.user.presenter.UserProfilePresenter;
import com.torberex.app.viewv2.profile.user.presenter.UserProfilePresenterContract;
import com.torberex.app.viewv2.profile.user.presenter.UserProfileView;
import com.torberex.app.widgets.ImageLoader;
import com.torberex.app.widgets.ModelStore;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.util.HashMap;

/**
 * Acts as the UserProfileView for its presenter, so every UI change the presenter asks for goes
 * through the overridden methods below.
 */
public final class UserProfileActivity extends KodeinBaseActivity implements UserProfileView {
    // Property reference handed to the Kodein delegate that provides the user API
    private static final KProperty USER_API_PROPERTY = Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(UserProfileActivity.class), "userApi",
            "getUserApi()Lcom/torberex/app/network/api/UserAPIv2;"));

    /**
     * Each subject is created on first access and the same instance is returned afterwards, so the
     * presenter's subscriptions and the emitters (listeners, menu, results) share one stream.
     */
    private final kotlin.Lazy onProfileInfoEditClickObservable$delegate = LazyKt.lazy(PublishSubject::create);
    private final kotlin.Lazy onThumbnailImgClickObservable$delegate = LazyKt.lazy(PublishSubject::create);
    private final kotlin.Lazy onDeleteProfileMenuClickObservable$delegate = LazyKt.lazy(PublishSubject::create);
    private final kotlin.Lazy onShareMenuClickObservable$delegate = LazyKt.lazy(PublishSubject::create);
    private final kotlin.Lazy onImageChangedObservable$delegate = LazyKt.lazy(PublishSubject::create);
    /**
     * Maps view ids to View objects; created lazily on the first lookup in _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * Resolved on first use from the Kodein container, keyed by USER_API_PROPERTY; the same API
     * instance is handed to both the profile presenter and the translations presenter.
     */
    private final kotlin.Lazy userApi$delegate = h.c.a.p.a(this, h.c.a.T.a(new UserApiTypeReference()), null)
            .a(this, USER_API_PROPERTY);
    /**
     * Stays -1 until setUpUserId or onRestoreInstanceState sets it; comparing it with MyProfile's
     * user id decides whether owner-only editing is enabled and which screen name is tracked.
     */
    private long userId = -1;
    /**
     * The edit-image bottom sheet is built only when showEditProfileImageDialog first needs it,
     * and is reused for later shows.
     */
    private final kotlin.Lazy bottomSheetDialog$delegate = LazyKt.lazy(new EditProfileImageDialogInitializer(this));
    private UserProfilePresenterContract presenter;
    /**
     * Read from ModelStore and may be null; when present, its id overrides the intent extra, and
     * its name feeds the toolbar title and sharing.
     */
    private com.torberex.app.network.model.User userItem;
    /**
     * Reused by setUpViewPager and replaced by onAttachFragment, so forwarded activity results
     * reach the fragment instance that is actually attached.
     */
    private com.torberex.app.viewv2.profile.overview.OverViewFragment overViewFragment;
    /**
     * Remembers the image source the user last chose, so a permission grant can repeat the same
     * request.
     */
    private boolean pickFromGallery;

    /**
     * Static accessors return the same lazily created subjects as the private getters, giving
     * listener classes outside this instance a way to emit into them.
     */
    public static final PublishSubject<java.lang.Object> deleteProfileMenuClickSubjectOf(UserProfileActivity activity) {
        return activity.getDeleteProfileMenuClickSubject();
    }

    public static final PublishSubject<android.view.View> profileInfoEditClickSubjectOf(UserProfileActivity activity) {
        return activity.getProfileInfoEditClickSubject();
    }

    public static final PublishSubject<java.lang.Object> thumbnailImgClickSubjectOf(UserProfileActivity activity) {
        return activity.getThumbnailImgClickSubject();
    }
    
    /**
     * Loads one URL twice: into the round thumbnail and into the header background.
     */
    @java.lang.Override()
    public void updateUserProfileImage(@org.jetbrains.annotations.NotNull()
    java.lang.String photoUrl) {
        updateThumbnailImage(photoUrl);
        updateBackgroundImage(photoUrl);
    }
    
    /**
     * Blank names, whether empty or whitespace only, leave the current text untouched; for example
     * "  " keeps whatever nameTxt already shows.
     */
    public void updateUserName(@org.jetbrains.annotations.NotNull()
    java.lang.String name) {
        if (StringsKt.isBlank(name)) {
            name = null;
        }
        if (name != null) {
            TextView view = (AppCompatTextView) _$_findCachedViewById(ViewIds.nameTxt);
            view.setText(name);
        }
    }
    
    @java.lang.Override()
    public void updateUserCountry(@org.jetbrains.annotations.Nullable()
    java.lang.String countryName) {
        // Null and empty values keep the previous country text; unlike updateUserName, a
        // whitespace-only name is still written.
        if (countryName != null) {
            if (countryName.length() == 0) {
                countryName = null;
            }
            if (countryName != null) {
                TextView view = (TextView) _$_findCachedViewById(ViewIds.countryTxt);
                view.setText(countryName);
            }
        }
    }
    
    @java.lang.Override()
    public void updateUserNativeLanguage(@org.jetbrains.annotations.NotNull()
    com.torberex.app.network.model.Language nativeLanguage) {
        // An empty origin name keeps the old label, but the flag image is always reloaded, using
        // the circular flag resource for the language code.
        CharSequence origin = nativeLanguage.getOrigin();
        if (origin.length() == 0) {
            origin = null;
        }
        if (origin != null) {
            TextView view = (TextView) _$_findCachedViewById(ViewIds.languageTxt);
            view.setText(origin);
        }
        AppCompatImageView flagView = (AppCompatImageView) _$_findCachedViewById(ViewIds.languageImg);
        Flags flags = Flags.INSTANCE;
        String code = nativeLanguage.getCode();
        ImageLoader.loadImageResource(this, flagView, flags.getResId(this, code, Flags.ResourceType.CIRCLE));
    }
    
    public void updateBackgroundImage(@org.jetbrains.annotations.NotNull()
    java.lang.String photoUrl) {
        ImageLoader.loadBackgroundImage(this, (AppCompatImageView) _$_findCachedViewById(ViewIds.backgroundImg), photoUrl);
    }
    
    public void updateThumbnailImage(@org.jetbrains.annotations.NotNull()
    java.lang.String photoUrl) {
        ImageLoader.loadProfileImage(this, (AppCompatImageView) _$_findCachedViewById(ViewIds.profileImg), photoUrl);
    }
    
    /**
     * Hands the picker or camera result and its request code to the image editor, whose output
     * returns through onActivityResult.
     */
    public void openEditImageActivity(@org.jetbrains.annotations.Nullable()
    android.content.Intent data, int requestCode) {
        Navigator.startImageEdit(this, data, requestCode, false);
    }
    
    @java.lang.Override()
    public void moveEditInfoFragmentOnDetailActivity(@org.jetbrains.annotations.NotNull()
    android.view.View view) {
        // Uses PROFILE_EDIT_INFO as the request code, so on return onActivityResult refreshes
        // country and language from MyProfile.
        Navigator.startDetailActivity(this, DetailActivity.Companion.getEditInfoType(),
                RequestCode.PROFILE_EDIT_INFO.getCode(), null, view);
    }
    
    /**
     * Records the camera as the chosen source before requesting, so onRequestPermissionsResult can
     * retry the camera once permission is granted.
     */
    public void takePicture() {
        pickFromGallery = false;
        Navigator.requestImage(this, Permission.CAMERA, RequestCode.CHANGE_PROFILE);
    }
    
    @java.lang.Override()
    public void showEditProfileImageDialog() {
        getBottomSheetDialog().show();
    }
    
    /**
     * Same as takePicture but with the gallery source, and pickFromGallery set to true for the
     * retry.
     */
    public void selectImageFromAlbum() {
        pickFromGallery = true;
        Navigator.requestImage(this, Permission.GALLERY, RequestCode.CHANGE_PROFILE);
    }
    
    @java.lang.Override()
    public void shareProfile(@org.jetbrains.annotations.NotNull()
    java.lang.String userName) {
        // With app name "App", the title is "[App]"; "%%" in the cover message is replaced by the
        // user name; the URL is built as web base + "/profile/" + the encoded name (e.g. "Ann Lee"
        // becomes "Ann%20Lee") + "?lang_id=" + the id of the viewer's own native language, not the
        // shown user's.
        String title = "[" + getResources().getString(R.string.app_name) + "]";
        String message = StringResources.get("resume_cover_msg").replace("%%", userName);
        String baseUrl = ApiUrls.getWebBaseUrl();
        Language nativeLanguage = MyProfile.getInstance().getNativeLanguage();
        String url = baseUrl + "/profile/" + Uri.encode(userName) + "?lang_id=" + nativeLanguage.getId();
        SystemHelper.Companion.share(this, title, message, url);
        // Analytics are sent after the share sheet has been launched, with the same message and
        // URL.
        sendTrackingEvent(message, url);
    }
    
    @java.lang.Override()
    public void finish() {
        // Every exit path calls finish (home, back, RESTART_APP, invalid id), so the slide-out
        // animation always mirrors the slide-in from onCreate.
        super.finish();
        overridePendingTransition(R.anim.slide_end_enter, R.anim.slide_end_exit);
    }
    
    public void setPresenter(@org.jetbrains.annotations.NotNull()
    UserProfilePresenterContract presenter) {
        this.presenter = presenter;
    }
    
    public void setUpViewPager(@org.jetbrains.annotations.NotNull()
    androidx.viewpager.widget.ViewPager viewPager) {
        // The overview fragment is created only if none is attached yet, so a restored instance
        // found by onAttachFragment is kept.
        if (overViewFragment == null) {
            overViewFragment = OverViewFragment.Companion.newInstance(userId);
        }
        TranslationsFragment translationsFragment = TranslationsFragment.Companion.newInstance(userId);
        // The translations page gets its presenter directly, built with the same userId and shared
        // API instance.
        translationsFragment.setPresenter(new TranslationsPresenter(translationsFragment, userId, getUserApi()));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        ProfilePagerAdapter adapter = new ProfilePagerAdapter(supportFragmentManager);
        adapter.addFragment(overViewFragment, StringResources.get("overview"));
        adapter.addFragment(translationsFragment, StringResources.get("translations"));
        adapter.addFragment(FollowingFragment.Companion.newInstance(userId), StringResources.get("following"));
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the number of added pages, so all three tabs stay loaded
        // while switching.
        viewPager.setOffscreenPageLimit(adapter.getFragmentCount());
        ((TabLayout) _$_findCachedViewById(ViewIds.tabLayout)).setupWithViewPager(viewPager);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public io.reactivex.subjects.PublishSubject<android.view.View> getProfileInfoEditClickObservable() {
        return getProfileInfoEditClickSubject();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public io.reactivex.Observable<java.lang.Object> getDeleteProfileMenuClickObservable() {
        return getDeleteProfileMenuClickSubject();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public io.reactivex.Observable<java.lang.Object> getThumbnailImgClickObservable() {
        return getThumbnailImgClickSubject();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public io.reactivex.Observable<java.lang.String> getShareMenuClickObservable() {
        return getShareMenuClickSubject();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public io.reactivex.Observable<android.net.Uri> getImageChangedObservable() {
        return getImageChangedSubject();
    }
    
    private final io.reactivex.subjects.PublishSubject<android.view.View> getProfileInfoEditClickSubject() {
        return (PublishSubject<View>) onProfileInfoEditClickObservable$delegate.getValue();
    }
    
    private final io.reactivex.subjects.PublishSubject<java.lang.Object> getThumbnailImgClickSubject() {
        return (PublishSubject<Object>) onThumbnailImgClickObservable$delegate.getValue();
    }
    
    private final io.reactivex.subjects.PublishSubject<java.lang.Object> getDeleteProfileMenuClickSubject() {
        return (PublishSubject<Object>) onDeleteProfileMenuClickObservable$delegate.getValue();
    }
    
    private final io.reactivex.subjects.PublishSubject<java.lang.String> getShareMenuClickSubject() {
        return (PublishSubject<String>) onShareMenuClickObservable$delegate.getValue();
    }
    
    private final io.reactivex.subjects.PublishSubject<android.net.Uri> getImageChangedSubject() {
        return (PublishSubject<Uri>) onImageChangedObservable$delegate.getValue();
    }
    
    @java.lang.Override()
    public void onRequestPermissionsResult(int requestCode, @org.jetbrains.annotations.NotNull()
    java.lang.String[] permissions, @org.jetbrains.annotations.NotNull()
    int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only after every permission for CHANGE_PROFILE is granted is the gallery or camera
        // request the user chose repeated.
        if (requestCode == RequestCode.CHANGE_PROFILE.getCode() && SystemHelper.Companion.isAllGranted(this, grantResults)) {
            // Repeats the original image request with the source recorded in pickFromGallery.
            Navigator.requestImage(this, pickFromGallery ? Permission.GALLERY : Permission.CAMERA, RequestCode.CHANGE_PROFILE);
        }
    }
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // The translucent status bar flag is added before the content view is set.
        if (SystemHelper.Companion.supportsTranslucentStatus()) {
            // 67108864 = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            getWindow().addFlags(67108864);
        }
        super.onCreate(savedInstanceState);
        // Slide-in animation paired with the slide-out applied in finish.
        overridePendingTransition(R.anim.slide_start_enter, R.anim.slide_start_exit);
        // When no own profile is loaded, the splash screen is started, but setup here still
        // continues.
        if (MyProfile.getInstance().isEmpty()) {
            Navigator.startSplash(this);
        }
        setContentView(R.layout.activity_user_profile);
        // The stored user is read before setUpUserId because its id takes precedence over the
        // intent extra.
        this.userItem = (User) ModelStore.getInstance().get(User.class);
        Intent intent = getIntent();
        setUpUserId(intent);
        // The presenter is created before onStart runs, because onStart calls presenter.subscribe.
        setPresenter(new UserProfilePresenter(this, getUserApi()));
        initView();
        User user = this.userItem;
        if (user != null) {
            // Without a stored user the header keeps its layout defaults until the presenter fills
            // it.
            updateUserInfo(user.getPhotoUrl(), user.getName());
        }
        ViewPager pager = (ViewPager) _$_findCachedViewById(ViewIds.viewPager);
        setUpViewPager(pager);
        Tracker tracker = Tracker.getInstance();
        // The own id gives "My_Profile" and any other id gives "User_Profile", matching the owner
        // check in initView.
        tracker.sendScreen(userId == MyProfile.getInstance().getUserId() ? "My_Profile" : "User_Profile");
    }
    
    @java.lang.Override()
    protected void onSaveInstanceState(@org.jetbrains.annotations.NotNull()
    android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "id", the same key as the intent extra, and read back in
        // onRestoreInstanceState.
        outState.putLong("id", userId);
    }
    
    @java.lang.Override()
    public void onAttachFragment(androidx.fragment.app.Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps the overview page that is actually attached, including one restored by the pager.
        if (fragment instanceof OverViewFragment) {
            overViewFragment = (OverViewFragment) fragment;
        }
    }
    
    @java.lang.Override()
    protected void onRestoreInstanceState(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to -1, the same "no id" value used in setUpUserId.
            userId = savedInstanceState.getLong("id", -1);
        }
    }
    
    @java.lang.Override()
    public boolean onCreateOptionsMenu(@org.jetbrains.annotations.Nullable()
    android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.feed_share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    
    @java.lang.Override()
    public boolean onOptionsItemSelected(@org.jetbrains.annotations.Nullable()
    android.view.MenuItem item) {
        // Home closes the screen; share emits the shown user's name only when userItem is set;
        // every item still reaches the superclass.
        if (item != null) {
            int itemId = item.getItemId();
            if (itemId != android.R.id.home) {
                if (itemId == R.id.menu_share) {
                    User user = this.userItem;
                    if (user != null) {
                        getShareMenuClickSubject().onNext(user.getName());
                    }
                }
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }
    
    @java.lang.Override()
    public void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable()
    android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter is resubscribed on every result before the result is handled, whatever the
        // result code.
        presenter.subscribe(true);
        if (resultCode == RESULT_OK) {
            // Results with codes 200 and 2011 are passed on to the image editor instead of being
            // used directly.
            if (requestCode == 200 || requestCode == 2011) {
                openEditImageActivity(data, requestCode);
            } else if (requestCode == 203) {
                // The edited image comes back as the result data
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        getImageChangedSubject().onNext(uri);
                    }
                }
            } else if (requestCode == RequestCode.CHANGE_PROFILE.getCode()) {
                // The CHANGE_PROFILE result carries the image location as a string extra under
                // "uri_key", which is parsed into a Uri.
                if (data.hasExtra("uri_key")) {
                    Uri uri = Uri.parse(data.getExtras().getString("uri_key"));
                    getImageChangedSubject().onNext(uri);
                }
            } else if (requestCode == RequestCode.PROFILE_EDIT_INFO.getCode()) {
                // After editing info, the header is refreshed from MyProfile rather than from the
                // returned intent.
                MyProfile profile = MyProfile.getInstance();
                updateUserCountry(profile.getCountryName());
                Language nativeLanguage = profile.getNativeLanguage();
                updateUserNativeLanguage(nativeLanguage);
            } else if (requestCode == SelectLanguageActivity.Companion.getRequestCode()
                    || requestCode == RequestCode.PROFILE_ABOUT.getCode()
                    || requestCode == RequestCode.PROFILE_PRO.getCode()) {
                // These results belong to the overview page and are forwarded unchanged.
                overViewFragment.onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == RequestCode.CROWD_TR_TEST.getCode()) {
                overViewFragment.onActivityResult(requestCode, resultCode, data);
                // The crowd translation test also sets REFRESH_TR_LIST as this activity's result
                // for its caller.
                setResult(ActivityResultCode.REFRESH_TR_LIST.getCode());
            }
        }
        // RESTART_APP is checked apart from RESULT_OK; it is passed up to the caller and this
        // screen closes.
        if (resultCode == ActivityResultCode.RESTART_APP.getCode()) {
            setActivityResult(resultCode);
            finish();
        }
    }
    
    @java.lang.Override()
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the superclass teardown.
        presenter.destroy();
    }
    
    @java.lang.Override()
    public void onBackPressed() {
        // Back bypasses default handling and goes through finish, so the exit animation is
        // applied.
        finish();
    }
    
    @java.lang.Override()
    protected void onStart() {
        super.onStart();
        // Paired with unsubscribe in onStop, so the presenter only listens while the activity is
        // visible.
        presenter.subscribe(false);
    }
    
    @java.lang.Override()
    protected void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }
    
    private final com.torberex.app.network.api.UserAPIv2 getUserApi() {
        return (UserAPIv2) userApi$delegate.getValue();
    }
    
    private final void initView() {
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(ViewIds.toolbar);
        AppUtils.setUpToolbar$default(this, toolbar, null, 0, 6, null);
        CollapsingToolbarLayout layout = (CollapsingToolbarLayout) _$_findCachedViewById(ViewIds.collapsingToolbar);
        User user = this.userItem;
        String name;
        // A missing user or name yields an empty toolbar title instead of null.
        if (user == null || (name = user.getName()) == null) {
            name = "";
        }
        layout.setTitle(name);
        layout.setTitleEnabled(true);
        // 51 = Gravity.TOP | Gravity.LEFT, 3 = Gravity.LEFT
        layout.setExpandedTitleGravity(51);
        layout.setCollapsedTitleGravity(3);
        // The expanded title is transparent, so the name appears only once collapsed, in white.
        layout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.transparent));
        layout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.white));
        // Only the owner of the profile can edit it
        if (userId == MyProfile.getInstance().getUserId()) {
            ((AppCompatImageView) _$_findCachedViewById(ViewIds.profileImg)).setOnClickListener(new ProfileImageClickListener(this));
            ((ConstraintLayout) _$_findCachedViewById(ViewIds.profileBottomPan)).setOnClickListener(new ProfileBottomPanClickListener(this));
            // The edit icon is shown only to the owner; other users get neither the icon nor click
            // listeners on the photo and bottom panel.
            ImageView view = (ImageView) _$_findCachedViewById(ViewIds.profileEditImg);
            ViewVisibility.show(view);
        } else {
            ImageView view = (ImageView) _$_findCachedViewById(ViewIds.profileEditImg);
            ViewVisibility.hide(view);
        }
    }
    
    private final com.google.android.material.bottomsheet.BottomSheetDialog getBottomSheetDialog() {
        return (BottomSheetDialog) bottomSheetDialog$delegate.getValue();
    }
    
    @java.lang.Override()
    public void setActivityResult(int resultCode) {
        setResult(resultCode);
    }
    
    private final void sendTrackingEvent(java.lang.String contentName, java.lang.String callbackUrl) {
        // The store name is sent with the Tracker event, and the share message, URL and store name
        // go to a second event object.
        String storeName = getResources().getString(R.string.store_name);
        Tracker.getInstance().sendEvent("UserProfile", "Share", storeName);
        b.c.a.a.a_2 answers = b.c.a.a.a_2.G();
        b.c.a.a.L shareEvent = new b.c.a.a.L();
        shareEvent.d("UserProfile");
        shareEvent.b(contentName);
        shareEvent.a(callbackUrl);
        shareEvent.a("store", storeName);
        answers.a(shareEvent);
    }
    
    private final void setUpUserId(android.content.Intent intent) {
        // Starts from the intent extra (-1 if absent), which the stored user's id overrides; with
        // neither, -1 fails IdValidator, so a toast is shown and the activity finishes.
        userId = intent.getLongExtra("id", -1);
        User user = this.userItem;
        if (user != null) {
            userId = user.getId();
        }
        if (IdValidator.isInvalid(userId)) {
            AppUtils.showToast(this, StringResources.get("request_fail"));
            finish();
        }
    }
    
    private final void updateUserInfo(java.lang.String photoUrl, java.lang.String name) {
        // Name first, then the same photo URL for thumbnail and background.
        updateUserName(name);
        updateUserProfileImage(photoUrl);
    }

    public View _$_findCachedViewById(int id) {
        // The first lookup of an id calls findViewById and stores the result; later lookups for
        // that id return the stored view, though a stored null is looked up again.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    public UserProfileActivity() {
        super();
    }
}
