/*
 * Binds layout_proofread_request_button, a ConstraintLayout root, also exposed as container,
 * holding an arrow image, three thumbnail images and a title. bind casts the root, looks up five
 * children in order, and builds the binding only once all of them are present. The inflate
 * overloads inflate without attaching, add the root to parent only when asked, and then call bind.
 */
package com.torberex.presentation.proofread.databinding;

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

import com.torberex.presentation.proofread.R;

public final class LayoutProofreadRequestButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivThumb1;

  @NonNull
  public final ImageView ivThumb2;

  @NonNull
  public final ImageView ivThumb3;

  @NonNull
  public final TextView tvTitle;

  private LayoutProofreadRequestButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivArrow, @NonNull ImageView ivThumb1,
      @NonNull ImageView ivThumb2, @NonNull ImageView ivThumb3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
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
  public static LayoutProofreadRequestButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProofreadRequestButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns this layout's root rather than parent, and bind
    // can cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_proofread_request_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProofreadRequestButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // Cast rather than found by id, because the child lookup never matches rootView. A root that
      // is not a ConstraintLayout fails here before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The thumbnails are checked in the order 1, 2, 3, so when several are absent the message
      // names the lowest-numbered one.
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

      return new LayoutProofreadRequestButtonBinding((ConstraintLayout) rootView, container, ivArrow,
          ivThumb1, ivThumb2, ivThumb3, tvTitle);
    }
    // With iv_arrow absent, id is R.id.iv_arrow, none of the four later lookups run, and the
    // message names iv_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
