/*
 * Binds the views of the layout_simple_language_ui_model layout to typed fields. inflate turns the
 * layout resource into a view tree, optionally adds it to a parent, and hands the root to bind.
 * bind looks up the icon and text children by id and throws if either is absent. The root
 * LinearLayout serves as both rootView and container, so container needs no lookup of its own.
 */
package com.torberex.presentation.proofread.databinding;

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

import com.torberex.presentation.proofread.R;

/**
 * Build a binding instance of R.layout.layout_simple_language_ui_model.
 */
public final class LayoutSimpleLanguageUiModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final TextView tvLanguageName;

  private LayoutSimpleLanguageUiModelBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSimpleLanguageUiModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no parent layout params are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleLanguageUiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so root is always the
    // layout's own root rather than the parent. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_simple_language_ui_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleLanguageUiModelBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view's
    // id, which skips the constructor. The icon is checked first, so when both views are missing
    // the error names iv_language.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout container = (LinearLayout) rootView;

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

      return new LayoutSimpleLanguageUiModelBinding((LinearLayout) rootView, container, ivLanguage,
          tvLanguageName);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
