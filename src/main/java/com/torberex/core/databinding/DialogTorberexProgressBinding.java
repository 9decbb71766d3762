/*
 * Wraps the root of the dialog_torberex_progress layout so callers get it typed as a
 * ConstraintLayout. inflate builds the view from the layout resource and hands it to bind, and
 * bind can also wrap a view inflated elsewhere. The binding holds only the root view.
 */
package com.torberex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberex.core.R;

/**
 * This class can be used to access an XML layout through a static {@link #bind(android.view.View)} method.
 */
public final class DialogTorberexProgressBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private DialogTorberexProgressBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogTorberexProgressBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToParent false, the view is inflated detached and the caller
        // must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    public static DialogTorberexProgressBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attachToRoot false, and the parent is used only to
        // resolve layout parameters. Attaching is then done explicitly below.
        View root = inflater.inflate(R.layout.dialog_torberex_progress, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTorberexProgressBinding bind(View rootView) {
        // A null view is rejected with a NullPointerException naming the argument, rather than
        // creating a binding with no root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout's root to be a ConstraintLayout; any other view type throws
        // ClassCastException.
        return new DialogTorberexProgressBinding((ConstraintLayout) rootView);
    }
}
