/*
 * Holds typed references to the views of the arcade dashboard feed card, so callers reach them
 * without repeated lookups. The inflate overloads turn the layout resource into a view tree and
 * hand it to bind. bind resolves every required child by ID, stops at the first one it cannot
 * find, and only then builds an instance through the private constructor. The fields are final and
 * set once, so an instance keeps pointing at the tree it was bound from.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class HolderArcadeDashboardFeedBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same object in as cvBanner, so
   * both fields refer to one card.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not found by a child lookup: bind fills this by casting the root itself, so it is identical to
   * getRoot().
   */
  @NonNull
  public final MaterialCardView cvBanner;

  /**
   * A ConstraintLayout Group shows or hides the views it references together; which views those
   * are is set in the layout.
   */
  @NonNull
  public final Group groupMinPoint;

  @NonNull
  public final ShapeableImageView ivArrow;

  @NonNull
  public final ShapeableImageView ivContentBackground;

  @NonNull
  public final AppCompatImageView ivMainImg;

  @NonNull
  public final AppCompatImageView ivMinPoint;

  @NonNull
  public final AppCompatImageView ivSubImg;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutContentFooter;

  @NonNull
  public final ConstraintLayout layoutContentHeader;

  @NonNull
  public final LinearLayout layoutFooterDescription;

  @NonNull
  public final TextView tvCurrentParticipate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEncourage;

  @NonNull
  public final TextView tvMinPoint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind, which has already checked that none of these
   * arguments is null.
   */
  private HolderArcadeDashboardFeedBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvBanner, @NonNull Group groupMinPoint,
      @NonNull ShapeableImageView ivArrow, @NonNull ShapeableImageView ivContentBackground,
      @NonNull AppCompatImageView ivMainImg, @NonNull AppCompatImageView ivMinPoint,
      @NonNull AppCompatImageView ivSubImg, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutContentFooter, @NonNull ConstraintLayout layoutContentHeader,
      @NonNull LinearLayout layoutFooterDescription, @NonNull TextView tvCurrentParticipate,
      @NonNull TextView tvDay, @NonNull TextView tvEncourage, @NonNull TextView tvMinPoint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvBanner = cvBanner;
    this.groupMinPoint = groupMinPoint;
    this.ivArrow = ivArrow;
    this.ivContentBackground = ivContentBackground;
    this.ivMainImg = ivMainImg;
    this.ivMinPoint = ivMinPoint;
    this.ivSubImg = ivSubImg;
    this.layoutContent = layoutContent;
    this.layoutContentFooter = layoutContentFooter;
    this.layoutContentHeader = layoutContentHeader;
    this.layoutFooterDescription = layoutFooterDescription;
    this.tvCurrentParticipate = tvCurrentParticipate;
    this.tvDay = tvDay;
    this.tvEncourage = tvEncourage;
    this.tvMinPoint = tvMinPoint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderArcadeDashboardFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // XML layout params on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArcadeDashboardFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit that
    // parent while leaving attachment to the next step. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.holder_arcade_dashboard_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArcadeDashboardFeedBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when the block is left early, it still holds the ID of the
    // view that was not found.
    int id;
    // The labeled block stands in for nested ifs: any missing view breaks out to the throw below,
    // and only a complete set of views reaches the return.
    missingId: {
      // The root must be a MaterialCardView; if it is not, this cast throws ClassCastException
      // before any child is checked.
      MaterialCardView cvBanner = (MaterialCardView) rootView;

      id = R.id.group_min_point;
      // Lookups run in this fixed order and stop at the first null. If both iv_arrow and tv_title
      // were absent, the error would name only iv_arrow.
      Group groupMinPoint = ViewBindings.findChildViewById(rootView, id);
      if (groupMinPoint == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ShapeableImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_content_background;
      ShapeableImageView ivContentBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBackground == null) {
        break missingId;
      }

      id = R.id.iv_main_img;
      AppCompatImageView ivMainImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainImg == null) {
        break missingId;
      }

      id = R.id.iv_min_point;
      AppCompatImageView ivMinPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMinPoint == null) {
        break missingId;
      }

      id = R.id.iv_sub_img;
      AppCompatImageView ivSubImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSubImg == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_content_footer;
      LinearLayout layoutContentFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentFooter == null) {
        break missingId;
      }

      id = R.id.layout_content_header;
      ConstraintLayout layoutContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentHeader == null) {
        break missingId;
      }

      id = R.id.layout_footer_description;
      LinearLayout layoutFooterDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooterDescription == null) {
        break missingId;
      }

      id = R.id.tv_current_participate;
      TextView tvCurrentParticipate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentParticipate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_encourage;
      TextView tvEncourage = ViewBindings.findChildViewById(rootView, id);
      if (tvEncourage == null) {
        break missingId;
      }

      id = R.id.tv_min_point;
      TextView tvMinPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup above succeeded at this point, so each field of the new binding is non-null.
      return new HolderArcadeDashboardFeedBinding((MaterialCardView) rootView, cvBanner,
          groupMinPoint, ivArrow, ivContentBackground, ivMainImg, ivMinPoint, ivSubImg,
          layoutContent, layoutContentFooter, layoutContentHeader, layoutFooterDescription,
          tvCurrentParticipate, tvDay, tvEncourage, tvMinPoint, tvTitle);
    }
    // Turns the numeric ID into its full resource name. For example, a missing tv_day gives a
    // message ending in id/tv_day instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
