/*
 * Binds the text-translation function bar. inflate builds the layout, and bind finds the bookmark,
 * copy, fullscreen and share image views, then returns them with the LinearLayout root, which also
 * serves as container. The buttons are checked in that order and the first missing one is named in
 * the thrown exception, so a returned binding always has all fields set.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;

public final class LayoutTextTrFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBookmark;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ImageView btnFullscreen;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final LinearLayout container;

  /**
   * Private; bind is the only caller and has already null-checked the four buttons.
   */
  private LayoutTextTrFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBookmark, @NonNull ImageView btnCopy, @NonNull ImageView btnFullscreen,
      @NonNull ImageView btnShare, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnBookmark = btnBookmark;
    this.btnCopy = btnCopy;
    this.btnFullscreen = btnFullscreen;
    this.btnShare = btnShare;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextTrFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextTrFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout params; it must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_text_tr_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextTrFunctionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.btn_bookmark;
      ImageView btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_fullscreen;
      ImageView btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // container is cast only after the buttons are found and reuses the root, so container and
      // getRoot() are the same object; a root of another type throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new LayoutTextTrFunctionBinding((LinearLayout) rootView, btnBookmark, btnCopy,
          btnFullscreen, btnShare, container);
    }
    // If btn_copy and btn_share are both absent, the break happens at btn_copy, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
