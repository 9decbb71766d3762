/*
 * Binds the related-field request layout: a CoordinatorLayout root holding a progress view, a
 * RecyclerView and a toolbar. inflate creates the tree and delegates to bind, which casts the
 * root, looks up the three children in order, and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.torberex.presentation.request.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.request.R;

public final class FragmentRequestRelatedFieldBinding implements ViewBinding {
    public final CoordinatorLayout container;
    public final TorberexProgress pbLoading;
    private final CoordinatorLayout rootView;
    public final RecyclerView rvRelatedField;
    public final Toolbar toolbar;

    private FragmentRequestRelatedFieldBinding(CoordinatorLayout rootView, CoordinatorLayout container, TorberexProgress pbLoading, RecyclerView rvRelatedField, Toolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.pbLoading = pbLoading;
        this.rvRelatedField = rvRelatedField;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentRequestRelatedFieldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRequestRelatedFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_request_related_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other bindings, the root is cast before any lookup, so a wrong root type fails
     * with ClassCastException even when every child is present.
     */
    public static FragmentRequestRelatedFieldBinding bind(View rootView) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
        int id = R.ViewId.pb_loading;
        TorberexProgress pbLoading = (TorberexProgress) ViewBindings.findChildViewById(rootView, id);
        if (pbLoading != null) {
            id = R.ViewId.rv_related_field;
            RecyclerView rvRelatedField = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvRelatedField != null) {
                id = R.ViewId.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The root fills both rootView and container.
                    return new FragmentRequestRelatedFieldBinding(coordinatorLayout, coordinatorLayout, pbLoading, rvRelatedField, toolbar);
                }
            }
        }
        // id still holds the ID whose lookup returned null, so, for example, a missing toolbar is
        // reported by the toolbar resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
