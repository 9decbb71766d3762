package com.torberex.app.viewv2.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.torberex.app.R;
import com.torberex.app.callback.Event;
import com.torberex.app.callback.FunctionConsumer;
import com.torberex.app.callback.RxBus;
import com.torberex.app.data.model.UserMode;
import com.torberex.app.databinding.ActivitySettingBinding;
import com.torberex.app.ext.ContextExtensions;
import com.torberex.app.ext.DialogFragmentExt;
import com.torberex.app.ext.FunctionObserver;
import com.torberex.app.ext.NumberValidator;
import com.torberex.app.ext.RxSubscriptions;
import com.torberex.app.ext.ToastUtils;
import com.torberex.app.ext.ViewModelFactoryType;
import com.torberex.app.legacy.ui.drawer.PasswordChangeDialog;
import com.torberex.app.lifecycle.CallbackObserver;
import com.torberex.app.manager.AnalyticsManager;
import com.torberex.app.network.model.Language;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.repository.SessionCache;
import com.torberex.app.repository.UserGuideLocalRepositoryImpl;
import com.torberex.app.repository.UserSettingCache;
import com.torberex.app.ui.auth.AuthActivity;
import com.torberex.app.ui.auth.AuthType;
import com.torberex.app.ui.common.SelectLanguageActivity;
import com.torberex.app.ui.common.model.LanguageDisplayType;
import com.torberex.app.ui.common.model.SelectLanguageParams;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.util.FragmentUtils;
import com.torberex.app.util.SessionUtils;
import com.torberex.app.viewv2.intro.IntroActivity;
import com.torberex.app.viewv2.setting.viewmodels.SettingViewModel;
import com.torberex.base.mvvm.MVVMActivity;
import com.torberex.base.mvvm.MVVMFragment;
import com.torberex.entity.AlertDialogSpec;
import com.torberex.entity.language.LanguageListType;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.kodein.di.aj;
import org.kodein.di.j;
import org.kodein.di.p;

@Metadata(mv = {1, 1, 16}, d1 = "\0x\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\r\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\u000e\u0010\"\u001a\u00020#2\u0006\u0010$\u001a\u00020%J\b\u0010&\u001a\u00020#H\u0002J\b\u0010'\u001a\u00020#H\u0002J\b\u0010(\u001a\u00020#H\u0016J\b\u0010)\u001a\u00020#H\u0002J\b\u0010*\u001a\u00020#H\u0002J\b\u0010+\u001a\u00020#H\u0002J\b\u0010,\u001a\u00020#H\u0002J\"\u0010-\u001a\u00020#2\u0006\u0010.\u001a\u00020\u00052\u0006\u0010/\u001a\u00020\u00052\b\u00100\u001a\u0004\u0018\u000101H\u0014J\u0012\u00102\u001a\u00020#2\b\u00103\u001a\u0004\u0018\u000104H\u0014J\u0012\u00105\u001a\u0002062\b\u00107\u001a\u0004\u0018\u000108H\u0016J\b\u00109\u001a\u00020#H\u0002J\u0012\u0010:\u001a\u00020#2\b\u0010;\u001a\u0004\u0018\u00010<H\u0016J\b\u0010=\u001a\u00020#H\u0002J\u0010\u0010>\u001a\u00020#2\u0006\u0010?\u001a\u000206H\u0002J\b\u0010@\u001a\u00020#H\u0002J\b\u0010A\u001a\u00020#H\u0002J\u0010\u0010B\u001a\u00020#2\u0006\u0010C\u001a\u00020DH\u0002J\b\u0010E\u001a\u00020#H\u0002R\u001b\u0010\u0004\u001a\u00020\u00058BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\b\u0010\t\u001a\u0004\b\u0006\u0010\u0007R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001b\u0010\u0011\u001a\u00020\u00128BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0015\u0010\t\u001a\u0004\b\u0013\u0010\u0014R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082.\u00a2\u0006\u0002\n\0R\u001b\u0010\u0018\u001a\u00020\u00198BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001c\u0010\t\u001a\u0004\b\u001a\u0010\u001bR\u001b\u0010\u001d\u001a\u00020\u001e8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b!\u0010\t\u001a\u0004\b\u001f\u0010 \u00a8\u0006F", d2 = {"Lcom/torberex/app/viewv2/setting/SettingActivity;",
        "Lcom/torberex/base/mvvm/MVVMActivity;", "Lcom/torberex/app/databinding/ActivitySettingBinding;", "()V",
        "colorGray", "", "getColorGray", "()I", "colorGray$delegate", "Lkotlin/Lazy;", "i18nCancel", "",
        "i18nDelAccount", "i18nDelAccountAlert", "i18nDelAccountAlert2", "i18nOK", "i18nSetting", "leaveDialog",
        "Landroidx/appcompat/app/AlertDialog;", "getLeaveDialog", "()Landroidx/appcompat/app/AlertDialog;",
        "leaveDialog$delegate", "trigger", "Lcom/torberex/app/viewv2/setting/viewmodels/SettingViewModel$Trigger;",
        "userGuideLocalRepository", "Lcom/torberex/app/repository/UserGuideLocalRepositoryImpl;",
        "getUserGuideLocalRepository", "()Lcom/torberex/app/repository/UserGuideLocalRepositoryImpl;",
        "userGuideLocalRepository$delegate", "userSettingCache", "Lcom/torberex/app/repository/UserSettingCache;",
        "getUserSettingCache", "()Lcom/torberex/app/repository/UserSettingCache;", "userSettingCache$delegate",
        "addFragment", "", "fragment", "Landroidx/fragment/app/Fragment;", "clearSessionAndProfile", "clearUserInfo",
        "finish", "moveToLicense", "moveToSelectSystemLanguage", "moveToSmsAuthentication", "moveToTerms",
        "onActivityResult", "requestCode", "resultCode", "data", "Landroid/content/Intent;", "onCreate",
        "savedInstanceState", "Landroid/os/Bundle;", "onOptionsItemSelected", "", "item", "Landroid/view/MenuItem;",
        "restartApp", "setTitle", "title", "", "setupToolbar", "showLeaveDialog", "needEmailVerification",
        "showPasswordChangeDialog", "showRestartDialog", "subscribe", "bundle",
        "Lcom/torberex/app/viewv2/setting/viewmodels/SettingViewModel$LiveBundle;", "updateTitle",
        "torberex-android_chinaRelease"})
public final class SettingActivity extends MVVMActivity<ActivitySettingBinding> {
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingActivity.class), "userSettingCache", "getUserSettingCache()Lcom/torberex/app/repository/UserSettingCache;"))};
    private HashMap _$_findViewCache;
    private final String i18nCancel = LangSet.INSTANCE.get("cancel");
    private final String i18nDelAccount = LangSet.INSTANCE.get("del_account");
    private final String i18nDelAccountAlert = LangSet.INSTANCE.get("del_account_alert");
    private final String i18nDelAccountAlert2 = LangSet.INSTANCE.get("del_account_alert2");
    private final String i18nOK = LangSet.INSTANCE.get("ok");
    private final String i18nSetting = LangSet.INSTANCE.get("settings");
    private final Lazy colorGray$delegate = ContextExtensions.bindColor(this, R.color.gray_60);
    private SettingViewModel.Trigger trigger;
    private final Lazy userSettingCache$delegate = p.a(this, aj.a(new UserSettingCacheType()), null).a(this, delegatedProperties[0]);
    private final Lazy leaveDialog$delegate = LazyKt.lazy(() -> {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(this.i18nDelAccount);
        SpannableStringBuilder message = new SpannableStringBuilder(this.i18nDelAccountAlert + this.i18nDelAccountAlert2);
        // The second part of the message is shown in gray.
        message.setSpan(new ForegroundColorSpan(getColorGray()), this.i18nDelAccountAlert.length(),
                this.i18nDelAccountAlert.length() + this.i18nDelAccountAlert2.length(), 33);
        return builder.setMessage(message).setPositiveButton(this.i18nOK, (dialogInterface, which) -> {
            LeaveDialog dialog = new LeaveDialog();
            dialog.setOnLeaveCompleted((Function0<Unit>) () -> {
                clearUserInfo();
                return Unit.INSTANCE;
            });
            DialogFragmentExt.show(this, dialog);
        }).setNegativeButton(this.i18nCancel, null).setCancelable(false).create();
    });
    private final Lazy userGuideLocalRepository$delegate = LazyKt.lazy(() -> new UserGuideLocalRepositoryImpl(getSharedPreferences("com.torberex.app.user.guide", 0)));

    private final int getColorGray() {
        return ((Number) this.colorGray$delegate.getValue()).intValue();
    }

    private final UserSettingCache getUserSettingCache() {
        Lazy lazy = this.userSettingCache$delegate;
        KProperty property = delegatedProperties[0];
        return (UserSettingCache) lazy.getValue();
    }

    private final UserGuideLocalRepositoryImpl getUserGuideLocalRepository() {
        return (UserGuideLocalRepositoryImpl) this.userGuideLocalRepository$delegate.getValue();
    }

    private final AlertDialog getLeaveDialog() {
        return (AlertDialog) this.leaveDialog$delegate.getValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(R.anim.slide_start_enter, R.anim.slide_start_exit);
        setupBinding(R.layout.activity_setting, (Function1<ActivitySettingBinding, Unit>) binding -> {
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) ((j) p.a(this)).a().a(aj.a(new ViewModelFactoryType()), null);
            SettingViewModel viewModel = new ViewModelProvider(this, factory).get(SettingViewModel.class);
            trigger = viewModel.getTrigger();
            subscribe(viewModel.getBundle());
            binding.setVm(viewModel);
            return Unit.INSTANCE;
        });
        CompositeDisposable disposables = RxBus.INSTANCE.getDisposables(this);
        Disposable subscribe = RxBus.INSTANCE.getPublisher().ofType(Event.SmsAuthVerified.class).subscribe(new FunctionConsumer((Function1<Event.SmsAuthVerified, Unit>) event -> {
            trigger.onPhoneVerified();
            return Unit.INSTANCE;
        }));
        RxSubscriptions.addTo(disposables, subscribe);
        setupToolbar();
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(charSequence);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Integer valueOf = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        if (valueOf == null || valueOf.intValue() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            updateTitle();
            return true;
        }
        finish();
        return true;
    }

    public final void addFragment(Fragment fragment) {
        FragmentUtils.addFragment(this, fragment, R.id.container);
    }

    private final void setupToolbar() {
        setSupportActionBar(((ActivitySettingBinding) getBinding()).toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        getSupportFragmentManager().addOnBackStackChangedListener(() -> updateTitle());
        setTitle((CharSequence) this.i18nSetting);
    }

    private final void updateTitle() {
        String string;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager.getBackStackEntryCount() != 0) {
            Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.container);
            string = findFragmentById instanceof BaseSettingFragment ? ((BaseSettingFragment) findFragmentById).getTitle() : this.i18nSetting;
        } else {
            string = this.i18nSetting;
        }
        setTitle((CharSequence) string);
    }

    private final void subscribe(SettingViewModel.LiveBundle bundle) {
        bundle.getUserSettings().observe((Object) this instanceof MVVMFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this, (Observer) new FunctionObserver(new UserSettingsSetter(getUserSettingCache())));
        bundle.getShowLeaveDialog().observe((Object) this instanceof MVVMFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this, (Observer) new CallbackObserver((Function1<Boolean, Unit>) needEmailVerification -> {
            showLeaveDialog(needEmailVerification);
            return Unit.INSTANCE;
        }));
        bundle.getMoveToLicense().observe((Object) this instanceof MVVMFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this, (Observer) new CallbackObserver((Function1) new RxSubscriptions.ActionAdapter((Function0<Unit>) () -> {
            moveToLicense();
            return Unit.INSTANCE;
        })));
        bundle.getMoveToTerms().observe((Object) this instanceof MVVMFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this, (Observer) new CallbackObserver((Function1) new RxSubscriptions.ActionAdapter((Function0<Unit>) () -> {
            moveToTerms();
            return Unit.INSTANCE;
        })));
        bundle.getShowPasswordChangeDialog().observe((Object) this instanceof MVVMFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this, (Observer) new CallbackObserver((Function1) new RxSubscriptions.ActionAdapter((Function0<Unit>) () -> {
            showPasswordChangeDialog();
            return Unit.INSTANCE;
        })));
        bundle.getMoveToPushSetting().observe((Object) this instanceof MVVMFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this, (Observer) new CallbackObserver((Function1<Unit, Unit>) unit -> {
            addFragment(PushSettingFragment.Companion.newInstance());
            return Unit.INSTANCE;
        }));
        bundle.getToastMessage().observe((Object) this instanceof MVVMFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this, (Observer) new CallbackObserver((Function1<CharSequence, Unit>) message -> {
            ToastUtils.toastL(this, message);
            return Unit.INSTANCE;
        }));
        bundle.getMoveToSmsAuthentication().observe((Object) this instanceof MVVMFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this, (Observer) new CallbackObserver((Function1) new RxSubscriptions.ActionAdapter((Function0<Unit>) () -> {
            moveToSmsAuthentication();
            return Unit.INSTANCE;
        })));
        bundle.getClearSessionAndProfile().observe((Object) this instanceof MVVMFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this, (Observer) new CallbackObserver((Function1) new RxSubscriptions.ActionAdapter((Function0<Unit>) () -> {
            clearSessionAndProfile();
            return Unit.INSTANCE;
        })));
        bundle.getMoveToSelectSystemLanguage().observe((Object) this instanceof MVVMFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this, (Observer) new CallbackObserver((Function1) new RxSubscriptions.ActionAdapter((Function0<Unit>) () -> {
            moveToSelectSystemLanguage();
            return Unit.INSTANCE;
        })));
        bundle.getShowRestartDialog().observe((Object) this instanceof MVVMFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this, (Observer) new CallbackObserver((Function1) new RxSubscriptions.ActionAdapter((Function0<Unit>) () -> {
            showRestartDialog();
            return Unit.INSTANCE;
        })));
    }

    private final void showLeaveDialog(boolean needEmailVerification) {
        if (needEmailVerification) {
            AlertDialogSpec spec = new AlertDialogSpec.Builder().message((CharSequence) LangSet.INSTANCE.get("del_account_email")).positiveText(LangSet.INSTANCE.get("ok")).build();
            ContextExtensions.showDialog(this, spec);
            return;
        }
        MyProfile instance = MyProfile.getInstance();
        if (instance.isNoPassword()) {
            AlertDialogSpec spec = new AlertDialogSpec.Builder().message((CharSequence) LangSet.INSTANCE.get("del_account_pw1")).positiveText(LangSet.INSTANCE.get("ok")).positiveClicked((Function0<Unit>) () -> {
                new PasswordChangeDialog(this).show();
                return Unit.INSTANCE;
            }).build();
            ContextExtensions.showDialog(this, spec);
            return;
        }
        AlertDialog leaveDialog = getLeaveDialog();
        AlertDialog dialogToShow;
        if (!leaveDialog.isShowing()) {
            dialogToShow = leaveDialog;
        } else {
            dialogToShow = null;
        }
        if (dialogToShow != null) {
            dialogToShow.show();
        }
    }

    private final void moveToLicense() {
        OssLicensesMenuActivity.setActivityTitle(LangSet.INSTANCE.get("open_source_license"));
        startActivity(new Intent(this, OssLicensesMenuActivity.class));
    }

    private final void moveToTerms() {
        addFragment(new TermsFragment());
    }

    private final void showPasswordChangeDialog() {
        new PasswordChangeDialog(this).show();
    }

    private final void moveToSmsAuthentication() {
        startActivity(AuthActivity.Companion.createIntent(this, AuthType.VerifyPhone));
    }

    private final void clearSessionAndProfile() {
        AnalyticsManager.logEvent$default(AnalyticsManager.INSTANCE, "sign_out", null, 2, null);
        SessionCache.getInstance().clear();
        getUserSettingCache().clear();
        getUserGuideLocalRepository().clear();
        DisplayUtils displayUtils = DisplayUtils.INSTANCE;
        SettingActivity settingActivity = this;
        displayUtils.clear(settingActivity);
        MyProfile instance = MyProfile.getInstance();
        UserMode userMode = instance.getUserMode();
        MyProfile instance2 = MyProfile.getInstance();
        Language systemLanguage = instance2.getSystemLanguage();
        MyProfile.getInstance().clear();
        MyProfile.getInstance().setDataAsGuest(userMode, systemLanguage);
        RxBus.send(Event.SignedOut.INSTANCE);
        finish();
    }

    private final void moveToSelectSystemLanguage() {
        startActivityForResult(SelectLanguageActivity.Companion.createIntent(this, new SelectLanguageParams(LanguageListType.LANGUAGE_SET_SUPPORT, LanguageDisplayType.Origin, LangSet.INSTANCE.get("system_language"), false)), 8);
    }

    private final void showRestartDialog() {
        AlertDialogSpec spec = new AlertDialogSpec.Builder().title(LangSet.INSTANCE.get("primary_lang")).message((CharSequence) DisplayUtils.INSTANCE.formatMessage(this, LangSet.INSTANCE.get("noti_change_lang"))).positiveText(LangSet.INSTANCE.get("restart")).positiveClicked((Function0<Unit>) () -> {
            restartApp();
            return Unit.INSTANCE;
        }).negativeText(LangSet.INSTANCE.get("later")).build();
        ContextExtensions.showDialog(this, spec);
    }

    private final void restartApp() {
        Intent intent = new Intent(this, IntroActivity.class);
        intent.addFlags(268468224);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 8 is the system language picker.
        if (requestCode == 8) {
            SettingActivity settingActivity = resultCode == -1 ? this : null;
            if (!(settingActivity == null || intent == null)) {
                Integer valueOf = Integer.valueOf(intent.getIntExtra("id", 0));
                Integer number = NumberValidator.isValid(valueOf) ? valueOf : null;
                if (number != null) {
                    settingActivity.trigger.setSystemLanguage(number.intValue());
                }
            }
        }
    }

    private final void clearUserInfo() {
        MyProfile.getInstance().clear();
        DisplayUtils displayUtils = DisplayUtils.INSTANCE;
        SettingActivity settingActivity = this;
        displayUtils.clear(settingActivity);
        RxBus.send(Event.SignedOut.INSTANCE);
        SessionUtils.INSTANCE.onSessionCleared(settingActivity);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        RxBus.send(Event.SettingClosed.INSTANCE);
        overridePendingTransition(R.anim.slide_end_enter, R.anim.slide_end_exit);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
