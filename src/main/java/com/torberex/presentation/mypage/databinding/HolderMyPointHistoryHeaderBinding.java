/*
 * Gives typed access to the header of the point-history list: the point summary blocks, coupon
 * entry, navigation buttons and list title. inflate turns the header layout into views and hands
 * the root to bind, which looks up 22 required child views in a fixed order and passes them in
 * that order to the private constructor. If any lookup returns null, construction stops and a
 * NullPointerException names the resource ID that was missing. Every field is final and assigned
 * once, so a binding always refers to the views of the single header it was built from.
 */
package com.torberex.presentation.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.mypage.R;

public final class HolderMyPointHistoryHeaderBinding implements ViewBinding {
  /**
   * Root handed to bind; it must really be a LinearLayout, since bind casts it before constructing
   * the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout helper view, and still a required child, so it is looked up and checked
   * like the visible views.
   */
  @NonNull
  public final Barrier barrierPoint;

  @NonNull
  public final TextView btnBuyPoint;

  @NonNull
  public final TextView btnNavFaq;

  @NonNull
  public final TextView btnNavStore;

  @NonNull
  public final TextView btnSubmitCoupon;

  /**
   * The only editable view in the header; unlike the others it is typed as EditText, so the layout
   * must declare that type or a subclass.
   */
  @NonNull
  public final EditText etInputCoupon;

  /**
   * The three ConstraintLayout groups sit beside their title, description and value TextViews,
   * which are looked up separately, so each group and its texts are distinct fields.
   */
  @NonNull
  public final ConstraintLayout layoutChargedPoint;

  @NonNull
  public final ConstraintLayout layoutEarnedPoint;

  @NonNull
  public final ConstraintLayout layoutExpirePoint;

  @NonNull
  public final TextView tvChargedPoint;

  @NonNull
  public final TextView tvChargedPointDesc;

  @NonNull
  public final TextView tvChargedPointTitle;

  @NonNull
  public final TextView tvEarnedPoint;

  @NonNull
  public final TextView tvEarnedPointDesc;

  @NonNull
  public final TextView tvEarnedPointTitle;

  @NonNull
  public final TextView tvExpirePoint;

  @NonNull
  public final TextView tvExpirePointDesc;

  @NonNull
  public final TextView tvExpirePointTitle;

  @NonNull
  public final TextView tvHoldingPoint;

  @NonNull
  public final TextView tvPointList;

  @NonNull
  public final TextView tvTitleCoupon;

  @NonNull
  public final TextView tvTotalPoint;

  /**
   * Arguments are positional and most are TextView, so swapping two in the call from bind would
   * still compile while silently crossing the fields; the argument order must match the parameter
   * list here.
   */
  private HolderMyPointHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierPoint, @NonNull TextView btnBuyPoint, @NonNull TextView btnNavFaq,
      @NonNull TextView btnNavStore, @NonNull TextView btnSubmitCoupon,
      @NonNull EditText etInputCoupon, @NonNull ConstraintLayout layoutChargedPoint,
      @NonNull ConstraintLayout layoutEarnedPoint, @NonNull ConstraintLayout layoutExpirePoint,
      @NonNull TextView tvChargedPoint, @NonNull TextView tvChargedPointDesc,
      @NonNull TextView tvChargedPointTitle, @NonNull TextView tvEarnedPoint,
      @NonNull TextView tvEarnedPointDesc, @NonNull TextView tvEarnedPointTitle,
      @NonNull TextView tvExpirePoint, @NonNull TextView tvExpirePointDesc,
      @NonNull TextView tvExpirePointTitle, @NonNull TextView tvHoldingPoint,
      @NonNull TextView tvPointList, @NonNull TextView tvTitleCoupon,
      @NonNull TextView tvTotalPoint) {
    this.rootView = rootView;
    this.barrierPoint = barrierPoint;
    this.btnBuyPoint = btnBuyPoint;
    this.btnNavFaq = btnNavFaq;
    this.btnNavStore = btnNavStore;
    this.btnSubmitCoupon = btnSubmitCoupon;
    this.etInputCoupon = etInputCoupon;
    this.layoutChargedPoint = layoutChargedPoint;
    this.layoutEarnedPoint = layoutEarnedPoint;
    this.layoutExpirePoint = layoutExpirePoint;
    this.tvChargedPoint = tvChargedPoint;
    this.tvChargedPointDesc = tvChargedPointDesc;
    this.tvChargedPointTitle = tvChargedPointTitle;
    this.tvEarnedPoint = tvEarnedPoint;
    this.tvEarnedPointDesc = tvEarnedPointDesc;
    this.tvEarnedPointTitle = tvEarnedPointTitle;
    this.tvExpirePoint = tvExpirePoint;
    this.tvExpirePointDesc = tvExpirePointDesc;
    this.tvExpirePointTitle = tvExpirePointTitle;
    this.tvHoldingPoint = tvHoldingPoint;
    this.tvPointList = tvPointList;
    this.tvTitleCoupon = tvTitleCoupon;
    this.tvTotalPoint = tvTotalPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMyPointHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned header is unattached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMyPointHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the header root itself rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.holder_my_point_history_header, parent, false);
    if (attachToParent) {
      // This path dereferences parent, so a caller requesting attachment must pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMyPointHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // exception below.
    missingId: {
      // Lookups run in ID name order, from barrier_point through tv_total_point, so when several
      // views are missing the message reports whichever comes first in that order.
      id = R.id.barrier_point;
      Barrier barrierPoint = ViewBindings.findChildViewById(rootView, id);
      if (barrierPoint == null) {
        break missingId;
      }

      id = R.id.btn_buy_point;
      TextView btnBuyPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPoint == null) {
        break missingId;
      }

      id = R.id.btn_nav_faq;
      TextView btnNavFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnNavFaq == null) {
        break missingId;
      }

      id = R.id.btn_nav_store;
      TextView btnNavStore = ViewBindings.findChildViewById(rootView, id);
      if (btnNavStore == null) {
        break missingId;
      }

      id = R.id.btn_submit_coupon;
      TextView btnSubmitCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitCoupon == null) {
        break missingId;
      }

      id = R.id.et_input_coupon;
      // The result is assigned to an EditText variable, so a view with this ID but a different
      // type fails with ClassCastException rather than reaching the null check.
      EditText etInputCoupon = ViewBindings.findChildViewById(rootView, id);
      if (etInputCoupon == null) {
        break missingId;
      }

      id = R.id.layout_charged_point;
      ConstraintLayout layoutChargedPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargedPoint == null) {
        break missingId;
      }

      id = R.id.layout_earned_point;
      ConstraintLayout layoutEarnedPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutEarnedPoint == null) {
        break missingId;
      }

      id = R.id.layout_expire_point;
      ConstraintLayout layoutExpirePoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpirePoint == null) {
        break missingId;
      }

      id = R.id.tv_charged_point;
      TextView tvChargedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedPoint == null) {
        break missingId;
      }

      id = R.id.tv_charged_point_desc;
      TextView tvChargedPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_charged_point_title;
      TextView tvChargedPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_earned_point;
      TextView tvEarnedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedPoint == null) {
        break missingId;
      }

      id = R.id.tv_earned_point_desc;
      TextView tvEarnedPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_earned_point_title;
      TextView tvEarnedPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_expire_point;
      TextView tvExpirePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirePoint == null) {
        break missingId;
      }

      id = R.id.tv_expire_point_desc;
      TextView tvExpirePointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirePointDesc == null) {
        break missingId;
      }

      id = R.id.tv_expire_point_title;
      TextView tvExpirePointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirePointTitle == null) {
        break missingId;
      }

      id = R.id.tv_holding_point;
      TextView tvHoldingPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldingPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_list;
      TextView tvPointList = ViewBindings.findChildViewById(rootView, id);
      if (tvPointList == null) {
        break missingId;
      }

      id = R.id.tv_title_coupon;
      TextView tvTitleCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCoupon == null) {
        break missingId;
      }

      id = R.id.tv_total_point;
      TextView tvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoint == null) {
        break missingId;
      }

      // The cast is reached only after all 22 lookups succeed, so a missing view is reported
      // before a wrong root type would be.
      return new HolderMyPointHistoryHeaderBinding((LinearLayout) rootView, barrierPoint,
          btnBuyPoint, btnNavFaq, btnNavStore, btnSubmitCoupon, etInputCoupon,
          layoutChargedPoint, layoutEarnedPoint, layoutExpirePoint, tvChargedPoint,
          tvChargedPointDesc, tvChargedPointTitle, tvEarnedPoint, tvEarnedPointDesc,
          tvEarnedPointTitle, tvExpirePoint, tvExpirePointDesc, tvExpirePointTitle, tvHoldingPoint,
          tvPointList, tvTitleCoupon, tvTotalPoint);
    }
    // Here id names the failed lookup; for example, if only et_input_coupon is absent, the message
    // ends in ":id/et_input_coupon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
