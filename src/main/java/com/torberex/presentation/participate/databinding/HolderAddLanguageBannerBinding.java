/*
 * Binds the holder_add_language_banner layout, whose ConstraintLayout root holds two images and a
 * text view. inflate creates the root and passes it to bind. bind finds the children by id in
 * order and throws at the first one that is missing. The root is exposed twice, through getRoot
 * and as layoutAddLanguageBanner.
 */
package com.torberex.presentation.participate.databinding;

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

import com.torberex.presentation.participate.R;

/**
 * @see com.torberex.presentation.participate.R.layout#holder_add_language_banner
 */
@SuppressWarnings("all")
public final class HolderAddLanguageBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDescription;

  /**
   * Same object as the root: bind casts rootView instead of searching for a child, so this
   * reference can never be missing.
   */
  @NonNull
  public final ConstraintLayout layoutAddLanguageBanner;

  @NonNull
  public final TextView tvRegisterLanguage;

  /**
   * Called only from bind, after every child lookup has succeeded.
   */
  private HolderAddLanguageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDescription,
      @NonNull ConstraintLayout layoutAddLanguageBanner, @NonNull TextView tvRegisterLanguage) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivDescription = ivDescription;
    this.layoutAddLanguageBanner = layoutAddLanguageBanner;
    this.tvRegisterLanguage = tvRegisterLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAddLanguageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAddLanguageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root; parent, when non-null,
    // supplies its layout params.
    View root = inflater.inflate(R.layout.holder_add_language_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAddLanguageBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_description;
      ImageView ivDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivDescription == null) {
        break missingId;
      }

      // The root is taken as this field between lookups; if the root is not a ConstraintLayout,
      // the cast throws ClassCastException rather than the missing-id error.
      ConstraintLayout layoutAddLanguageBanner = (ConstraintLayout) rootView;

      id = R.id.tv_register_language;
      TextView tvRegisterLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterLanguage == null) {
        break missingId;
      }

      return new HolderAddLanguageBannerBinding((ConstraintLayout) rootView, ivArrow, ivDescription,
          layoutAddLanguageBanner, tvRegisterLanguage);
    }
    // id still holds the last id tried, for example R.id.tv_register_language when only that view
    // is absent, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
