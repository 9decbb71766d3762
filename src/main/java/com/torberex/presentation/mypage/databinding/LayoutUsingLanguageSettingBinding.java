/*
 * Holds typed references to the views of the layout_using_language_setting layout, so callers do
 * not repeat id lookups. Either inflate overload inflates that layout and hands the root to bind.
 * bind looks up each required child by id, wraps the divider child in a SeparatorBinding, and
 * builds the holder only when every lookup succeeds. The root must be a LinearLayout, and it
 * serves as both the holder's root and its container field.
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

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.mypage.R;

public final class LayoutUsingLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTest;

  /**
   * Same object as the root view, because bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Wraps the separator view; SeparatorBinding.bind does that view's own lookups.
   */
  @NonNull
  public final SeparatorBinding divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ConstraintLayout layoutLanguage;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLevel;

  private LayoutUsingLanguageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnTest, @NonNull LinearLayout container, @NonNull SeparatorBinding divider,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDelete,
      @NonNull ConstraintLayout layoutLanguage, @NonNull TextView tvLanguage,
      @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.container = container;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivDelete = ivDelete;
    this.layoutLanguage = layoutLanguage;
    this.tvLanguage = tvLanguage;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUsingLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root tag's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsingLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case; attaching is done by hand below, so bind receives this
    // layout's root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.layout_using_language_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUsingLanguageSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id on
    // the first view not found. For example, if iv_arrow is absent, btn_test and divider have
    // already passed and id holds R.id.iv_arrow.
    missingId: {
      id = R.id.btn_test;
      TextView btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the container; a root that is not a
      // LinearLayout fails this cast with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Runs only after the null check above, because SeparatorBinding.bind needs the found view.
      SeparatorBinding dividerBinding = SeparatorBinding.bind(divider);

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_language;
      ConstraintLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new LayoutUsingLanguageSettingBinding((LinearLayout) rootView, btnTest, container,
          dividerBinding, ivArrow, ivDelete, layoutLanguage, tvLanguage, tvLevel);
    }
    // Turns the remembered id into its resource name for the message, so a failed bind always
    // throws and never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
