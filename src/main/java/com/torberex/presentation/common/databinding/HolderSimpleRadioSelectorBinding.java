/*
 * Wraps holder_simple_radio_selector, whose root view is a single TextView exposed as button. No
 * children are searched: bind only checks the root and casts it, so button and getRoot refer to
 * one object.
 */
package com.torberex.presentation.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberex.presentation.common.R;

public final class HolderSimpleRadioSelectorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView button;

  private HolderSimpleRadioSelectorBinding(@NonNull TextView rootView, @NonNull TextView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSimpleRadioSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSimpleRadioSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the TextView root that bind needs. Parent
    // then receives it only when attachToParent is true, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.holder_simple_radio_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSimpleRadioSelectorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other kind of view.
    TextView button = (TextView) rootView;

    return new HolderSimpleRadioSelectorBinding((TextView) rootView, button);
  }
}
