/*
 * Gives typed access to the views of the holder_tr_detail_content layout, whose root is a
 * CardView. The inflate overloads inflate the layout, optionally add it to a parent, and then
 * always hand the root to bind, which can also be called directly on an existing root. bind looks
 * up fourteen children in a fixed order and throws for the first missing one. One child,
 * divider_top, is wrapped in its own SeparatorBinding, so this binding holds that nested binding
 * rather than the raw view.
 */
package com.torberex.presentation.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.pro.R;

public final class HolderTrDetailContentBinding implements ViewBinding {
  /**
   * The inflated card; cvRequest refers to the same object because bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnSummary;

  @NonNull
  public final CardView cvRequest;

  /**
   * A nested binding over the divider_top view, so callers reach the separator's own views through
   * it.
   */
  @NonNull
  public final SeparatorBinding dividerTop;

  /**
   * Group and Guideline are looked up by id like any other child, so the layout must give them the
   * ids bind checks.
   */
  @NonNull
  public final Group gpMemo;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final ConstraintLayout layoutRequest;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLanguageFrom;

  @NonNull
  public final TextView tvLanguageTo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSummary;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private HolderTrDetailContentBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnSummary, @NonNull CardView cvRequest,
      @NonNull SeparatorBinding dividerTop, @NonNull Group gpMemo, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layoutLanguage, @NonNull ConstraintLayout layoutRequest,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvHelp, @NonNull TextView tvLanguageFrom,
      @NonNull TextView tvLanguageTo, @NonNull TextView tvStatus, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.btnSummary = btnSummary;
    this.cvRequest = cvRequest;
    this.dividerTop = dividerTop;
    this.gpMemo = gpMemo;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.ivArrow = ivArrow;
    this.layoutLanguage = layoutLanguage;
    this.layoutRequest = layoutRequest;
    this.tvCreatedDate = tvCreatedDate;
    this.tvHelp = tvHelp;
    this.tvLanguageFrom = tvLanguageFrom;
    this.tvLanguageTo = tvLanguageTo;
    this.tvStatus = tvStatus;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and the caller must attach
   * getRoot itself.
   */
  @NonNull
  public static HolderTrDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTrDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds layout params for that parent without adding
    // the card yet.
    View root = inflater.inflate(R.layout.holder_tr_detail_content, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a CardView root that holds every listed id; the first missing id in lookup order is
   * the one reported.
   */
  @NonNull
  public static HolderTrDetailContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // btn_summary is checked before the root is cast, so a missing btn_summary is reported even
      // if the root is not a CardView.
      id = R.id.btn_summary;
      LinearLayout btnSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnSummary == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, once btn_summary has been found.
      CardView cvRequest = (CardView) rootView;

      // The lookup only proves the view exists; its own children are checked by
      // SeparatorBinding.bind below.
      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }
      // Whatever SeparatorBinding.bind does when a child is missing happens here, before gp_memo
      // or any later id is checked.
      SeparatorBinding binding_dividerTop = SeparatorBinding.bind(dividerTop);

      id = R.id.gp_memo;
      Group gpMemo = ViewBindings.findChildViewById(rootView, id);
      if (gpMemo == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layout_request;
      ConstraintLayout layoutRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequest == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The card is passed twice, as rootView and as cvRequest, and dividerTop receives the nested
      // binding.
      return new HolderTrDetailContentBinding((CardView) rootView, btnSummary, cvRequest,
          binding_dividerTop, gpMemo, guideEnd, guideStart, ivArrow, layoutLanguage, layoutRequest,
          tvCreatedDate, tvHelp, tvLanguageFrom, tvLanguageTo, tvStatus, tvSummary);
    }
    // id still holds the failed lookup, for example R.id.tv_status when only that view is absent,
    // and getResourceName turns it into the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
