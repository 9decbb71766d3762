/*
 * Binds the request header layout: language labels, status, points, created date, tag text views
 * laid out by a Flow, a Barrier, and an included separator. inflate creates the tree and calls
 * bind. bind finds fourteen children in order, wraps the separator in its own binding, aliases the
 * root as layoutHeader, and builds the binding only if nothing is missing. The first missing id
 * ends the search and is reported by its resource name.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.lite.R;

public final class LayoutHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as layoutHeader.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view, so it is required and looked up by id like the
   * other children.
   */
  @NonNull
  public final Barrier brHeader;

  /**
   * Binding of the included separator rather than a plain view, so its own children are reached
   * through this object.
   */
  @NonNull
  public final SeparatorBinding dividerTop;

  @NonNull
  public final ImageView ivLanguageDot;

  @NonNull
  public final ImageView ivSecret;

  /**
   * Alias of the root, obtained by cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Flow is a ConstraintLayout helper that arranges the tag text views; it is found by id, and the
   * tag views themselves are bound separately.
   */
  @NonNull
  public final Flow layoutTag;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvLanguageFrom;

  @NonNull
  public final TextView tvLanguageTo;

  @NonNull
  public final TextView tvRequestPoint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTagField;

  @NonNull
  public final TextView tvTagLongText;

  @NonNull
  public final TextView tvTagPf;

  @NonNull
  public final TextView tvTagTr;

  /**
   * The argument order must match the call in bind. Several arguments share the TextView type, so
   * swapping two of them would still compile but would bind the wrong views.
   */
  private LayoutHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier brHeader,
      @NonNull SeparatorBinding dividerTop, @NonNull ImageView ivLanguageDot,
      @NonNull ImageView ivSecret, @NonNull ConstraintLayout layoutHeader,
      @NonNull Flow layoutTag, @NonNull TextView tvCreatedDate, @NonNull TextView tvLanguageFrom,
      @NonNull TextView tvLanguageTo, @NonNull TextView tvRequestPoint,
      @NonNull TextView tvStatus, @NonNull TextView tvTagField, @NonNull TextView tvTagLongText,
      @NonNull TextView tvTagPf, @NonNull TextView tvTagTr) {
    this.rootView = rootView;
    this.brHeader = brHeader;
    this.dividerTop = dividerTop;
    this.ivLanguageDot = ivLanguageDot;
    this.ivSecret = ivSecret;
    this.layoutHeader = layoutHeader;
    this.layoutTag = layoutTag;
    this.tvCreatedDate = tvCreatedDate;
    this.tvLanguageFrom = tvLanguageFrom;
    this.tvLanguageTo = tvLanguageTo;
    this.tvRequestPoint = tvRequestPoint;
    this.tvStatus = tvStatus;
    this.tvTagField = tvTagField;
    this.tvTagLongText = tvTagLongText;
    this.tvTagPf = tvTagPf;
    this.tvTagTr = tvTagTr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned even when a parent is given;
    // addView attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Every step records its id before searching, so after a break, id identifies the first child
    // in field order that could not be found.
    missingId: {
      id = R.id.br_header;
      Barrier brHeader = ViewBindings.findChildViewById(rootView, id);
      if (brHeader == null) {
        break missingId;
      }

      id = R.id.divider_top;
      // Found as a plain View because it is the root of an included layout; it is wrapped by
      // SeparatorBinding.bind next.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }
      // Binding the separator inside the block means an exception from it escapes before a header
      // binding exists.
      SeparatorBinding binding_dividerTop = SeparatorBinding.bind(dividerTop);

      id = R.id.iv_language_dot;
      ImageView ivLanguageDot = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageDot == null) {
        break missingId;
      }

      id = R.id.iv_secret;
      ImageView ivSecret = ViewBindings.findChildViewById(rootView, id);
      if (ivSecret == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout, after four children
      // have already been found.
      ConstraintLayout layoutHeader = (ConstraintLayout) rootView;

      id = R.id.layout_tag;
      Flow layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_language_from;
      TextView tvLanguageFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageFrom == null) {
        break missingId;
      }

      id = R.id.tv_language_to;
      TextView tvLanguageTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTo == null) {
        break missingId;
      }

      id = R.id.tv_request_point;
      TextView tvRequestPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestPoint == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tag_field;
      TextView tvTagField = ViewBindings.findChildViewById(rootView, id);
      if (tvTagField == null) {
        break missingId;
      }

      id = R.id.tv_tag_long_text;
      TextView tvTagLongText = ViewBindings.findChildViewById(rootView, id);
      if (tvTagLongText == null) {
        break missingId;
      }

      id = R.id.tv_tag_pf;
      TextView tvTagPf = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPf == null) {
        break missingId;
      }

      id = R.id.tv_tag_tr;
      TextView tvTagTr = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTr == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and layoutHeader end up as
      // one object.
      return new LayoutHeaderBinding((ConstraintLayout) rootView, brHeader, binding_dividerTop,
          ivLanguageDot, ivSecret, layoutHeader, layoutTag, tvCreatedDate, tvLanguageFrom,
          tvLanguageTo, tvRequestPoint, tvStatus, tvTagField, tvTagLongText, tvTagPf, tvTagTr);
    }
    // Example: if every child up to tv_tag_pf exists but tv_tag_tr does not, id is R.id.tv_tag_tr,
    // and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
