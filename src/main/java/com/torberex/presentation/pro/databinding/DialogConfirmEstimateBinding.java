/*
 * Binds the views of the dialog_confirm_estimate layout to typed, final fields so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. Bind resolves nine required children by id and builds the holder. Bind can also be called
 * directly on a tree inflated elsewhere. A holder exists only when every child was found, so its
 * fields need no null checks.
 */
package com.torberex.presentation.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.pro.R;

public final class DialogConfirmEstimateBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  /**
   * A ConstraintLayout Group draws nothing itself, and setting its visibility applies to every
   * view it references, so those views show or hide together.
   */
  @NonNull
  public final Group gpExtendDeadline;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvReqExtendDate;

  @NonNull
  public final TextView tvReqExtendTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes each view only after confirming it
   * exists.
   */
  private DialogConfirmEstimateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive, @NonNull Group gpExtendDeadline,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle, @NonNull TextView tvDescription,
      @NonNull TextView tvReqExtendDate, @NonNull TextView tvReqExtendTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.gpExtendDeadline = gpExtendDeadline;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvDescription = tvDescription;
    this.tvReqExtendDate = tvReqExtendDate;
    this.tvReqExtendTitle = tvReqExtendTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only shapes the root's layout
    // params and the addView below does any attaching. Passing true with a null parent throws
    // NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.dialog_confirm_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmEstimateBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.gp_extend_deadline;
      Group gpExtendDeadline = ViewBindings.findChildViewById(rootView, id);
      if (gpExtendDeadline == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_req_extend_date;
      TextView tvReqExtendDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReqExtendDate == null) {
        break missingId;
      }

      id = R.id.tv_req_extend_title;
      TextView tvReqExtendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReqExtendTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top-level element to be a ConstraintLayout, and any other root
      // type throws ClassCastException.
      return new DialogConfirmEstimateBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          gpExtendDeadline, tvAmount, tvAmountTitle, tvDescription, tvReqExtendDate,
          tvReqExtendTitle, tvTitle);
    }
    // Reached only after a break. For example, if both buttons are found but gp_extend_deadline is
    // not, id still holds R.id.gp_extend_deadline and getResourceName expands it to a full name
    // ending in id/gp_extend_deadline. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
