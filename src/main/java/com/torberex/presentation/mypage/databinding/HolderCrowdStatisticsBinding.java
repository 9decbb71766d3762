/*
 * Binds the holder_crowd_statistics layout to its root ConstraintLayout and eight descendants: an
 * arrow image, a LinearLayout and six text views. Both inflate overloads funnel into bind, which
 * resolves the eight ids in declaration order. bind returns a binding only when every view is
 * present, and otherwise throws with the name of the first missing id.
 */
package com.torberex.presentation.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.mypage.R;

/**
 * A view binding class for the layout: <code>holder_crowd_statistics</code>
 *
 */
public final class HolderCrowdStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final TextView tvEarnPoint;

  @NonNull
  public final TextView tvEarnPointTitle;

  @NonNull
  public final TextView tvLanguageFrom;

  @NonNull
  public final TextView tvLanguageTo;

  @NonNull
  public final TextView tvRecommendCount;

  @NonNull
  public final TextView tvRecommendTitle;

  /**
   * Private, so every instance comes from bind after all eight lookups have returned non-null
   * views.
   */
  private HolderCrowdStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout layoutLanguage,
      @NonNull TextView tvEarnPoint, @NonNull TextView tvEarnPointTitle,
      @NonNull TextView tvLanguageFrom, @NonNull TextView tvLanguageTo,
      @NonNull TextView tvRecommendCount, @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutLanguage = layoutLanguage;
    this.tvEarnPoint = tvEarnPoint;
    this.tvEarnPointTitle = tvEarnPointTitle;
    this.tvLanguageFrom = tvLanguageFrom;
    this.tvLanguageTo = tvLanguageTo;
    this.tvRecommendCount = tvRecommendCount;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCrowdStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are dropped, so the caller must set layout
    // params before adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCrowdStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root rather than the parent,
    // which is what bind casts and searches. The parent is still passed so layout params match its
    // type.
    View root = inflater.inflate(R.layout.holder_crowd_statistics, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCrowdStatisticsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The id is recorded before each search so the failure can name it. With eight lookups in
    // order, if the first six succeed but tv_recommend_count is absent, id ends as
    // R.id.tv_recommend_count and tv_recommend_title is never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.tv_earn_point;
      TextView tvEarnPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPoint == null) {
        break missingId;
      }

      id = R.id.tv_earn_point_title;
      TextView tvEarnPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_language_from;
      TextView tvLanguageFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageFrom == null) {
        break missingId;
      }

      id = R.id.tv_language_to;
      TextView tvLanguageTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTo == null) {
        break missingId;
      }

      id = R.id.tv_recommend_count;
      TextView tvRecommendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCount == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new HolderCrowdStatisticsBinding((ConstraintLayout) rootView, ivArrow, layoutLanguage,
          tvEarnPoint, tvEarnPointTitle, tvLanguageFrom, tvLanguageTo, tvRecommendCount,
          tvRecommendTitle);
    }
    // getResourceName gives the package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
