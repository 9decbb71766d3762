/*
 * Holds the views of layout_arcade_image_viewer: a FrameLayout root and three ImageViews looked up
 * by id. Both inflate methods end in bind, which finds each child and builds the binding. All
 * fields are final and set once in the private constructor.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torberex.presentation.arcade.R;

/**
 * Binding for the card image viewer: the boxed image with rotate and enlarge buttons.
 */
public final class LayoutArcadeImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnEnlarge;

  @NonNull
  public final ImageView btnRotate;

  @NonNull
  public final ImageView ivContent;

  private LayoutArcadeImageViewerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnEnlarge, @NonNull ImageView btnRotate, @NonNull ImageView ivContent) {
    this.rootView = rootView;
    this.btnEnlarge = btnEnlarge;
    this.btnRotate = btnRotate;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the view is added below only when asked.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_arcade_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block while id still holds the id that failed. Reaching
    // the return means all three views were found.
    missingId: {
      id = R.id.btn_enlarge;
      ImageView btnEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (btnEnlarge == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      ImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new LayoutArcadeImageViewerBinding((FrameLayout) rootView, btnEnlarge, btnRotate, ivContent);
    }
    // The message names the resource of the first missing view, in the order btn_enlarge,
    // btn_rotate, iv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
