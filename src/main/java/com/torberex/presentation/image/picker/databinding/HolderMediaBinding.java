/*
 * Binds one media cell to typed fields. inflate builds the cell from the media item layout and
 * bind finds three required children: the image, a frame and a text view that together carry the
 * selection index. A binding is returned only when all three exist and the root is a
 * ConstraintLayout; otherwise bind throws.
 */
package com.torberex.presentation.image.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.image.picker.R;

public final class HolderMediaBinding implements ViewBinding {
    public final FrameLayout flSelectedIndex;
    public final AppCompatImageView ivMedia;
    private final ConstraintLayout rootView;
    public final TextView tvSelectedIndex;

    private HolderMediaBinding(ConstraintLayout rootView, FrameLayout flSelectedIndex, AppCompatImageView ivMedia, TextView tvSelectedIndex) {
        this.rootView = rootView;
        this.flSelectedIndex = flSelectedIndex;
        this.ivMedia = ivMedia;
        this.tvSelectedIndex = tvSelectedIndex;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static HolderMediaBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the cell's root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static HolderMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done here by hand, never by the inflater; attachToParent true requires a
        // non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.holder_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderMediaBinding bind(View rootView) {
        // Lookups run in the order fl_selected_index, iv_media, tv_selected_index, and id is
        // updated first so a null result leaves it naming that view.
        int id = R.id.fl_selected_index;
        FrameLayout flSelectedIndex = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flSelectedIndex != null) {
            id = R.id.iv_media;
            AppCompatImageView ivMedia = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMedia != null) {
                id = R.id.tv_selected_index;
                TextView tvSelectedIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvSelectedIndex != null) {
                    return new HolderMediaBinding((ConstraintLayout) rootView, flSelectedIndex, ivMedia, tvSelectedIndex);
                }
            }
        }
        // For example, if fl_selected_index and iv_media exist but tv_selected_index does not, id
        // here is R.id.tv_selected_index and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
