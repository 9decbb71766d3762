/*
 * Binds one album row of a list to typed fields. inflate builds the row from the album item layout
 * and bind finds its five required children: a card, a thumbnail image, a selected-state image and
 * two text views for name and size. A binding comes back only when all five exist and the row's
 * root is a ConstraintLayout; otherwise bind throws. Callers set the row's content through the
 * public fields.
 */
package com.torberex.presentation.image.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.image.picker.R;
import com.google.android.material.card.MaterialCardView;

public final class HolderAlbumBinding implements ViewBinding {
    public final MaterialCardView cvAlbum;
    public final AppCompatImageView ivAlbumThumbnail;
    /**
     * A second image view in the row, distinct from the thumbnail, so the two can be set
     * independently.
     */
    public final AppCompatImageView ivSelectedAlbum;
    private final ConstraintLayout rootView;
    public final TextView tvAlbumName;
    public final TextView tvAlbumSize;

    private HolderAlbumBinding(ConstraintLayout rootView, MaterialCardView cvAlbum, AppCompatImageView ivAlbumThumbnail, AppCompatImageView ivSelectedAlbum, TextView tvAlbumName, TextView tvAlbumSize) {
        this.rootView = rootView;
        this.cvAlbum = cvAlbum;
        this.ivAlbumThumbnail = ivAlbumThumbnail;
        this.ivSelectedAlbum = ivSelectedAlbum;
        this.tvAlbumName = tvAlbumName;
        this.tvAlbumSize = tvAlbumSize;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static HolderAlbumBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the row's root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static HolderAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the row; a parent passed here still supplies layout params,
        // and attaching happens only through addView below. attachToParent true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.holder_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderAlbumBinding bind(View rootView) {
        // id is set before each lookup so a null result leaves it naming the missing view; the
        // order is cv_album, iv_album_thumbnail, iv_selected_album, tv_album_name, tv_album_size.
        int id = R.id.cv_album;
        MaterialCardView cvAlbum = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (cvAlbum != null) {
            id = R.id.iv_album_thumbnail;
            AppCompatImageView ivAlbumThumbnail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAlbumThumbnail != null) {
                id = R.id.iv_selected_album;
                AppCompatImageView ivSelectedAlbum = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivSelectedAlbum != null) {
                    id = R.id.tv_album_name;
                    TextView tvAlbumName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvAlbumName != null) {
                        id = R.id.tv_album_size;
                        TextView tvAlbumSize = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvAlbumSize != null) {
                            // Throws ClassCastException if the row's root is not a
                            // ConstraintLayout.
                            return new HolderAlbumBinding((ConstraintLayout) rootView, cvAlbum, ivAlbumThumbnail, ivSelectedAlbum, tvAlbumName, tvAlbumSize);
                        }
                    }
                }
            }
        }
        // For example, a row with every view but tv_album_name reaches here with id equal to
        // R.id.tv_album_name, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
