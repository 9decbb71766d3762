/*
 * Binds the views of the fragment_detect_image_crop layout to typed fields. inflate expands the
 * layout, optionally adds it to a parent, then calls bind. bind looks up seventeen child views by
 * id and builds the binding from them. If any lookup returns null, bind stops at that id and
 * throws a NullPointerException naming the resource, so every listed view must exist in the
 * layout.
 */
package com.torberex.presentation.image.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.image.detection.widget.ImageEditView;
import com.torberex.presentation.image.picker.R;

public final class FragmentDetectImageCropBinding implements ViewBinding {
  /**
   * The layout root, which bind casts to CoordinatorLayout, so a layout with a different root type
   * fails there with ClassCastException.
   */
  private final CoordinatorLayout rootView;

  public final ImageView btnCamera;

  public final TextView btnCrop;

  public final ImageView btnDone;

  public final ImageView btnRotate;

  public final ConstraintLayout container;

  /**
   * An ImageEditView, so the crop_image element in the layout must be that class or a subclass.
   */
  public final ImageEditView cropImage;

  /**
   * groupConfirm and groupEdit are ConstraintLayout Group helpers, which set visibility on all the
   * views they reference at once.
   */
  public final Group groupConfirm;

  public final Group groupEdit;

  public final ImageView ivClose;

  public final ImageView ivEdit;

  public final ImageView ivResult;

  public final LinearLayout layoutController;

  public final ConstraintLayout layoutCropButton;

  public final ConstraintLayout layoutHint;

  public final TorberexProgress pbLoading;

  public final Toolbar toolbar;

  public final TextView tvHint;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentDetectImageCropBinding(CoordinatorLayout rootView,
      ImageView btnCamera, TextView btnCrop, ImageView btnDone,
      ImageView btnRotate, ConstraintLayout container,
      ImageEditView cropImage, Group groupConfirm, Group groupEdit,
      ImageView ivClose, ImageView ivEdit, ImageView ivResult,
      LinearLayout layoutController, ConstraintLayout layoutCropButton,
      ConstraintLayout layoutHint, TorberexProgress pbLoading,
      Toolbar toolbar, TextView tvHint) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCrop = btnCrop;
    this.btnDone = btnDone;
    this.btnRotate = btnRotate;
    this.container = container;
    this.cropImage = cropImage;
    this.groupConfirm = groupConfirm;
    this.groupEdit = groupEdit;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.ivResult = ivResult;
    this.layoutController = layoutController;
    this.layoutCropButton = layoutCropButton;
    this.layoutHint = layoutHint;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentDetectImageCropBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent means the root element's layout_ attributes have no parent to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  public static FragmentDetectImageCropBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards. The parent still
    // supplies layout params, and inflate returns the layout root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_detect_image_crop, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDetectImageCropBinding bind(View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // A labeled block: any failed lookup breaks out to the error path after it, with id still
    // holding the view that was missing.
    missingId: {
      id = R.id.btn_camera;
      // findChildViewById returns null when no child has the id. Its generic result is cast to the
      // declared type, so a view of the wrong type fails with ClassCastException instead of
      // reaching the null check.
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_crop;
      TextView btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btn_done;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      ImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.crop_image;
      ImageEditView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.group_confirm;
      Group groupConfirm = ViewBindings.findChildViewById(rootView, id);
      if (groupConfirm == null) {
        break missingId;
      }

      id = R.id.group_edit;
      Group groupEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupEdit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.layout_controller;
      LinearLayout layoutController = ViewBindings.findChildViewById(rootView, id);
      if (layoutController == null) {
        break missingId;
      }

      id = R.id.layout_crop_button;
      ConstraintLayout layoutCropButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutCropButton == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      ConstraintLayout layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }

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

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed, so every field of the new binding is
      // non-null.
      return new FragmentDetectImageCropBinding((CoordinatorLayout) rootView, btnCamera, btnCrop,
          btnDone, btnRotate, container, cropImage, groupConfirm, groupEdit, ivClose, ivEdit,
          ivResult, layoutController, layoutCropButton, layoutHint, pbLoading, toolbar, tvHint);
    }
    // getResourceName gives the package:type/name form; for example, if tv_hint is absent, the
    // resulting name ends in :id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, which points straight to the
    // layout entry that needs to be added or renamed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
