/*
 * Gives typed access to the profile image and the review, user name and language texts of the
 * holder_user_review layout. Inflation through either inflate overload ends in bind, the single
 * place where the children are looked up. After that, the object only returns the stored views.
 */
package com.torberex.presentation.participate.databinding;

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

import com.torberex.presentation.participate.R;

public final class HolderUserReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsingLanguage;

  /**
   * Private, so bind is the only way to build an instance, and all four views have been checked
   * for null beforehand.
   */
  private HolderUserReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProfile, @NonNull TextView tvReview, @NonNull TextView tvUsername,
      @NonNull TextView tvUsingLanguage) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvReview = tvReview;
    this.tvUsername = tvUsername;
    this.tvUsingLanguage = tvUsingLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters at inflation; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.holder_user_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserReviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each missing view breaks out with id still pointing at it. If both tv_review and tv_username
    // were absent, only tv_review would be reported, because it is checked first.
    missingId: {
      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_using_language;
      TextView tvUsingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsingLanguage == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new HolderUserReviewBinding((ConstraintLayout) rootView, ivProfile, tvReview,
          tvUsername, tvUsingLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
