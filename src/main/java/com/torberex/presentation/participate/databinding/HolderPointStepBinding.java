/*
 * Gives typed access to a step row whose root is a ConstraintLayout with a Lottie animation view,
 * a title and a description. The inflate overloads create the tree and pass it to bind. bind finds
 * the three children in a fixed order, stops at the first one missing with an exception that names
 * its resource, and builds the binding only when all three are found.
 */
package com.torberex.presentation.participate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torberex.presentation.participate.R;

public final class HolderPointStepBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivIllust;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private HolderPointStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivIllust, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIllust = ivIllust;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPointStepBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPointStepBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so inflate returns the root itself; addView attaches it afterwards
    // when requested and fails on a null parent.
    View root = inflater.inflate(R.layout.holder_point_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPointStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The animation view is checked before the description and the title, so if it and tv_title
      // are both absent, the error names iv_illust.
      id = R.id.iv_illust;
      LottieAnimationView ivIllust = ViewBindings.findChildViewById(rootView, id);
      if (ivIllust == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new HolderPointStepBinding((ConstraintLayout) rootView, ivIllust, tvDescription,
          tvTitle);
    }
    // The id from the failed step becomes its full resource name in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
