/*
 * Binds the view_plus layout, whose root is a single ImageView that is also exposed as
 * ivAddLanguage. inflate creates the view without attaching it, adds it to parent if asked, and
 * then calls bind, which casts the root instead of searching for children.
 */
package com.torberex.presentation.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberex.presentation.common.R;

public final class ViewPlusBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivAddLanguage;

  private ViewPlusBinding(@NonNull ImageView rootView, @NonNull ImageView ivAddLanguage) {
    this.rootView = rootView;
    this.ivAddLanguage = ivAddLanguage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_plus, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlusBinding bind(@NonNull View rootView) {
    // The explicit check fails with a message naming rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here: the root is the ivAddLanguage view, so both fields refer to
    // the same object. A root that is not an ImageView throws ClassCastException.
    ImageView ivAddLanguage = (ImageView) rootView;

    return new ViewPlusBinding((ImageView) rootView, ivAddLanguage);
  }
}
