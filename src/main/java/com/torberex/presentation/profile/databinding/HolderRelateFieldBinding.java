/*
 * Binds the holder_relate_field layout: a ConstraintLayout root with a selection image and a
 * label. inflate builds the tree, attaches it only when asked, and passes it to bind. bind
 * resolves iv_select and then tv_related_field before building the binding.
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

public final class HolderRelateFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView, so the view at R.id.iv_select must be an ImageView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvRelatedField;

  private HolderRelateFieldBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvRelatedField) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvRelatedField = tvRelatedField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRelateFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRelateFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the parent, when given, supplies layout
    // parameters, and addView below performs the attach.
    View root = inflater.inflate(R.layout.holder_relate_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRelateFieldBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_related_field;
      TextView tvRelatedField = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedField == null) {
        break missingId;
      }

      return new HolderRelateFieldBinding((ConstraintLayout) rootView, ivSelect, tvRelatedField);
    }
    // With iv_select present and tv_related_field absent, id is R.id.tv_related_field here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
