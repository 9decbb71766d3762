/*
 * Binds the layout_content_bottom_button layout, a ConstraintLayout root holding an icon ImageView
 * and a label TextView. LayoutContentBottomBinding calls bind on each of its three included button
 * views; inflate builds a separate copy and also ends in bind.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class LayoutContentBottomButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivButton;

  /**
   * Same object as rootView; it comes from casting the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout layoutListenButton;

  @NonNull
  public final TextView tvButton;

  private LayoutContentBottomButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivButton, @NonNull ConstraintLayout layoutListenButton,
      @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.ivButton = ivButton;
    this.layoutListenButton = layoutListenButton;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding the view happens by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_content_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentBottomButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_button;
      ImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      // Placed between the two lookups, so a root of the wrong type fails here with
      // ClassCastException after iv_button is found but before tv_button is checked.
      ConstraintLayout layoutListenButton = (ConstraintLayout) rootView;

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      return new LayoutContentBottomButtonBinding((ConstraintLayout) rootView, ivButton,
          layoutListenButton, tvButton);
    }
    // id is R.id.iv_button or R.id.tv_button, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
