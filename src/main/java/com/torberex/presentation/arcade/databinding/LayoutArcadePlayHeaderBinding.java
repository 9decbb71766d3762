/*
 * Wraps an inflated play-card header so callers reach its seven child views through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, and bind can also take a
 * root that was inflated elsewhere. bind resolves every child once and builds the holder, or
 * throws a NullPointerException naming the missing resource. A layout edit that drops or renames
 * an id therefore fails on the first bind, not later on a field access.
 */
package com.torberex.presentation.arcade.databinding;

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
import com.torberex.presentation.arcade.R;

/**
 * Binding for the card header (languages, points, point event) that every play card includes.
 */
public final class LayoutArcadePlayHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Held as a plain View, so any widget type under that id satisfies bind; callers get no narrower
   * type here.
   */
  @NonNull
  public final View layoutPointEvent;

  @NonNull
  public final TextView tvDstLanguage;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvMultiple;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSrcLanguage;

  private LayoutArcadePlayHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow, @NonNull View layoutPointEvent, @NonNull TextView tvDstLanguage, @NonNull TextView tvEventTitle, @NonNull TextView tvMultiple, @NonNull TextView tvPoint, @NonNull TextView tvSrcLanguage) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutPointEvent = layoutPointEvent;
    this.tvDstLanguage = tvDstLanguage;
    this.tvEventTitle = tvEventTitle;
    this.tvMultiple = tvMultiple;
    this.tvPoint = tvPoint;
    this.tvSrcLanguage = tvSrcLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadePlayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadePlayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root,
    // while attaching is done separately below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_arcade_play_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadePlayHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // naming exactly that view. Views are checked in this fixed order and only the first missing
    // one is reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_point_event;
      View layoutPointEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointEvent == null) {
        break missingId;
      }

      id = R.id.tv_dst_language;
      TextView tvDstLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvDstLanguage == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_multiple;
      TextView tvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiple == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_src_language;
      TextView tvSrcLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcLanguage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new LayoutArcadePlayHeaderBinding((ConstraintLayout) rootView, ivArrow, layoutPointEvent, tvDstLanguage, tvEventTitle, tvMultiple, tvPoint, tvSrcLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
