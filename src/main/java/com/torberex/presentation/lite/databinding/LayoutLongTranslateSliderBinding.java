/*
 * Binds the layout_long_translate_slider layout, a ConstraintLayout root with left and right image
 * views and a page TextView, to an object holding those three views. The root is not exposed as a
 * public field; only getRoot returns it. bind checks the children in the order left, right, page
 * and throws on the first one absent, so no instance exists with a missing view.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class LayoutLongTranslateSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvPage;

  private LayoutLongTranslateSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLongTranslateSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLongTranslateSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded to the inflater; the branch below does the attaching, so
    // the value returned is always the slider's own root.
    View root = inflater.inflate(R.layout.layout_long_translate_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLongTranslateSliderBinding bind(@NonNull View rootView) {
      String resourceName;
          // id is reused for each lookup, so the failing branch reports the resource name of the
          // view that was just searched for.
          int id = R.id.iv_left;
          ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
          if (ivLeft == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.iv_right;
          ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
          if (ivRight == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.tv_page;
          TextView tvPage = ViewBindings.findChildViewById(rootView, id);
          if (tvPage == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }

    // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only after
    // all three children were found.
    return new LayoutLongTranslateSliderBinding((ConstraintLayout) rootView, ivLeft, ivRight,
        tvPage);
  }
}
