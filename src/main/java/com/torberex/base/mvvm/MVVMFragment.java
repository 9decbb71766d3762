/*
 * Keeps a data binding for the life of a fragment's view. inflateBinding inflates the layout, ties
 * the binding to the view lifecycle owner, stores it, runs the caller's block on it, and returns
 * the root view. onDestroyView drops the binding. After that, getBinding throws
 * IllegalStateException, while peekBinding returns null.
 */
package com.torberex.base.mvvm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberex.base.kodein.KodeinBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public abstract class MVVMFragment<T extends ViewDataBinding> extends KodeinBaseFragment {
    /**
     * Throws before inflateBinding has run and after onDestroyView; the message names the concrete
     * subclass.
     */
    public final T getBinding() {
        if (this.binding == null) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " - ViewDataBinding is released");
        } else {
            T current = this.binding;
            return current;
        }
    }

    /**
     * For code that may run outside the view's lifetime and must handle null rather than catch an
     * exception.
     */
    protected final T peekBinding() {
        return this.binding;
    }

    public final View inflateBinding(LayoutInflater inflater, ViewGroup container, int layoutId, Function1<? super T, Unit> bindingBlock) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(bindingBlock, "bindingBlock");
        ViewDataBinding it = DataBindingUtil.inflate(inflater, layoutId, container, false);
        it.setLifecycleOwner(this.getViewLifecycleOwner());
        // Stored before the block runs, so the block can also call getBinding.
        this.binding = (T)it;
        ((Function1) bindingBlock).invoke(it);
        Intrinsics.checkExpressionValueIsNotNull(it, "DataBindingUtil.inflate<…   bindingBlock(it)\n    }");
        View root = it.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(root, "DataBindingUtil.inflate<…ndingBlock(it)\n    }.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped here so that the binding, and the views it holds, are not kept after the view is
        // destroyed.
        this.binding = (T)null;
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache7 != null) {
            this.viewCache7.clear();
        }

    }

    private HashMap viewCache7;
    private T binding;
}
