/*
 * Gives typed access to the two children of the holder_waiting_estimate layout: a Lottie animation
 * view and a text view under a ConstraintLayout root. The inflate overloads inflate the layout,
 * optionally add it to a parent, and then call bind.
 */
package com.torberex.presentation.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torberex.presentation.pro.R;

public final class HolderWaitingEstimateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivWaiting;

  @NonNull
  public final TextView tvWaiting;

  private HolderWaitingEstimateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivWaiting, @NonNull TextView tvWaiting) {
    this.rootView = rootView;
    this.ivWaiting = ivWaiting;
    this.tvWaiting = tvWaiting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderWaitingEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderWaitingEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_waiting_estimate, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_waiting before tv_waiting, so if both are absent the error names iv_waiting.
   */
  @NonNull
  public static HolderWaitingEstimateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Assigning id before the lookup keeps the failed id available to the throw after the block.
      id = R.id.iv_waiting;
      LottieAnimationView ivWaiting = ViewBindings.findChildViewById(rootView, id);
      if (ivWaiting == null) {
        break missingId;
      }

      id = R.id.tv_waiting;
      TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after both lookups succeed, so a root of another
      // type passes the id checks and then fails with ClassCastException.
      return new HolderWaitingEstimateBinding((ConstraintLayout) rootView, ivWaiting, tvWaiting);
    }
    // getResourceName gives the full id name, so the thrown message names the view that is absent
    // rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
