/*
 * Binds the layout_arcade_content_image layout, exposing an image button and a preview image
 * inside a ConstraintLayout root. Both inflate overloads end in bind, which requires both children
 * before constructing. The root is exposed again as layoutImageContent, so that field and
 * getRoot() are the same view.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class LayoutArcadeContentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnImage;

  @NonNull
  public final ImageView ivPreview;

  /**
   * Aliases the root: bind casts rootView rather than searching for a child with this id.
   */
  @NonNull
  public final ConstraintLayout layoutImageContent;

  private LayoutArcadeContentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnImage, @NonNull ImageView ivPreview,
      @NonNull ConstraintLayout layoutImageContent) {
    this.rootView = rootView;
    this.btnImage = btnImage;
    this.ivPreview = ivPreview;
    this.layoutImageContent = layoutImageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true would fail at
    // addView.
    View root = inflater.inflate(R.layout.layout_arcade_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeContentImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_image is checked before iv_preview, so if both are missing the error cites btn_image.
      id = R.id.btn_image;
      ImageButton btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // Cast after both lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when both children exist.
      ConstraintLayout layoutImageContent = (ConstraintLayout) rootView;

      return new LayoutArcadeContentImageBinding((ConstraintLayout) rootView, btnImage, ivPreview,
          layoutImageContent);
    }
    // id holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
