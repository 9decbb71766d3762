/*
 * Binds the holder_badge_statistics layout to its root ConstraintLayout and five views: an image,
 * a ProgressBar and three text views. inflate builds the tree and defers to bind, which finds each
 * view by id in a fixed order. bind either returns the binding or throws, naming the first id it
 * could not find.
 */
package com.torberex.presentation.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.mypage.R;

/**
 * A view binding class for the layout: <code>holder_badge_statistics</code>
 *
 */
public final class HolderBadgeStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ProgressBar pbBadge;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTitle;

  private HolderBadgeStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBadge, @NonNull ProgressBar pbBadge, @NonNull TextView tvGrade,
      @NonNull TextView tvPercent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.pbBadge = pbBadge;
    this.tvGrade = tvGrade;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBadgeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not resolved, so callers that add the
    // root to a container must give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBadgeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, which bind needs;
    // the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.holder_badge_statistics, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBadgeStatisticsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup so that the throw below can name the missing view. For example,
    // if iv_badge and pb_badge exist but tv_grade does not, the exception names tv_grade, and
    // tv_percent and tv_title are not searched.
    missingId: {
      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.pb_badge;
      ProgressBar pbBadge = ViewBindings.findChildViewById(rootView, id);
      if (pbBadge == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five views were found; the cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new HolderBadgeStatisticsBinding((ConstraintLayout) rootView, ivBadge, pbBadge,
          tvGrade, tvPercent, tvTitle);
    }
    // Converts the int id to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
