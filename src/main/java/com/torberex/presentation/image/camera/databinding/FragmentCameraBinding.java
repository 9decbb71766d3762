/*
 * Holds typed references to the views of the camera fragment layout. inflate builds the view tree
 * from the layout resource, optionally adds it to a parent, and passes it to bind. bind looks up
 * each required child by id, wraps the nested language selector in its own binding, and either
 * returns a fully populated binding or throws, naming the first view it could not find. getRoot
 * returns the root CoordinatorLayout.
 */
package com.torberex.presentation.image.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.image.camera.R;

public final class FragmentCameraBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ImageButton btnFlash;

  public final ImageButton btnTakePhoto;

  public final PreviewView cameraPreview;

  public final ConstraintLayout container;

  public final ImageView ivThumb;

  public final LayoutActionbarLanguageSelectorBinding layoutLanguageSelector;

  public final TorberexProgress pbLoading;

  public final Toolbar toolbar;

  public final TextView tvFlash;

  public final TextView tvThumb;

  private FragmentCameraBinding(CoordinatorLayout rootView, ImageButton btnFlash,
      ImageButton btnTakePhoto, PreviewView cameraPreview,
      ConstraintLayout container, ImageView ivThumb,
      LayoutActionbarLanguageSelectorBinding layoutLanguageSelector,
      TorberexProgress pbLoading, Toolbar toolbar, TextView tvFlash,
      TextView tvThumb) {
    this.rootView = rootView;
    this.btnFlash = btnFlash;
    this.btnTakePhoto = btnTakePhoto;
    this.cameraPreview = cameraPreview;
    this.container = container;
    this.ivThumb = ivThumb;
    this.layoutLanguageSelector = layoutLanguageSelector;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvFlash = tvFlash;
    this.tvThumb = tvThumb;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentCameraBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static FragmentCameraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root, not the parent, is returned and bound; a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; passing true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCameraBinding bind(View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; only the return at
    // its end leaves the method normally.
    missingId: {
      id = R.id.btn_flash;
      ImageButton btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      ImageButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layout_language_selector;
      View layoutLanguageSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguageSelector == null) {
        break missingId;
      }
      // The nested selector is bound right away, so a view missing inside it throws from that
      // class's bind before the remaining lookups here run.
      LayoutActionbarLanguageSelectorBinding binding_layoutLanguageSelector = LayoutActionbarLanguageSelectorBinding.bind(layoutLanguageSelector);

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_flash;
      TextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_thumb;
      TextView tvThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvThumb == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; a layout whose root is some other type fails here
      // with a ClassCastException.
      return new FragmentCameraBinding((CoordinatorLayout) rootView, btnFlash, btnTakePhoto,
          cameraPreview, container, ivThumb, binding_layoutLanguageSelector, pbLoading, toolbar,
          tvFlash, tvThumb);
    }
    // Turns the remembered id into its full resource name, so a missing toolbar gives a message
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
