/*
 * Binds a layout consisting of a single TextView: tvRecentLanguage and getRoot() return the same
 * view, and bind casts the root instead of searching by id.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberex.presentation.translate.R;

public final class HolderLanguageRecentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRecentLanguage;

  private HolderLanguageRecentBinding(@NonNull TextView rootView,
      @NonNull TextView tvRecentLanguage) {
    this.rootView = rootView;
    this.tvRecentLanguage = tvRecentLanguage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLanguageRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLanguageRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when asked; a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.holder_language_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLanguageRecentBinding bind(@NonNull View rootView) {
    // Explicit null guard, since no id lookup runs that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Field and root are one object; a root that is not a TextView throws ClassCastException here.
    TextView tvRecentLanguage = (TextView) rootView;
    return new HolderLanguageRecentBinding((TextView) rootView, tvRecentLanguage);
  }
}
