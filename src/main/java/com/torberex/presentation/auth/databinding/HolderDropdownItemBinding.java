/*
 * Wraps a dropdown-item layout whose root is itself the only view. bind performs no id lookup and
 * casts the root to TextView, so tvLanguage and getRoot return the same object.
 */
package com.torberex.presentation.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberex.presentation.auth.R;

public final class HolderDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLanguage;

  private HolderDropdownItemBinding(@NonNull TextView rootView, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done separately, so the item view itself
    // is what gets bound.
    View root = inflater.inflate(R.layout.holder_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDropdownItemBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check a null root would be stored
    // in both non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView tvLanguage = (TextView) rootView;

    return new HolderDropdownItemBinding((TextView) rootView, tvLanguage);
  }
}
