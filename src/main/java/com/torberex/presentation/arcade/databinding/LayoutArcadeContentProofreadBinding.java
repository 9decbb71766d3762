/*
 * Binds the layout_arcade_content_proofread layout: a separator, a result icon, a QC state view of
 * type DiffTextView and a QC text label in a ConstraintLayout root. bind looks the children up in
 * a fixed order, wrapping the divider in SeparatorBinding and reusing the root as
 * layoutImageContent. Construction happens only after every lookup succeeded, so no field is ever
 * null.
 */
package com.torberex.presentation.arcade.databinding;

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

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.arcade.R;
import com.torberex.presentation.common.widget.DiffTextView;

public final class LayoutArcadeContentProofreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included separator; its inner views are reached through this field.
   */
  @NonNull
  public final SeparatorBinding divider;

  @NonNull
  public final ImageView ivQcResult;

  /**
   * Same view as getRoot(); the root holds this id, so bind casts it instead of searching.
   */
  @NonNull
  public final ConstraintLayout layoutImageContent;

  /**
   * Typed as DiffTextView, so the view with id tv_qc_state must be that widget; any other type
   * fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final DiffTextView tvQcState;

  @NonNull
  public final TextView tvQcText;

  private LayoutArcadeContentProofreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeparatorBinding divider, @NonNull ImageView ivQcResult,
      @NonNull ConstraintLayout layoutImageContent, @NonNull DiffTextView tvQcState,
      @NonNull TextView tvQcText) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivQcResult = ivQcResult;
    this.layoutImageContent = layoutImageContent;
    this.tvQcState = tvQcState;
    this.tvQcText = tvQcText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeContentProofreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeContentProofreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_arcade_content_proofread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeContentProofreadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The error reports the first missing id in this order: divider, iv_qc_result, tv_qc_state,
      // tv_qc_text.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      SeparatorBinding binding_divider = SeparatorBinding.bind(divider);

      id = R.id.iv_qc_result;
      ImageView ivQcResult = ViewBindings.findChildViewById(rootView, id);
      if (ivQcResult == null) {
        break missingId;
      }

      // The root is cast after the divider and icon checks, so a wrong root type throws before
      // tv_qc_state and tv_qc_text are looked up.
      ConstraintLayout layoutImageContent = (ConstraintLayout) rootView;

      id = R.id.tv_qc_state;
      DiffTextView tvQcState = ViewBindings.findChildViewById(rootView, id);
      if (tvQcState == null) {
        break missingId;
      }

      id = R.id.tv_qc_text;
      TextView tvQcText = ViewBindings.findChildViewById(rootView, id);
      if (tvQcText == null) {
        break missingId;
      }

      return new LayoutArcadeContentProofreadBinding((ConstraintLayout) rootView, binding_divider,
          ivQcResult, layoutImageContent, tvQcState, tvQcText);
    }
    // Reached only via break, with id still set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
