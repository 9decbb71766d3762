/*
 * Gives typed access to a selector row: a ConstraintLayout root holding a title text and a result
 * text. The inflate overloads inflate holder_info_selector and pass its root to bind. bind checks
 * the two texts in a fixed order and fails on the first one that is absent; the private
 * constructor then stores the views in final fields that never change.
 */
package com.torberex.presentation.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.event.R;

public final class HolderInfoSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, published so callers can use the row root directly.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvSelectResult;

  @NonNull
  public final TextView tvSelectTitle;

  private HolderInfoSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvSelectResult,
      @NonNull TextView tvSelectTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvSelectResult = tvSelectResult;
    this.tvSelectTitle = tvSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderInfoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderInfoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; when attachToParent is true, the
    // root is attached afterwards by addView.
    View root = inflater.inflate(R.layout.holder_info_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderInfoSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The root must be a ConstraintLayout; any other type throws ClassCastException here, before
      // any child is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // tv_select_result is looked up before tv_select_title, so a layout lacking both reports
      // tv_select_result.
      id = R.id.tv_select_result;
      TextView tvSelectResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectResult == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      return new HolderInfoSelectorBinding((ConstraintLayout) rootView, container, tvSelectResult,
          tvSelectTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
