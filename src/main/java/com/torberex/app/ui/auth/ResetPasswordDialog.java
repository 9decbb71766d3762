/*
 * Asks for a password reset in an AlertDialog whose content is a data-bound layout backed by
 * ResetPasswordViewModel. S3 builds the dialog from localized LangSet strings and calls
 * createContentView. That method gets the view model, stores its trigger and subscribes to the
 * toast and dismiss events. onStart then takes over the confirm button's click so that
 * confirmation goes through the trigger, and the view model's dismiss event decides when the
 * dialog closes.
 */
package com.torberex.app.ui.auth;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torberex.app.databinding.ResetPasswordDialogBinding;
import com.torberex.app.event.EventObserver;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.auth.viewmodel.ResetPasswordViewModel;
import com.torberex.app.util.ActionObserver;
import com.torberex.app.util.AuthNavigator;
import com.torberex.app.util.ContextUtils;
import com.torberex.base.mvvm.MVVMFragment;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;

import n.a.a.j0;
import n.a.a.p_2;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

public final class ResetPasswordDialog extends DialogFragment implements KodeinAware {
    /**
     * Set only in createContentView and null until S3 has built the content, so the click handler
     * added in onStart depends on S3 having run first.
     */
    private ResetPasswordViewModel.ResetPasswordTrigger trigger;
    private final Lazy kodein;
    private HashMap findViewCache;
    /**
     * Metadata for the single kodein property, passed to the delegate in the constructor.
     */
    static final KProperty[] kodeinProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.b(ResetPasswordDialog.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;"))};


    /**
     * Takes no arguments, as Android needs a public no-argument constructor to recreate a
     * fragment.
     */
    public ResetPasswordDialog() {
        this.kodein = org.kodein.di.android.x.a.a(this).a(this, kodeinProperties[0]);
    }

    private View createContentView() {
        Context context = this.requireContext();

        // Inflated without a parent, because the view is handed to the dialog builder and not to a
        // container.
        ResetPasswordDialogBinding binding = ResetPasswordDialogBinding.inflate(ContextUtils.getLayoutInflater(context));

        ViewModelProvider.Factory factory = p_2.e(this).d().b(j0.b(new ResetPasswordViewModelFactory()), null);
        // Scoped to this fragment, so a repeated S3 call while the fragment lives gets the same
        // view model and trigger.
        ViewModel viewModel = new ViewModelProvider(this, factory).get(ResetPasswordViewModel.class);

        ResetPasswordViewModel resetPasswordViewModel = (ResetPasswordViewModel) viewModel;

        trigger = resetPasswordViewModel.getTrigger();
        observeViewModel(resetPasswordViewModel);

        binding.setViewModel(resetPasswordViewModel);
        // The fragment itself is the owner here, so LiveData updates in the layout follow the
        // fragment's lifecycle and not a view lifecycle.
        binding.setLifecycleOwner(this);

        View root = binding.x();
        return root;
    }

    private final void observeViewModel(ResetPasswordViewModel resetPasswordViewModel) {
        {
            LiveData toastData = resetPasswordViewModel.getToastMessage();

            ToastMessageObserver toastObserver = new ToastMessageObserver(this);
            LifecycleOwner owner = (Object) this instanceof MVVMFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this;

            // Each toast event's String payload is shown through AuthNavigator.showToast for this
            // dialog.
            toastData.observe(owner, new EventObserver(toastObserver));

        }
        {
            LiveData dismissData = resetPasswordViewModel.getEvents().getDismissEvent();


            DismissObserver dismissObserver = new DismissObserver(this);
            LifecycleOwner owner = (Object) this instanceof MVVMFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this;
            // DismissObserver takes no argument, so ActionObserver sits between it and
            // EventObserver.
            dismissData.observe(owner, new EventObserver(new ActionObserver(dismissObserver)));
        }
    }

    /**
     * Function reference bound to the dialog as its receiver. getName, getOwner and getSignature
     * describe AuthNavigator.showToast for Kotlin reflection, while invoke makes the actual call.
     */
    private static final class ToastMessageObserver extends FunctionReference implements Function1 {
        ToastMessageObserver(ResetPasswordDialog dialog) {
            super(1, dialog);
        }

        @Override
        public final String getName() {
            return "showToast";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.c(AuthNavigator.class, "torberex-android_chinaRelease");
        }

        @Override
        public final String getSignature() {
            return "showToast(Landroidx/fragment/app/Fragment;Ljava/lang/String;)V";
        }

        public final void showMessage(String message) {
            AuthNavigator.showToast((ResetPasswordDialog) this.receiver, message);
        }

        /**
         * Casts the payload to String; a value of any other type would throw ClassCastException.
         */
        @Override
        public Object invoke(Object value) {
            this.showMessage((String) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound reference to this dialog's dismiss(); invoke calls DialogFragment.dismiss on the
     * stored receiver.
     */
    private static final class DismissObserver extends FunctionReference implements Function0 {
        DismissObserver(ResetPasswordDialog dialog) {
            super(0, dialog);
        }

        @Override
        public final String getName() {
            return "dismiss";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.b(ResetPasswordDialog.class);
        }

        @Override
        public final String getSignature() {
            return "dismiss()V";
        }

        public final void dismissDialog() {
            ((ResetPasswordDialog) this.receiver).dismiss();
        }

        @Override
        public Object invoke() {
            this.dismissDialog();
            return Unit.INSTANCE;
        }
    }

    @Override
    public Dialog S3(Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached when the dialog is built.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
        builder.v(LangSet.INSTANCE.get("forgot"));
        builder.w(this.createContentView());
        // Both labelled entries are given a null listener here; the confirm handling is attached
        // later, in onStart.
        builder.s(LangSet.INSTANCE.get("confirm"), null);
        builder.n(LangSet.INSTANCE.get("cancel"), null);
        AlertDialog alertDialog = builder.b();
        return alertDialog;
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAware.DefaultImpls.a(this);
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return KodeinAware.DefaultImpls.b(this);
    }


    /**
     * Static accessor used by the click listener; it returns the field as it is, which can be
     * null.
     */
    public static final ResetPasswordViewModel.ResetPasswordTrigger getTrigger(ResetPasswordDialog dialog) {
        ResetPasswordViewModel.ResetPasswordTrigger dialogTrigger = dialog.trigger;
        return dialogTrigger;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.Q3();
        // If Q3 yields anything other than an AlertDialog, the default click handling stays in
        // place.
        AlertDialog alertDialog = dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
        if (alertDialog != null) {
            // Replace the positive button's handler so the dialog stays open until the trigger closes it
            Button positiveButton = alertDialog.e(-1);
            // If there is no such button, nothing is replaced.
            if (positiveButton != null) {
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Only calls confirm, so the dialog stays open until the view model's
                        // dismiss event arrives.
                        getTrigger(ResetPasswordDialog.this).confirm();
                    }
                });
            }
        }
    }

    @Override
    public Kodein getKodein() {
        Lazy lazy = this.kodein;
        KProperty property = kodeinProperties[0];
        // Resolves the lazy delegate on the first call and returns the same Kodein afterwards.
        return (Kodein) lazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears any cached view lookups once the view is gone.
        this.clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }
}
