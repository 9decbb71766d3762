/*
 * Binds the proofread evaluation layout, exposing its two text buttons, divider and guide text as
 * final fields. inflate inflates the layout resource and passes the root to bind. bind resolves
 * the four children by ID in order, returning a binding only if all are present. Otherwise it
 * throws a NullPointerException that names the first missing ID.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class LayoutProofreadEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSuitable;

  @NonNull
  public final TextView btnUnsuitable;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvGuide;

  private LayoutProofreadEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSuitable, @NonNull TextView btnUnsuitable, @NonNull View divider,
      @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.btnSuitable = btnSuitable;
    this.btnUnsuitable = btnUnsuitable;
    this.divider = divider;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces an unattached tree; the caller must add getRoot to a container.
   */
  @NonNull
  public static LayoutProofreadEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProofreadEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's own root comes back; when
    // attachToParent is true, parent must be non-null for the following addView call.
    View root = inflater.inflate(R.layout.layout_proofread_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProofreadEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here to the throw, with id still holding the failed ID; for example,
    // a missing tv_guide reports tv_guide after the other three pass.
    missingId: {
      id = R.id.btn_suitable;
      TextView btnSuitable = ViewBindings.findChildViewById(rootView, id);
      if (btnSuitable == null) {
        break missingId;
      }

      id = R.id.btn_unsuitable;
      TextView btnUnsuitable = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsuitable == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a ConstraintLayout.
      return new LayoutProofreadEvaluationBinding((ConstraintLayout) rootView, btnSuitable,
          btnUnsuitable, divider, tvGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception naming the resource, such as the package:id/entry form returned by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
