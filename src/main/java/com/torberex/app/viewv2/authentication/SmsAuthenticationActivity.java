/*
 * Hosts an SMS phone-authentication screen built on a data-bound layout and a
 * SmsAuthenticationViewModel. onCreate reads the FROM_SIGN_UP flag, binds the layout, gets the
 * view model through a factory, subscribes to its outputs and keeps its trigger. Events from the
 * view model come back through observer objects, and the static access$ methods expose the private
 * dialog, trigger and handlers to code outside the class. The handlers either store a new phone in
 * the shared MyProfile or mark success and close the screen. finish then decides whether only this
 * screen closes or the whole task does.
 */
package com.torberex.app.viewv2.authentication;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.torberex.app.R;
import com.torberex.app.base.MVVMActivity;
import com.torberex.app.databinding.ActivitySmsAuthBinding;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.Phone;
import com.torberex.app.observer.EventObserver;
import com.torberex.app.ui.DisplayUtil;
import com.torberex.app.util.AppUtils;
import com.torberex.app.util.ObserverWrapper;
import com.torberex.app.viewv2.authentication.viewmodels.SmsAuthenticationViewModel;

import h.c.a.p;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * 1. 전화번호 변경, 휴대폰 인증, 회원가입용
 * 3. arguments
 *      - FROM_SIGN_UP 회원가입 여부
 */
public final class SmsAuthenticationActivity extends MVVMActivity<ActivitySmsAuthBinding> {

    /**
     * Property-reference table for the lazy reset dialog; getResetDialog reads entry 0.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SmsAuthenticationActivity.class),
                    "resetDialog", "getResetDialog()Landroidx/appcompat/app/AlertDialog;"))};

    public static final Companion Companion = new Companion(null);

    /**
     * The reset dialog is not built at construction, only on the first getResetDialog call.
     */
    private final Lazy resetDialog$delegate = LazyKt.lazy(new e_2(this));

    /**
     * Set once in onCreate from the intent extra; it is false when the extra is absent.
     */
    private boolean isFromSignUp;
    /**
     * Becomes true only in onAuthSuccess, before finish runs, so finish takes the plain path.
     */
    private boolean isAuthSuccess;
    /**
     * Assigned in onCreate after subscribeUI; before that, access$getTrigger$p throws.
     */
    private SmsAuthenticationViewModel.Trigger trigger;
    /**
     * Supplies the Boolean that onSupportNavigateUp returns.
     */
    private final Function0<Boolean> finishWithReturnTrue = new c_2(this);

    // Accessors used by the dialog and observer lambdas
    public static final AlertDialog access$getResetDialog$p(SmsAuthenticationActivity activity) {
        return activity.getResetDialog();
    }

    /**
     * Throws instead of returning null when the trigger has not been set yet.
     */
    public static final SmsAuthenticationViewModel.Trigger access$getTrigger$p(SmsAuthenticationActivity activity) {
        SmsAuthenticationViewModel.Trigger trigger = activity.trigger;
        if (trigger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trigger");
            throw null;
        }
        return trigger;
    }

    @Override
    public void finish() {
        DisplayUtil.INSTANCE.hideKeyboard(this, (View)getBinding().inputView);
        // The slide-down exit pairs with the slide-up entry set in onCreate.
        overridePendingTransition(R.anim.slide_down, R.anim.no_change);
        // During sign-up without a successful authentication, finishAffinity also closes the
        // activities below this one in the same task. In every other case only this activity
        // closes.
        if (isFromSignUp && !isAuthSuccess) {
            finishAffinity();
        } else {
            super.finish();
        }
    }

    /**
     * 초기화
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_up, R.anim.no_change);
        isFromSignUp = getIntent().getBooleanExtra("FROM_SIGN_UP", false);

        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_auth);
        binding.setLifecycleOwner(this);
        ActivitySmsAuthBinding activityBinding = (ActivitySmsAuthBinding)binding;

        // ViewModelProviders keeps the view model tied to this activity, so it survives
        // configuration changes. A custom factory creates it.
        SmsAuthenticationViewModel viewModel = (SmsAuthenticationViewModel) (ViewModelProviders.of(this, p.a(this).a().b(h.c.a.T.a(new l()), null))).get(SmsAuthenticationViewModel.class);
        this.subscribeUI(viewModel);
        this.trigger = viewModel.getTrigger();
        activityBinding.setViewModel(viewModel);
        // initView reads getBinding(), so setBinding must come first.
        setBinding(activityBinding);
        initView(getBinding());
    }

    @Override
    public boolean onSupportNavigateUp() {
        return (Boolean)this.finishWithReturnTrue.invoke();
    }

    public static final void access$onAuthSuccess(SmsAuthenticationActivity activity, Pair<String, String> data) {
        activity.onAuthSuccess(data);
    }

    public static final void access$updatePhoneInfo(SmsAuthenticationActivity activity, Phone phone) {
        activity.updatePhoneInfo(phone);
    }

    private final void initView(ActivitySmsAuthBinding binding) {
        // The toolbar with the clear icon is set up only outside sign-up; during sign-up it is
        // left as laid out.
        if (!isFromSignUp) {
            AppUtils.initToolbar(this, binding.toolbar, "", R.drawable.ic_clear_black_24dp);
        }
    }

    /**
     * 이벤트 등록
     */
    private final void subscribeUI(SmsAuthenticationViewModel vm) {
        // View state and input state go through ObserverWrapper. The reset-dialog, auth-success
        // and phone-update streams go through EventObserver. All five are bound to this activity's
        // lifecycle.
        SmsAuthenticationViewModel.Outputs outputs = vm.getOutputs();

        outputs.getViewState().observe(this,
                new ObserverWrapper(
                        new f_2(this)));

        outputs.getInputState().observe(this,
                new ObserverWrapper(
                        new g_2(this)));

        outputs.getResetDialogEvent()
                .observe(this,
                new EventObserver(
                        new h_2(this)));

        outputs.getAuthSuccessEvent()
                .observe(this,
                        new EventObserver(
                                new i_2(this)
                        ));

        outputs.getPhoneUpdateEvent()
                .observe(this,
                new EventObserver(
                        new k_2(this)));
    }

    /**
     * 전화번호 변경
     */
    private final void updatePhoneInfo(Phone phone) {
        // Writes into the process-wide MyProfile instance; the check throws if getInstance returns
        // null.
        MyProfile profile = MyProfile.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(profile, "MyProfile.getInstance()");
        profile.setPhone(phone);
    }

    private final void onAuthSuccess(Pair<String, String> data) {
        isAuthSuccess = true;
        // -1 is Activity.RESULT_OK. isAuthSuccess is set first so that finish calls super.finish
        // instead of finishAffinity.
        setResult(-1);
        finish();
    }

    private final AlertDialog getResetDialog() {
        Lazy delegate = this.resetDialog$delegate;
        KProperty property = $$delegatedProperties[0];
        // The property reference is not used for the lookup. The Lazy builds the dialog once and
        // returns that same instance afterwards.
        return (AlertDialog)delegate.getValue();
    }

    /**
     * Holds no members; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
