/*
 * Gives typed access to one language row: a LinearLayout root holding a language image and a name
 * text. The inflate overloads inflate holder_native_language and hand the root to bind. bind
 * resolves the image and then the text by id, and only a successful pass through both checks
 * reaches the private constructor and returns a binding.
 */
package com.torberex.presentation.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.event.R;

public final class HolderNativeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the same view as rootView, the row's LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final TextView tvLanguageName;

  private HolderNativeLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivLanguage,
      @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.container = container;
    this.ivLanguage = ivLanguage;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNativeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the row is built without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNativeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the row root; attaching, when requested, is
    // done by the addView below.
    View root = inflater.inflate(R.layout.holder_native_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNativeLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, ahead of both lookups.
      LinearLayout container = (LinearLayout) rootView;

      // Order matters for the error: iv_language is tried first, so it is reported when both views
      // are missing.
      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new HolderNativeLanguageBinding((LinearLayout) rootView, container, ivLanguage,
          tvLanguageName);
    }
    // Turns the id left by the failed lookup into its resource name and throws it in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
