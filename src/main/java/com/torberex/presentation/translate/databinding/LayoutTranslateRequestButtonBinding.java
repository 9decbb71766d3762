/*
 * Binds the layout_translate_request_button layout, an arrow image, three thumbnail images and a
 * title inside a ConstraintLayout root, to typed fields. inflate builds the view tree and passes
 * it to bind. bind checks iv_arrow, iv_thumb_1, iv_thumb_2, iv_thumb_3 and tv_title in that order.
 * It throws a NullPointerException naming the first missing id, so a returned instance always has
 * all five views.
 */
package com.torberex.presentation.translate.databinding;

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

import com.torberex.presentation.translate.R;

public final class LayoutTranslateRequestButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The three thumbnails are separate fields, ivThumb1 to ivThumb3, not an array, each bound from
   * iv_thumb_1 to iv_thumb_3; code that loops over them must list them itself.
   */
  @NonNull
  public final ImageView ivThumb1;

  @NonNull
  public final ImageView ivThumb2;

  @NonNull
  public final ImageView ivThumb3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private LayoutTranslateRequestButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivThumb1, @NonNull ImageView ivThumb2,
      @NonNull ImageView ivThumb3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivThumb1 = ivThumb1;
    this.ivThumb2 = ivThumb2;
    this.ivThumb3 = ivThumb3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateRequestButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateRequestButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call that follows.
    View root = inflater.inflate(R.layout.layout_translate_request_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateRequestButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Thumbnails are checked in index order, so if iv_thumb_2 and iv_thumb_3 are both missing
      // the message names iv_thumb_2.
      id = R.id.iv_thumb_1;
      ImageView ivThumb1 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb1 == null) {
        break missingId;
      }

      id = R.id.iv_thumb_2;
      ImageView ivThumb2 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb2 == null) {
        break missingId;
      }

      id = R.id.iv_thumb_3;
      ImageView ivThumb3 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here, even though all five lookups succeeded.
      return new LayoutTranslateRequestButtonBinding((ConstraintLayout) rootView, ivArrow, ivThumb1,
          ivThumb2, ivThumb3, tvTitle);
    }
    // id holds whichever of the five ids was set just before the failed lookup, e.g. iv_arrow when
    // the first check fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
