/*
 * Holds typed references to the views of the holder_arcade_dashboard_banner layout, whose root is
 * a ConstraintLayout. Callers use inflate to create the layout from a LayoutInflater, or bind to
 * wrap a view tree that is already inflated. Both paths end in bind, which looks up each of the
 * eight child views by ID and passes them to the private constructor. If any ID is not found, bind
 * throws instead of returning a partly filled binding, so every public view field is non-null.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class HolderArcadeDashboardBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvBanner;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivBannerPlay;

  @NonNull
  public final ShapeableImageView ivShape;

  @NonNull
  public final TextView tvBannerPlay;

  @NonNull
  public final TextView tvBannerSubtitle;

  @NonNull
  public final TextView tvBannerTag;

  @NonNull
  public final TextView tvBannerTitle;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private HolderArcadeDashboardBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvBanner, @NonNull AppCompatImageView ivBanner,
      @NonNull AppCompatImageView ivBannerPlay, @NonNull ShapeableImageView ivShape,
      @NonNull TextView tvBannerPlay, @NonNull TextView tvBannerSubtitle,
      @NonNull TextView tvBannerTag, @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
    this.cvBanner = cvBanner;
    this.ivBanner = ivBanner;
    this.ivBannerPlay = ivBannerPlay;
    this.ivShape = ivShape;
    this.tvBannerPlay = tvBannerPlay;
    this.tvBannerSubtitle = tvBannerSubtitle;
    this.tvBannerTag = tvBannerTag;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderArcadeDashboardBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArcadeDashboardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach even when attachToParent is true, and addView below attaches
    // the view instead, while parent still supplies layout params; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.holder_arcade_dashboard_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArcadeDashboardBannerBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the return.
    missingId: {
      id = R.id.cv_banner;
      MaterialCardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner_play;
      AppCompatImageView ivBannerPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPlay == null) {
        break missingId;
      }

      id = R.id.iv_shape;
      ShapeableImageView ivShape = ViewBindings.findChildViewById(rootView, id);
      if (ivShape == null) {
        break missingId;
      }

      id = R.id.tv_banner_play;
      TextView tvBannerPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerPlay == null) {
        break missingId;
      }

      id = R.id.tv_banner_subtitle;
      TextView tvBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_banner_tag;
      TextView tvBannerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTag == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; a root view of another type passed to
      // bind fails here with ClassCastException.
      return new HolderArcadeDashboardBannerBinding((ConstraintLayout) rootView, cvBanner, ivBanner,
          ivBannerPlay, ivShape, tvBannerPlay, tvBannerSubtitle, tvBannerTag, tvBannerTitle);
    }
    // Turns the numeric ID into its resource name, so a missing tv_banner_tag is reported by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
