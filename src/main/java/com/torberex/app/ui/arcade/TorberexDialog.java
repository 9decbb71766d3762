/*
 * Shows an arcade dialog whose content is a data-bound layout driven by an ArcadeViewModel.
 * onCreateView inflates the binding, gets the view model through a factory resolved for this
 * fragment and hands it the AlertDialogSpec given to the constructor. It then subscribes to the
 * view model's result and error events, and either one dismisses the dialog. The Kodein container
 * comes from a lazy delegate created at construction and is only resolved when getKodein is first
 * called.
 */
package com.torberex.app.ui.arcade;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torberex.app.databinding.TorberexDialogBinding;
import com.torberex.app.event.EventObserver;
import com.torberex.base.mvvm.MVVMFragment;
import com.torberex.entity.AlertDialogSpec;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import n.a.a.j0;
import n.a.a.p_2;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

public final class TorberexDialog extends DialogFragment implements KodeinAware {
    /**
     * Delegate created in the constructor; a Kotlin Lazy computes its value on the first getValue
     * call and returns the same value afterwards.
     */
    private final Lazy kodein;
    /**
     * Spec supplied by the caller and pushed into the view model each time the view is created, so
     * a recreated view gets the same spec.
     */
    private final AlertDialogSpec spec;
    /**
     * Stays null unless something fills it, which is why clearFindViewByIdCache checks for null
     * first.
     */
    private HashMap findViewCache;

    // Property metadata handed to the delegate that provides the kodein instance
    static final KProperty[] kodeinProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.b(TorberexDialog.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;"))};

    public TorberexDialog(AlertDialogSpec spec) {
        this.spec = spec;
        // The first metadata entry tells the delegate which property it backs.
        this.kodein = org.kodein.di.android.x.a.a(this).a(this, kodeinProperties[0]);
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAware.DefaultImpls.a(this);
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return KodeinAware.DefaultImpls.b(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TorberexDialogBinding binding = TorberexDialogBinding.inflate(inflater, container, false);

        ViewModelProvider.Factory factory = p_2.e(this).d().b(j0.b(new ArcadeViewModelFactory()), null);
        // ViewModelProvider keyed to this fragment returns the same ArcadeViewModel across view
        // recreations while the fragment lives; the factory is only consulted when none exists
        // yet.
        ViewModel viewModel = new ViewModelProvider(this, factory).get(ArcadeViewModel.class);

        ArcadeViewModel arcadeViewModel = (ArcadeViewModel) viewModel;

        // setSpec runs before the binding receives the view model, so the layout starts from a
        // view model that already holds the spec.
        arcadeViewModel.setSpec(spec);
        // Either event closes the dialog
        {
            LiveData resultData = arcadeViewModel.getResultEvent();
            class DismissOnResultObserver extends Lambda implements Function1 {
                DismissOnResultObserver() {
                    super(1);
                }

                /**
                 * Nothing is dismissed when Q3 yields null; the Unit payload carries no data and
                 * is ignored.
                 */
                public final void dismissDialog(Unit unit) {
                    Dialog dialog = TorberexDialog.this.Q3();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                /**
                 * Casts the payload to Unit and returns Unit.INSTANCE, because a Function1 must
                 * return a value.
                 */
                @Override
                public Object invoke(Object value) {
                    dismissDialog((Unit) value);
                    return Unit.INSTANCE;
                }
            }

            DismissOnResultObserver dismissOnResult = new DismissOnResultObserver();
            // LiveData stops calling the observer once this owner is destroyed, so no dismissal is
            // attempted after that.
            LifecycleOwner owner = ((Object) this instanceof MVVMFragment) ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this;
            resultData.observe(owner, new EventObserver(dismissOnResult));
        }
        {
            LiveData errorData = arcadeViewModel.getErrorEvent();
            class DismissOnErrorObserver extends Lambda implements Function1 {
                DismissOnErrorObserver() {
                    super(1);
                }

                public final void dismissDialog(Unit unit) {
                    Dialog dialog = TorberexDialog.this.Q3();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                @Override
                public Object invoke(Object value) {
                    dismissDialog((Unit) value);
                    return Unit.INSTANCE;
                }
            }

            // The error path uses the same dismissal logic as the result path; only the observed
            // LiveData differs.
            DismissOnErrorObserver dismissOnError = new DismissOnErrorObserver();
            LifecycleOwner owner = ((Object) this instanceof MVVMFragment) ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this;
            errorData.observe(owner, new EventObserver(dismissOnError));
        }
        binding.setViewModel(arcadeViewModel);
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        Dialog dialog = this.Q3();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window and the dialog both get feature 1; Window.requestFeature is only
                // accepted before the window's content has been set.
                window.requestFeature(1);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            dialog.requestWindowFeature(1);
        }

        View root = binding.x();
        return root;
    }

    @Override
    public Kodein getKodein() {
        Lazy lazy = this.kodein;
        KProperty property = kodeinProperties[0];
        // The first call resolves the delegate; later calls return the cached Kodein.
        return (Kodein) lazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so that no cached view lookups outlive the destroyed
        // view.
        this.clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }
}
