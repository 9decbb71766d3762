/*
 * Gives typed access to a separator row whose root is a ConstraintLayout holding a check image, a
 * divider label and two divider views. Both inflate overloads create the tree and forward it to
 * bind. bind looks up the four children in a fixed order and builds the binding only when all of
 * them exist. The dividers are exposed as plain View objects, so callers can change only what
 * every View offers, such as visibility or background.
 */
package com.torberex.presentation.participate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.participate.R;

public final class HolderParticipateSeparatorBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final View viewLeftDivider;

  @NonNull
  public final View viewRightDivider;

  private HolderParticipateSeparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvDivider, @NonNull View viewLeftDivider,
      @NonNull View viewRightDivider) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvDivider = tvDivider;
    this.viewLeftDivider = viewLeftDivider;
    this.viewRightDivider = viewRightDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderParticipateSeparatorBinding inflate(LayoutInflater inflater) {
    // Passes no parent and does not attach, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderParticipateSeparatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so inflate returns the ConstraintLayout itself;
    // addView attaches it afterwards on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_participate_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderParticipateSeparatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The check image comes first, then the label, then the left and right dividers. If the
      // image and a divider are both absent, the error names iv_check.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.view_left_divider;
      // The dividers need no cast beyond View, so any view type with these ids passes.
      View viewLeftDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftDivider == null) {
        break missingId;
      }

      id = R.id.view_right_divider;
      View viewRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRightDivider == null) {
        break missingId;
      }

      // The cast comes after every lookup succeeds and throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new HolderParticipateSeparatorBinding((ConstraintLayout) rootView, ivCheck, tvDivider,
          viewLeftDivider, viewRightDivider);
    }
    // id holds the value from the failed step, and its full resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
