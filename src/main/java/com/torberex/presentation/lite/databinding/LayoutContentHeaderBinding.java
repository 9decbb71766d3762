/*
 * Binds the layout_content_header layout, a ConstraintLayout root with three guidelines, three
 * images, a language-pair section and two text views, into typed fields. bind checks the children
 * in a fixed order, wraps the layout_language_pair view in LayoutLanguagePairBinding from the
 * common presentation package, and throws naming the first absent id. HolderTranslateResultBinding
 * reaches this class through bind on its included header view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.common.databinding.LayoutLanguagePairBinding;
import com.torberex.presentation.lite.R;

public final class LayoutContentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout layoutContentHeader;

  /**
   * Its own bind has checked the pair's children before this binding is built.
   */
  @NonNull
  public final LayoutLanguagePairBinding layoutLanguagePair;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvName;

  private LayoutContentHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull Guideline glTop, @NonNull ImageView ivEdit,
      @NonNull ImageView ivProfile, @NonNull ImageView ivSelected,
      @NonNull ConstraintLayout layoutContentHeader,
      @NonNull LayoutLanguagePairBinding layoutLanguagePair, @NonNull TextView tvCreatedDate,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.ivEdit = ivEdit;
    this.ivProfile = ivProfile;
    this.ivSelected = ivSelected;
    this.layoutContentHeader = layoutContentHeader;
    this.layoutLanguagePair = layoutLanguagePair;
    this.tvCreatedDate = tvCreatedDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, because the view is added by hand
    // after inflation.
    View root = inflater.inflate(R.layout.layout_content_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gl_end;
      // Guidelines are Views, so each must exist as a child even though they only position others.
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The cast follows six lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once the guidelines and images are found.
      ConstraintLayout layoutContentHeader = (ConstraintLayout) rootView;

      id = R.id.layout_language_pair;
      View layoutLanguagePair = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguagePair == null) {
        break missingId;
      }
      // A failure inside the language pair throws from that class with its own id, not
      // layout_language_pair.
      LayoutLanguagePairBinding binding_layoutLanguagePair = LayoutLanguagePairBinding.bind(layoutLanguagePair);

      id = R.id.tv_created_date;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutContentHeaderBinding((ConstraintLayout) rootView, glEnd, glStart, glTop,
          ivEdit, ivProfile, ivSelected, layoutContentHeader, binding_layoutLanguagePair,
          tvCreatedDate, tvName);
    }
    // id still holds the last id set; e.g. if tv_created_date is missing, the message names
    // tv_created_date, and tv_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
