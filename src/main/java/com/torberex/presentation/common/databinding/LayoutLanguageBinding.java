/*
 * Binds the small language layout, a linear-layout root with two text views for level and origin.
 * Callers inflate it or pass an existing root to bind. bind finds both text views and fails with
 * the missing id if either is absent. The language-pair binding also calls bind on its two
 * included rows.
 */
package com.torberex.presentation.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.common.R;

public final class LayoutLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLanguageLevel;

  @NonNull
  public final TextView tvLanguageOrigin;

  /**
   * Private, so it is reached only through bind once both text views exist.
   */
  private LayoutLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLanguageLevel, @NonNull TextView tvLanguageOrigin) {
    this.rootView = rootView;
    this.tvLanguageLevel = tvLanguageLevel;
    this.tvLanguageOrigin = tvLanguageOrigin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters, but attaching happens separately below,
    // so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageBinding bind(@NonNull View rootView) {
    int id;
    // The level view is checked before the origin view, so with both missing the message names
    // tv_language_level.
    missingId: {
      id = R.id.tv_language_level;
      TextView tvLanguageLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLevel == null) {
        break missingId;
      }

      id = R.id.tv_language_origin;
      TextView tvLanguageOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageOrigin == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutLanguageBinding((LinearLayout) rootView, tvLanguageLevel, tvLanguageOrigin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
