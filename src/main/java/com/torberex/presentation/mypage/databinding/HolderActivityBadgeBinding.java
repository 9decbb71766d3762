/*
 * Keeps typed references to the five child views of the holder_activity_badge layout, whose root
 * is a ConstraintLayout, so callers read fields instead of repeating lookups. Both inflate
 * overloads build the layout and pass its root to bind, which resolves every child once and throws
 * if any is missing. The fields never change after construction.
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

public final class HolderActivityBadgeBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, reachable only through getRoot; bind supplies it by casting the
   * View it receives.
   */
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

  private HolderActivityBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBadge,
      @NonNull ProgressBar pbBadge, @NonNull TextView tvGrade, @NonNull TextView tvPercent,
      @NonNull TextView tvTitle) {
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
  public static HolderActivityBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderActivityBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only lends layout parameters to the root.
    // With attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.holder_activity_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderActivityBadgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id at the first view not found, skips the
    // return and leaves later views unsearched.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException, but only
      // after all five children were found.
      return new HolderActivityBadgeBinding((ConstraintLayout) rootView, ivBadge, pbBadge, tvGrade,
          tvPercent, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name; if tv_grade was absent, the
    // message ends with its package-qualified id/tv_grade name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
