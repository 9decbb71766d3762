/*
 * Gives typed access to the image crop screen's views. inflate builds the tree from the crop
 * layout and hands its root to bind, which looks up seven required children by id and returns a
 * binding only when every one is found. Callers then reach the four buttons, the crop view, the
 * controller row and the toolbar through the public fields, and getRoot returns the root for the
 * fragment to display. All fields are final and set once, so a binding belongs to one inflated
 * tree and a new tree needs a new binding.
 */
package com.torberex.presentation.image.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.torberex.presentation.image.picker.R;

public final class FragmentImageCropBinding implements ViewBinding {
    public final ImageView btnCamera;
    public final ImageView btnDone;
    public final ImageView btnRotate;
    public final ImageView btnUndo;
    public final CropImageView cropImageView;
    public final LinearLayout layoutController;
    /**
     * Kept private and handed out through getRoot, whose return type is narrowed to
     * CoordinatorLayout; bind's cast is what guarantees that type.
     */
    private final CoordinatorLayout rootView;
    public final Toolbar toolbar;

    private FragmentImageCropBinding(CoordinatorLayout rootView, ImageView btnCamera, ImageView btnDone, ImageView btnRotate, ImageView btnUndo, CropImageView cropImageView, LinearLayout layoutController, Toolbar toolbar) {
        this.rootView = rootView;
        this.btnCamera = btnCamera;
        this.btnDone = btnDone;
        this.btnRotate = btnRotate;
        this.btnUndo = btnUndo;
        this.cropImageView = cropImageView;
        this.layoutController = layoutController;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentImageCropBinding inflate(LayoutInflater inflater) {
        // With no parent the inflater has no container to resolve the root's layout_ attributes
        // against, so the root gets no layout params from the XML.
        return inflate(inflater, null, false);
    }

    public static FragmentImageCropBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach the view itself; parent is still passed so it can
        // build the root's layout params, and attaching is done by hand below. When attachToParent
        // is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_image_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentImageCropBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null the nested ifs fall
        // through with id still holding that view's id. Lookups run in the order btn_camera,
        // btn_done, btn_rotate, btn_undo, crop_image_view, layout_controller, toolbar.
        int id = R.id.btn_camera;
        ImageView btnCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnCamera != null) {
            id = R.id.btn_done;
            ImageView btnDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnDone != null) {
                id = R.id.btn_rotate;
                ImageView btnRotate = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (btnRotate != null) {
                    id = R.id.btn_undo;
                    ImageView btnUndo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (btnUndo != null) {
                        id = R.id.crop_image_view;
                        CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(rootView, id);
                        if (cropImageView != null) {
                            id = R.id.layout_controller;
                            LinearLayout layoutController = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutController != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    // Throws ClassCastException if the inflated root is not a
                                    // CoordinatorLayout, even when all seven children were found.
                                    return new FragmentImageCropBinding((CoordinatorLayout) rootView, btnCamera, btnDone, btnRotate, btnUndo, cropImageView, layoutController, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. For example, if btn_camera and btn_done exist but
        // btn_rotate does not, id equals R.id.btn_rotate here, and the message carries that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
