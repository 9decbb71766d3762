/*
 * A non-cancelable guide dialog that sends the user to the crowd feature, with dependencies
 * resolved through Kodein. Callers build it with Companion.newInstance, which stores a PopUpConfig
 * under "data". In onCreateView the dialog inflates its binding, gets a CrowdGuideViewModel from
 * an injected factory, hides the title, observes the view model's events, and hands the stored
 * config to the view model's trigger. The navigate event dismisses the dialog and posts
 * NavigateCrowd on CallbackBus, while the dismiss and close events only dismiss. onResume
 * stretches the window to full width.
 */
package com.torberex.app.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torberex.app.callback.CallbackBus;
import com.torberex.app.callback.CallbackEvent;
import com.torberex.app.databinding.DialogCrowdGuideBinding;
import com.torberex.app.event.EventObserver;
import com.torberex.app.ui.common.viewmodel.CrowdGuideViewModel;
import com.torberex.app.ui.translate.PopUpConfig;
import com.torberex.app.util.ActionAdapter;
import com.torberex.base.mvvm.MVVMFragment;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import n.a.a.h0;
import n.a.a.j0;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

public final class CrowdGuideDialog extends DialogFragment implements KodeinAware {
    /**
     * Reflection handle for the kodein property; entry 0 is handed to the lazy delegate and looked
     * up again in getKodein.
     */
    static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CrowdGuideDialog.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;"))};
    /**
     * Entry point for construction: call Companion.newInstance instead of the constructor, so the
     * config ends up in the arguments.
     */
    public static final Factory Companion = new Factory(null);
    private HashMap viewCache;
    /**
     * Resolved on the first getKodein call, not at construction time.
     */
    private final Lazy kodeinDelegate = org.kodein.di.android.x.a.a(this).a(this, propertyDelegates[0]);

    public static final class Factory {
        private Factory() {
        }

        /**
         * Exists only so the marker-taking form can delegate to the private constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null config fails the parameter check. The config is stored in the fragment arguments,
         * so it is still there when the system recreates the dialog.
         */
        public final CrowdGuideDialog newInstance(PopUpConfig popUpConfig) {
            Intrinsics.checkNotNullParameter(popUpConfig, "popUpConfig");
            CrowdGuideDialog crowdGuideDialog = new CrowdGuideDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", popUpConfig);
            crowdGuideDialog.setArguments(bundle);
            return crowdGuideDialog;
        }
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAware.DefaultImpls.getKodeinContext(this);
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return KodeinAware.DefaultImpls.getKodeinTrigger(this);
    }

    private final void bindViewModel(CrowdGuideViewModel viewModel) {
        CrowdGuideViewModel.Events events = viewModel.getEvents();
        LiveData navigateCrowdEvent = events.getNavigateCrowdEvent();
        Function0<Unit> navigateCrowdAction = () -> {
            navigateCrowdOf(this);
            return Unit.INSTANCE;
        };
        // a dialog is never an MVVMFragment, so the dialog itself serves as lifecycle owner
        boolean isMvvmFragment = (Object) this instanceof MVVMFragment;
        navigateCrowdEvent.observe(isMvvmFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this,
                new EventObserver<>(new ActionAdapter(navigateCrowdAction)));
        LiveData dismissEvent = events.getDismissEvent();
        // The dismiss and close events have the same effect: both simply dismiss the dialog.
        Function0<Unit> dismissAction = () -> {
            dismiss();
            return Unit.INSTANCE;
        };
        dismissEvent.observe(isMvvmFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this,
                new EventObserver<>(new ActionAdapter(dismissAction)));
        LiveData closeEvent = events.getCloseEvent();
        Function0<Unit> closeAction = () -> {
            dismiss();
            return Unit.INSTANCE;
        };
        closeEvent.observe(isMvvmFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this,
                new EventObserver<>(new ActionAdapter(closeAction)));
    }

    /**
     * The dialog is dismissed first, then the NavigateCrowd singleton is posted for any
     * CallbackBus listener.
     */
    private final void navigateCrowdAction() {
        dismiss();
        CallbackBus.post(CallbackEvent.NavigateCrowd.INSTANCE);
    }

    /**
     * Returns null without doing anything when there is no dialog; otherwise it requests
     * FEATURE_NO_TITLE (1) while content has not yet been set, which Window.requestFeature
     * requires.
     */
    private final Unit setupDialogWindow(DialogCrowdGuideBinding binding) {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return null;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(1);
        }
        // Back presses and outside touches no longer dismiss the dialog, so only the view model's
        // dismiss, close and navigate events can close it.
        setCancelable(false);
        return Unit.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogCrowdGuideBinding binding = DialogCrowdGuideBinding.inflate(inflater, container, false);
        n.a.a.k_2 directKodein = n.a.a.p_2.e(this).d();
        h0 typeToken = j0.b(new CrowdGuideFactoryTypeReference());
        // The Kodein binding supplies the factory, so the view model's constructor arguments come
        // from dependency injection.
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) directKodein.b(typeToken, null);
        // Scoped to this dialog, so the same CrowdGuideViewModel is returned if the view is
        // created again.
        ViewModel model = new ViewModelProvider(this, factory).get(CrowdGuideViewModel.class);
        CrowdGuideViewModel viewModel = (CrowdGuideViewModel) model;
        Intrinsics.checkNotNullExpressionValue(binding, "this");
        setupDialogWindow(binding);
        bindViewModel(viewModel);
        Serializable serializable = null;
        Bundle arguments = getArguments();
        // Missing arguments, a missing key, or a value of another type all yield null, and in each
        // of those cases the trigger is left without a config.
        Serializable data = arguments != null ? arguments.getSerializable("data") : null;
        if (data instanceof PopUpConfig) {
            serializable = data;
        }
        PopUpConfig popUpConfig = (PopUpConfig) serializable;
        if (popUpConfig != null) {
            viewModel.getTrigger().setPopUpConfig(popUpConfig);
        }
        binding.setVm(viewModel);
        // Needed so LiveData values used by the layout's bindings refresh while the dialog is
        // active.
        binding.setLifecycleOwner(this);
        Intrinsics.checkNotNullExpressionValue(binding, "DialogCrowdGuideBinding.\u2026is@CrowdGuideDialog\n    }");
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                Intrinsics.checkNotNullExpressionValue(attributes, "attributes");
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the full width
                // and is as tall as its content. This is reapplied on every resume.
                attributes.width = -1;
                attributes.height = -2;
                window.setAttributes(attributes);
            }
        }
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Kodein getKodein() {
        Lazy lazy = this.kodeinDelegate;
        KProperty property = propertyDelegates[0];
        // The lazy resolves the Kodein container on first access and returns the same instance
        // afterward.
        return (Kodein) lazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Static bridge so the navigate lambda can call the private action.
     */
    public static final void navigateCrowdOf(CrowdGuideDialog dialog) {
        dialog.navigateCrowdAction();
    }
}
