/*
 * Binds the layout_other_mt_request layout, whose constraint-layout root holds an image, a
 * background view and a text. The container field is the root view itself, not a child, so bind
 * fills it by casting. bind then looks up the three children in order and throws naming the first
 * one that is missing.
 */
package com.torberex.presentation.common.databinding;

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

import com.torberex.presentation.common.R;

public final class LayoutOtherMtRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; both come from casting the one root passed to bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivOtherAi;

  @NonNull
  public final View otherAiBackground;

  @NonNull
  public final TextView tvOtherAi;

  private LayoutOtherMtRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivOtherAi,
      @NonNull View otherAiBackground, @NonNull TextView tvOtherAi) {
    this.rootView = rootView;
    this.container = container;
    this.ivOtherAi = ivOtherAi;
    this.otherAiBackground = otherAiBackground;
    this.tvOtherAi = tvOtherAi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherMtRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherMtRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_other_mt_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherMtRequestBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when every child id is present.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Order is iv_other_ai, other_ai_background, tv_other_ai; the exception names whichever of
    // these is first found missing.
    missingId: {
      id = R.id.iv_other_ai;
      ImageView ivOtherAi = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAi == null) {
        break missingId;
      }

      id = R.id.other_ai_background;
      View otherAiBackground = ViewBindings.findChildViewById(rootView, id);
      if (otherAiBackground == null) {
        break missingId;
      }

      id = R.id.tv_other_ai;
      TextView tvOtherAi = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAi == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object, so container and
      // getRoot return one view.
      return new LayoutOtherMtRequestBinding((ConstraintLayout) rootView, container, ivOtherAi,
          otherAiBackground, tvOtherAi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
