/*
 * Wraps the dialog_language_level_pass layout so callers reach its children through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds every required child by id, wraps the three dividers with
 * SeparatorBinding.bind, and passes everything to the private constructor. An instance therefore
 * exists only when all children were found, and getRoot returns the top ConstraintLayout.
 */
package com.torberex.presentation.mypage.databinding;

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

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.mypage.R;

public final class DialogLanguageLevelPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so both
   * fields name one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the binding that SeparatorBinding.bind built from the view found under divider1, not the
   * raw view; divider2 and divider3 follow the same pattern.
   */
  @NonNull
  public final SeparatorBinding divider1;

  @NonNull
  public final SeparatorBinding divider2;

  @NonNull
  public final SeparatorBinding divider3;

  @NonNull
  public final ImageView ivIllust;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLanguage;

  @NonNull
  public final TextView tvTitleLevel;

  /**
   * Private so that instances come only from bind, which passes a found, non-null object for every
   * parameter.
   */
  private DialogLanguageLevelPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SeparatorBinding divider1,
      @NonNull SeparatorBinding divider2, @NonNull SeparatorBinding divider3,
      @NonNull ImageView ivIllust, @NonNull TextView tvLanguage, @NonNull TextView tvLevel,
      @NonNull TextView tvPositive, @NonNull TextView tvTitle, @NonNull TextView tvTitleLanguage,
      @NonNull TextView tvTitleLevel) {
    this.rootView = rootView;
    this.container = container;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.ivIllust = ivIllust;
    this.tvLanguage = tvLanguage;
    this.tvLevel = tvLevel;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
    this.tvTitleLanguage = tvTitleLanguage;
    this.tvTitleLevel = tvTitleLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageLevelPassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated tree stays detached, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageLevelPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent but never attached here, so parent can still supply
    // layout params. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_language_level_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is absent, so a returned binding always has every field
    // set.
    return bind(root);
  }

  @NonNull
  public static DialogLanguageLevelPassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, so only the first absent id is reported: if both iv_illust
      // and tv_title are missing, the message names iv_illust.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // The found divider is turned into a SeparatorBinding at once, because the constructor takes
      // these bindings rather than the views.
      SeparatorBinding binding_divider1 = SeparatorBinding.bind(divider1);

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      SeparatorBinding binding_divider2 = SeparatorBinding.bind(divider2);

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }
      SeparatorBinding binding_divider3 = SeparatorBinding.bind(divider3);

      id = R.id.iv_illust;
      ImageView ivIllust = ViewBindings.findChildViewById(rootView, id);
      if (ivIllust == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_language;
      TextView tvTitleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLanguage == null) {
        break missingId;
      }

      id = R.id.tv_title_level;
      TextView tvTitleLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLevel == null) {
        break missingId;
      }

      return new DialogLanguageLevelPassBinding((ConstraintLayout) rootView, container,
          binding_divider1, binding_divider2, binding_divider3, ivIllust, tvLanguage, tvLevel,
          tvPositive, tvTitle, tvTitleLanguage, tvTitleLevel);
    }
    // Reached only through a break, so id still holds the id whose lookup failed; getResourceName
    // turns it into a name of the form package:id/tv_level for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
