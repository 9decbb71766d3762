/*
 * Binds the holder_pro_language layout, whose CardView root holds the content and source-language
 * ConstraintLayouts, a Flow helper and five text views. The inflate overloads create the tree
 * detached, attach it on request, and defer to bind. bind casts the root as container and resolves
 * the eight children in a fixed order. Construction either returns a binding with every field set
 * or throws, naming the first absent child.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.profile.R;

public final class HolderProLanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView; container refers to this same object.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not a child view: bind fills it with the root cast to CardView.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Flow is a ConstraintLayout helper that is itself a View, so it is found by id like the other
   * children.
   */
  @NonNull
  public final Flow layoutLanguageInfo;

  @NonNull
  public final ConstraintLayout layoutSrcLanguage;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvDstLanguageOrigin;

  @NonNull
  public final TextView tvLanguageInfoLayout;

  @NonNull
  public final TextView tvProTitle;

  @NonNull
  public final TextView tvSrcLanguageOrigin;

  private HolderProLanguageBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull ConstraintLayout layoutContent, @NonNull Flow layoutLanguageInfo,
      @NonNull ConstraintLayout layoutSrcLanguage, @NonNull TextView tvDot,
      @NonNull TextView tvDstLanguageOrigin, @NonNull TextView tvLanguageInfoLayout,
      @NonNull TextView tvProTitle, @NonNull TextView tvSrcLanguageOrigin) {
    this.rootView = rootView;
    this.container = container;
    this.layoutContent = layoutContent;
    this.layoutLanguageInfo = layoutLanguageInfo;
    this.layoutSrcLanguage = layoutSrcLanguage;
    this.tvDot = tvDot;
    this.tvDstLanguageOrigin = tvDstLanguageOrigin;
    this.tvLanguageInfoLayout = tvLanguageInfoLayout;
    this.tvProTitle = tvProTitle;
    this.tvSrcLanguageOrigin = tvSrcLanguageOrigin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the same tree as attaching during
    // inflation, while the parent still shapes the root's layout parameters; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_pro_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A root of any type other than CardView throws ClassCastException here, before any child id
      // is checked, so that failure never carries a resource name.
      CardView container = (CardView) rootView;

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Every lookup writes id first; if this one fails, id is R.id.layout_language_info and the
      // error names that view even though layout_content was found.
      id = R.id.layout_language_info;
      Flow layoutLanguageInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguageInfo == null) {
        break missingId;
      }

      id = R.id.layout_src_language;
      ConstraintLayout layoutSrcLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSrcLanguage == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_dst_language_origin;
      TextView tvDstLanguageOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvDstLanguageOrigin == null) {
        break missingId;
      }

      id = R.id.tv_language_info_layout;
      TextView tvLanguageInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_pro_title;
      TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      id = R.id.tv_src_language_origin;
      TextView tvSrcLanguageOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcLanguageOrigin == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, matching the @NonNull contract on
      // every field.
      return new HolderProLanguageBinding((CardView) rootView, container, layoutContent,
          layoutLanguageInfo, layoutSrcLanguage, tvDot, tvDstLanguageOrigin, tvLanguageInfoLayout,
          tvProTitle, tvSrcLanguageOrigin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
