/*
 * Shows an account-deletion confirmation dialog backed by a data-bound LeaveViewModel.
 * onCreateDialog builds an AlertDialog with a cancel button, a positive button with no listener,
 * and the view from createContentView. That view also obtains the view model through a
 * Kodein-supplied factory and observes its leave, toast and alert events. onStart then attaches
 * the positive button's listener, which calls the trigger's leave. When a leave event is observed,
 * leaved hides the keyboard, dismisses the dialog and runs the callback given to withOnLeave, if
 * any.
 */
package com.torberex.app.viewv2.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.torberex.app.R;
import com.torberex.app.databinding.DialogLeaveBinding;
import com.torberex.app.event.EventObserver;
import com.torberex.app.ext.ActionObserver;
import com.torberex.app.ext.AuthNavigator;
import com.torberex.app.ext.ContentIdParser;
import com.torberex.app.util.KeyboardUtil;
import com.torberex.app.viewv2.setting.viewmodel.LeaveViewModel;
import com.torberex.base.mvvm.MVVMFragment;
import com.torberex.entity.AlertDialogSpec;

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

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypesKt;
import org.kodein.di.android.x.ClosestKt;

public final class LeaveDialog extends DialogFragment implements KodeinAware {
    /**
     * Property metadata for the kodein delegate, passed to provideDelegate on the kodein field and
     * read again in getKodein.
     */
    static final KProperty[] kodeinProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaveDialog.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;"))};

    /**
     * Null until createContentView assigns it from the view model; the positive-button listener
     * from onStart dereferences it.
     */
    public LeaveViewModel.LeaveTrigger trigger;
    private DialogLeaveBinding binding;
    /**
     * Optional; stays null unless withOnLeave is called, in which case leaved skips it.
     */
    private Function0<Unit> onLeaveCallback;
    /**
     * Resolves the Kodein container closest to this fragment, lazily on first use of getKodein.
     */
    private final Lazy kodein$delegate = ClosestKt.closestKodein(this).provideDelegate(this, kodeinProperties[0]);
    /**
     * Localized button and title texts, each resolved lazily by its key on first read in
     * onCreateDialog.
     */
    private final Lazy deleteAccountText = ContentIdParser.lazyLangSet("del_account");
    private final Lazy cancelText = ContentIdParser.lazyLangSet("cancel");
    private final Lazy dropOutText = ContentIdParser.lazyLangSet("my_drop_out");
    private HashMap cachedViews;

    private final View createContentView() {
        // Inflated with a null parent because the AlertDialog, not a container, hosts this view.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.dialog_leave, null, false);
        DialogLeaveBinding dialogBinding = (DialogLeaveBinding) viewDataBinding;
        this.binding = dialogBinding;
        ViewModelProvider.Factory factory = KodeinAwareKt.getDirect(this).getDkodein().Instance(TypesKt.TT(new ViewModelFactoryTypeToken()), null);
        // The provider is scoped to this fragment, so the same LeaveViewModel instance is returned
        // for it on repeated calls.
        LeaveViewModel viewModel = (LeaveViewModel) new ViewModelProvider(this, factory).get(LeaveViewModel.class);
        this.trigger = viewModel.getTrigger();
        LeaveViewModel.LeaveEvents events = viewModel.getEvents();

        LiveData leaveEvent = events.getLeaveEvent();
        // Function-reference object that forwards to the private leaved method on the receiver
        // passed to its constructor; the name and signature describe leaved for Kotlin reflection.
        final class LeavedReference extends FunctionReference implements Function0 {
            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                ((LeaveDialog) receiver).leaved();
            }

            LeavedReference(LeaveDialog dialog) {
                super(0, dialog);
            }

            @Override
            public final String getName() {
                return "leaved";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(LeaveDialog.class);
            }

            @Override
            public final String getSignature() {
                return "leaved()V";
            }
        }
        LeavedReference leavedReference = new LeavedReference(this);
        // Observes with the view lifecycle owner when this object is an MVVMFragment; otherwise it
        // observes with the fragment itself.
        leaveEvent.observe((Object) this instanceof MVVMFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this, new EventObserver<>(new ActionObserver(leavedReference)));

        LiveData toastEvent = events.getToastEvent();
        // Wraps the one-argument AuthNavigator.showToast, passing this dialog and the toast text
        // it receives.
        final class ShowToastReference extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object value) {
                run((String) value);
                return Unit.INSTANCE;
            }

            public final void run(String p1) {
                AuthNavigator.showToast((LeaveDialog) receiver, p1);
            }

            ShowToastReference(LeaveDialog dialog) {
                super(1, dialog);
            }

            @Override
            public final String getName() {
                return "showToast";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                // The owner is the Kotlin package holding showToast, not this class, because
                // showToast is a top-level function.
                return Reflection.getOrCreateKotlinPackage(AuthNavigator.class, "torberex-android_chinaRelease");
            }

            @Override
            public final String getSignature() {
                return "showToast(Landroidx/fragment/app/Fragment;Ljava/lang/String;)V";
            }
        }
        ShowToastReference showToastReference = new ShowToastReference(this);
        toastEvent.observe((Object) this instanceof MVVMFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this, new EventObserver<>(showToastReference));

        LiveData alertEvent = events.getAlertEvent();
        // Wraps AuthNavigator.showAlert, casting each received value to an AlertDialogSpec before
        // showing it from this dialog.
        final class ShowAlertReference extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object value) {
                run((AlertDialogSpec) value);
                return Unit.INSTANCE;
            }

            public final void run(AlertDialogSpec p1) {
                AuthNavigator.showAlert((LeaveDialog) receiver, p1);
            }

            ShowAlertReference(LeaveDialog dialog) {
                super(1, dialog);
            }

            @Override
            public final String getName() {
                return "showAlert";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinPackage(AuthNavigator.class, "torberex-android_chinaRelease");
            }

            @Override
            public final String getSignature() {
                return "showAlert(Landroidx/fragment/app/Fragment;Lcom/torberex/entity/AlertDialogSpec;)V";
            }
        }
        ShowAlertReference showAlertReference = new ShowAlertReference(this);
        alertEvent.observe((Object) this instanceof MVVMFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this, new EventObserver<>(showAlertReference));

        // Setting the view model and lifecycle owner lets LiveData bound in the layout refresh
        // while this fragment is active.
        dialogBinding.setViewModel(viewModel);
        dialogBinding.setLifecycleOwner(this);
        View root = dialogBinding.getRoot();
        return root;
    }

    private final String getCancelText() {
        return (String) this.cancelText.getValue();
    }

    private final String getDeleteAccountText() {
        return (String) this.deleteAccountText.getValue();
    }

    private final String getDropOutText() {
        return (String) this.dropOutText.getValue();
    }

    /**
     * Needs binding, so it must run after createContentView. The keyboard is hidden before
     * dismissal, and the callback runs last.
     */
    private final void leaved() {
        KeyboardUtil keyboardUtil = KeyboardUtil.INSTANCE;
        Context requireContext = requireContext();
        ViewDataBinding viewDataBinding = this.binding;
        keyboardUtil.hideKeyboard(requireContext, viewDataBinding.getRoot());
        dismiss();
        Function0<Unit> callback = this.onLeaveCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public void clearCachedViews() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Kodein getKodein() {
        Lazy lazy = this.kodein$delegate;
        KProperty property = kodeinProperties[0];
        return (Kodein) lazy.getValue();
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAware.DefaultImpls.getKodeinContext(this);
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return KodeinAware.DefaultImpls.getKodeinTrigger(this);
    }

    /**
     * Returns null until createContentView has run.
     */
    public final LeaveViewModel.LeaveTrigger getTrigger() {
        return this.trigger;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive button gets a null listener here, and the real one is set in onStart. A
        // listener set through the builder would close the dialog on every tap, but this way the
        // dialog closes only through leaved.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Theme_Torberex_Dialog_NoTitle);
        builder.setTitle(getDeleteAccountText());
        builder.setNegativeButton(getCancelText(), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Cancel closes the dialog without touching the view model or the leave callback.
                LeaveDialog.this.dismiss();
            }
        });
        builder.setPositiveButton(getDropOutText(), null);
        builder.setView(createContentView());
        AlertDialog alertDialog = builder.create();
        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Stretches the dialog to the full window width (-1 is MATCH_PARENT) and sizes its
                // height to the content (-2 is WRAP_CONTENT).
                window.setLayout(-1, -2);
            }
            ((AlertDialog) dialog).getButton(-1).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The listener replaces the positive button's (-1 is BUTTON_POSITIVE) default
                    // click behaviour. It does not dismiss; leaved dismisses once a leave event is
                    // observed.
                    LeaveDialog.this.getTrigger().leave();
                }
            });
        }
    }

    /**
     * Replaces any earlier callback and returns this dialog so calls can be chained before it is
     * shown.
     */
    public final LeaveDialog withOnLeave(Function0<Unit> func) {
        this.onLeaveCallback = func;
        return this;
    }
}
