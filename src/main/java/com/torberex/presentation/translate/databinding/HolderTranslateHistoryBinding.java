/*
 * Binds the holder_translate_history layout, in which a delete image, a background view and a
 * foreground row are found by id. bind finds iv_delete, layout_background and layout_foreground in
 * that order. It then binds the foreground view as a bookmark row through
 * HolderTranslateBookmarkBinding.bind, so the history row reuses that binding's fields instead of
 * declaring its own. Any id missing at either level ends in a NullPointerException naming it.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;

public final class HolderTranslateHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed only as View, so callers get just the base View members here.
   */
  @NonNull
  public final View layoutBackground;

  /**
   * Nested binding over the layout_foreground view; its getRoot() and container both return that
   * view.
   */
  @NonNull
  public final HolderTranslateBookmarkBinding layoutForeground;

  private HolderTranslateHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull View layoutBackground,
      @NonNull HolderTranslateBookmarkBinding layoutForeground) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.layoutBackground = layoutBackground;
    this.layoutForeground = layoutForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_translate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTranslateHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_background;
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layout_foreground;
      View layoutForeground = ViewBindings.findChildViewById(rootView, id);
      if (layoutForeground == null) {
        break missingId;
      }
      // The nested bind requires layout_foreground to be a ConstraintLayout holding btn_bookmark,
      // tv_content and tv_translation_content. If one of those is missing, the exception comes
      // from the nested bind and names that inner id, not layout_foreground.
      HolderTranslateBookmarkBinding binding_layoutForeground = HolderTranslateBookmarkBinding.bind(layoutForeground);

      return new HolderTranslateHistoryBinding((ConstraintLayout) rootView, ivDelete,
          layoutBackground, binding_layoutForeground);
    }
    // Only the three top-level lookups can break to here; inner failures have already thrown from
    // the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
