/*
 * Binds a single-image layout item to a typed field. inflate builds it from the selected media
 * path layout, and bind requires exactly one child, a ShapeableImageView, returning a binding only
 * when that child exists and the root is a ConstraintLayout.
 */
package com.torberex.presentation.image.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.image.picker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class HolderSelectedMediaPathBinding implements ViewBinding {
    public final ShapeableImageView ivSelectedMediaPath;
    private final ConstraintLayout rootView;

    private HolderSelectedMediaPathBinding(ConstraintLayout rootView, ShapeableImageView ivSelectedMediaPath) {
        this.rootView = rootView;
        this.ivSelectedMediaPath = ivSelectedMediaPath;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static HolderSelectedMediaPathBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so no container supplies layout params for the root.
        return inflate(inflater, null, false);
    }

    public static HolderSelectedMediaPathBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; addView does so below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.holder_selected_media_path, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderSelectedMediaPathBinding bind(View rootView) {
        int id = R.id.iv_selected_media_path;
        ShapeableImageView ivSelectedMediaPath = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        // With only one view to find, a plain null check replaces nested ifs, and id already holds
        // the one id that can be missing.
        if (ivSelectedMediaPath == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new HolderSelectedMediaPathBinding((ConstraintLayout) rootView, ivSelectedMediaPath);
    }
}
