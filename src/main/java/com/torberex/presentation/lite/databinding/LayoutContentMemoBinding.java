/*
 * Binds the layout_content_memo layout, a LinearLayout root with an ImageView and a LinkTextView,
 * into typed fields; bind throws naming the first of the two ids it cannot find.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.common.widget.LinkTextView;
import com.torberex.presentation.lite.R;

public final class LayoutContentMemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMemo;

  /**
   * Same object as rootView, taken from the cast root.
   */
  @NonNull
  public final LinearLayout layoutMemo;

  @NonNull
  public final LinkTextView tvMemo;

  private LayoutContentMemoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMemo,
      @NonNull LinearLayout layoutMemo, @NonNull LinkTextView tvMemo) {
    this.rootView = rootView;
    this.ivMemo = ivMemo;
    this.layoutMemo = layoutMemo;
    this.tvMemo = tvMemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_content_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentMemoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_memo;
      ImageView ivMemo = ViewBindings.findChildViewById(rootView, id);
      if (ivMemo == null) {
        break missingId;
      }

      // The cast comes after iv_memo is found, so a root that is not a LinearLayout throws
      // ClassCastException here before tv_memo is checked.
      LinearLayout layoutMemo = (LinearLayout) rootView;

      id = R.id.tv_memo;
      // The assignment casts to LinkTextView, so a view of another class with this id throws
      // ClassCastException rather than the missing-view error.
      LinkTextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      return new LayoutContentMemoBinding((LinearLayout) rootView, ivMemo, layoutMemo, tvMemo);
    }
    // id is R.id.iv_memo or R.id.tv_memo, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
