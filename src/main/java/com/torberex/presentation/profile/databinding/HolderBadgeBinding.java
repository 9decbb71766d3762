/*
 * Wraps a layout whose root is itself a single ImageView, so the binding holds that one view
 * twice: as the private root and as the public badge image. The inflate overloads build the view
 * tree and then hand it to bind, which only casts.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberex.presentation.profile.R;

public final class HolderBadgeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivBadge;

  private HolderBadgeBinding(@NonNull ImageView rootView, @NonNull ImageView ivBadge) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root the parent's layout params;
    // the root is attached below only when asked.
    View root = inflater.inflate(R.layout.holder_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBadgeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    ImageView ivBadge = (ImageView) rootView;

    return new HolderBadgeBinding((ImageView) rootView, ivBadge);
  }
}
