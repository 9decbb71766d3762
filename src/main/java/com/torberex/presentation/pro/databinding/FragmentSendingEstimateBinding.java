/*
 * Binds the views of the fragment_sending_estimate layout to typed, final fields in one pass. The
 * inflate methods create the tree and delegate to bind. bind looks up each of the 25 required
 * children by ID under the root, stops at the first one missing, and otherwise hands all of them
 * to the private constructor in field order. Every view is required, so a layout that lacks any of
 * them cannot be bound, and the instance stores nothing beyond these references.
 */
package com.torberex.presentation.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.pro.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSendingEstimateBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as ImageView, not as a button type. Each field's type must match the view in the
   * layout, because bind assigns the found view to a variable of this type, and a mismatch throws
   * ClassCastException there.
   */
  @NonNull
  public final ImageView btnErasePrice;

  /**
   * This and the next two btn-prefixed fields are plain TextViews, so callers get only TextView
   * methods on them; click listeners can still be set, as on any View.
   */
  @NonNull
  public final TextView btnEstimateSend;

  @NonNull
  public final TextView btnExtendDeadlineCancel;

  @NonNull
  public final TextView btnReqExtendDeadline;

  /**
   * A Material TextInputEditText, while etPrice below is a plain EditText; both types are checked
   * when bind assigns each lookup result.
   */
  @NonNull
  public final TextInputEditText etMemo;

  @NonNull
  public final EditText etPrice;

  /**
   * The odd spelling in the name matches the layout ID iv_deadline_seperator, which bind looks up
   * by that exact name.
   */
  @NonNull
  public final ImageView ivDeadlineSeperator;

  @NonNull
  public final LinearLayout layoutEstimateInfo;

  /**
   * This and layoutInputEstimate are both ConstraintLayouts but have separate IDs, so each field
   * points at its own container.
   */
  @NonNull
  public final ConstraintLayout layoutExtendDeadline;

  @NonNull
  public final ConstraintLayout layoutInputEstimate;

  @NonNull
  public final TextInputLayout layoutMemo;

  @NonNull
  public final NestedScrollView svEstimate;

  /**
   * The layout ID toolbar is also used in other layouts, but the lookup runs only under this
   * binding's root, so this field gets this tree's toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrencyUnit;

  @NonNull
  public final TextView tvExchangePrice;

  @NonNull
  public final TextView tvExtendDeadline;

  @NonNull
  public final TextView tvMemoTitle;

  @NonNull
  public final TextView tvOriginDeadline;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvRecommendPriceHint;

  @NonNull
  public final TextView tvRecommendPriceTitle;

  @NonNull
  public final TextView tvReqExtendDeadline;

  @NonNull
  public final TextView tvReqExtendDeadlineTitle;

  @NonNull
  public final TextView tvTextTypeEstimateGuide;

  @NonNull
  public final TextView tvTitle;

  private FragmentSendingEstimateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnErasePrice, @NonNull TextView btnEstimateSend,
      @NonNull TextView btnExtendDeadlineCancel, @NonNull TextView btnReqExtendDeadline,
      @NonNull TextInputEditText etMemo, @NonNull EditText etPrice,
      @NonNull ImageView ivDeadlineSeperator, @NonNull LinearLayout layoutEstimateInfo,
      @NonNull ConstraintLayout layoutExtendDeadline, @NonNull ConstraintLayout layoutInputEstimate,
      @NonNull TextInputLayout layoutMemo, @NonNull NestedScrollView svEstimate,
      @NonNull Toolbar toolbar, @NonNull TextView tvCurrencyUnit,
      @NonNull TextView tvExchangePrice, @NonNull TextView tvExtendDeadline,
      @NonNull TextView tvMemoTitle, @NonNull TextView tvOriginDeadline,
      @NonNull TextView tvPriceDesc, @NonNull TextView tvRecommendPriceHint,
      @NonNull TextView tvRecommendPriceTitle, @NonNull TextView tvReqExtendDeadline,
      @NonNull TextView tvReqExtendDeadlineTitle, @NonNull TextView tvTextTypeEstimateGuide,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnErasePrice = btnErasePrice;
    this.btnEstimateSend = btnEstimateSend;
    this.btnExtendDeadlineCancel = btnExtendDeadlineCancel;
    this.btnReqExtendDeadline = btnReqExtendDeadline;
    this.etMemo = etMemo;
    this.etPrice = etPrice;
    this.ivDeadlineSeperator = ivDeadlineSeperator;
    this.layoutEstimateInfo = layoutEstimateInfo;
    this.layoutExtendDeadline = layoutExtendDeadline;
    this.layoutInputEstimate = layoutInputEstimate;
    this.layoutMemo = layoutMemo;
    this.svEstimate = svEstimate;
    this.toolbar = toolbar;
    this.tvCurrencyUnit = tvCurrencyUnit;
    this.tvExchangePrice = tvExchangePrice;
    this.tvExtendDeadline = tvExtendDeadline;
    this.tvMemoTitle = tvMemoTitle;
    this.tvOriginDeadline = tvOriginDeadline;
    this.tvPriceDesc = tvPriceDesc;
    this.tvRecommendPriceHint = tvRecommendPriceHint;
    this.tvRecommendPriceTitle = tvRecommendPriceTitle;
    this.tvReqExtendDeadline = tvReqExtendDeadline;
    this.tvReqExtendDeadlineTitle = tvReqExtendDeadlineTitle;
    this.tvTextTypeEstimateGuide = tvTextTypeEstimateGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendingEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller attaches the root later and its layout_
    // attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendingEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the new root instead of parent. Attaching is done
    // below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_sending_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendingEstimateBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks straight past the return to the exception below,
    // with id still holding the ID that was not found.
    missingId: {
      // Example: if only btn_erase_price were missing, the break fires here with id set to
      // R.id.btn_erase_price, and none of the remaining 24 lookups run.
      id = R.id.btn_erase_price;
      ImageView btnErasePrice = ViewBindings.findChildViewById(rootView, id);
      if (btnErasePrice == null) {
        break missingId;
      }

      id = R.id.btn_estimate_send;
      TextView btnEstimateSend = ViewBindings.findChildViewById(rootView, id);
      if (btnEstimateSend == null) {
        break missingId;
      }

      id = R.id.btn_extend_deadline_cancel;
      TextView btnExtendDeadlineCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnExtendDeadlineCancel == null) {
        break missingId;
      }

      id = R.id.btn_req_extend_deadline;
      TextView btnReqExtendDeadline = ViewBindings.findChildViewById(rootView, id);
      if (btnReqExtendDeadline == null) {
        break missingId;
      }

      // The lookup result is assigned to a TextInputEditText; a plain EditText under this ID would
      // fail here with a cast error, not with the missing-view exception.
      id = R.id.et_memo;
      TextInputEditText etMemo = ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_deadline_seperator;
      ImageView ivDeadlineSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ivDeadlineSeperator == null) {
        break missingId;
      }

      id = R.id.layout_estimate_info;
      LinearLayout layoutEstimateInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstimateInfo == null) {
        break missingId;
      }

      id = R.id.layout_extend_deadline;
      ConstraintLayout layoutExtendDeadline = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtendDeadline == null) {
        break missingId;
      }

      id = R.id.layout_input_estimate;
      ConstraintLayout layoutInputEstimate = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputEstimate == null) {
        break missingId;
      }

      id = R.id.layout_memo;
      TextInputLayout layoutMemo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemo == null) {
        break missingId;
      }

      id = R.id.sv_estimate;
      NestedScrollView svEstimate = ViewBindings.findChildViewById(rootView, id);
      if (svEstimate == null) {
        break missingId;
      }

      // Scoped to rootView, so it finds the toolbar of this tree even though other layouts use the
      // same ID name.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_currency_unit;
      TextView tvCurrencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyUnit == null) {
        break missingId;
      }

      id = R.id.tv_exchange_price;
      TextView tvExchangePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangePrice == null) {
        break missingId;
      }

      id = R.id.tv_extend_deadline;
      TextView tvExtendDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvExtendDeadline == null) {
        break missingId;
      }

      id = R.id.tv_memo_title;
      TextView tvMemoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoTitle == null) {
        break missingId;
      }

      id = R.id.tv_origin_deadline;
      TextView tvOriginDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginDeadline == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_recommend_price_hint;
      TextView tvRecommendPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_recommend_price_title;
      TextView tvRecommendPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_req_extend_deadline;
      TextView tvReqExtendDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvReqExtendDeadline == null) {
        break missingId;
      }

      id = R.id.tv_req_extend_deadline_title;
      TextView tvReqExtendDeadlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReqExtendDeadlineTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_type_estimate_guide;
      TextView tvTextTypeEstimateGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTypeEstimateGuide == null) {
        break missingId;
      }

      // Last of the 25 checks; reaching the return below means every lookup found a view.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookups do not check the root's own type, so a root that is not a CoordinatorLayout
      // fails at this cast instead.
      return new FragmentSendingEstimateBinding((CoordinatorLayout) rootView, btnErasePrice,
          btnEstimateSend, btnExtendDeadlineCancel, btnReqExtendDeadline, etMemo, etPrice,
          ivDeadlineSeperator, layoutEstimateInfo, layoutExtendDeadline, layoutInputEstimate,
          layoutMemo, svEstimate, toolbar, tvCurrencyUnit, tvExchangePrice, tvExtendDeadline,
          tvMemoTitle, tvOriginDeadline, tvPriceDesc, tvRecommendPriceHint, tvRecommendPriceTitle,
          tvReqExtendDeadline, tvReqExtendDeadlineTitle, tvTextTypeEstimateGuide, tvTitle);
    }
    // Runs only after a break. getResourceName turns the stored int into a readable name such as
    // one ending in id/et_price, and the exception carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
