/*
 * Binds the related-field row layout, a ConstraintLayout root with an image and two text views, to
 * typed fields. Both inflate overloads lead to bind, which finds the three children by id and
 * throws on the first missing one. The root is exposed a second time as layoutRelatedField.
 */
package com.torberex.presentation.profile.databinding;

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

import com.torberex.presentation.profile.R;

public final class HolderEditRelatedFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRelatedField;

  /**
   * Same object as the private root; bind assigns it by casting rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout layoutRelatedField;

  @NonNull
  public final TextView tvInputRelatedName;

  @NonNull
  public final TextView tvRelatedField;

  private HolderEditRelatedFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRelatedField, @NonNull ConstraintLayout layoutRelatedField,
      @NonNull TextView tvInputRelatedName, @NonNull TextView tvRelatedField) {
    this.rootView = rootView;
    this.ivRelatedField = ivRelatedField;
    this.layoutRelatedField = layoutRelatedField;
    this.tvInputRelatedName = tvInputRelatedName;
    this.tvRelatedField = tvRelatedField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEditRelatedFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEditRelatedFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params from it;
    // addView below attaches only on request.
    View root = inflater.inflate(R.layout.holder_edit_related_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEditRelatedFieldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // The id is stored before each lookup so a break leaves it naming the missing view. With
    // iv_related_field absent, the error names it and the other two are never searched.
    missingId: {
      id = R.id.iv_related_field;
      ImageView ivRelatedField = ViewBindings.findChildViewById(rootView, id);
      if (ivRelatedField == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after
      // iv_related_field has already been found.
      ConstraintLayout layoutRelatedField = (ConstraintLayout) rootView;

      id = R.id.tv_input_related_name;
      TextView tvInputRelatedName = ViewBindings.findChildViewById(rootView, id);
      if (tvInputRelatedName == null) {
        break missingId;
      }

      id = R.id.tv_related_field;
      TextView tvRelatedField = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedField == null) {
        break missingId;
      }

      return new HolderEditRelatedFieldBinding((ConstraintLayout) rootView, ivRelatedField,
          layoutRelatedField, tvInputRelatedName, tvRelatedField);
    }
    // Reached only by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
