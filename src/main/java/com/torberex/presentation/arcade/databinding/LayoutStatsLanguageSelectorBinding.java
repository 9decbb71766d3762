/*
 * Binds a layout whose only bound view is its root ConstraintLayout; it has no child fields.
 * inflate inflates the layout resource and passes the root to bind, which checks for null and
 * casts.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberex.presentation.arcade.R;

public final class LayoutStatsLanguageSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the root is kept, so getRoot is the whole interface.
   */
  private LayoutStatsLanguageSelectorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatsLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatsLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root is returned; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.layout_stats_language_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatsLanguageSelectorBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard; it throws a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a ConstraintLayout.
    return new LayoutStatsLanguageSelectorBinding((ConstraintLayout) rootView);
  }
}
