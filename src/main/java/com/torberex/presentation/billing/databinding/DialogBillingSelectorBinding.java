/*
 * Holds typed references to a dialog layout's root ConstraintLayout, its title text, a close image
 * and two LinearLayout option rows. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each child by ID and either returns a binding that holds all four, or
 * throws with the name of the first child it could not find. Callers read the public fields after
 * construction, and nothing is looked up again later.
 */
package com.torberex.presentation.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.billing.R;

public final class DialogBillingSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAlipay;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnWechatpay;

  @NonNull
  public final TextView tvSelectPayment;

  private DialogBillingSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAlipay, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnWechatpay, @NonNull TextView tvSelectPayment) {
    this.rootView = rootView;
    this.btnAlipay = btnAlipay;
    this.btnClose = btnClose;
    this.btnWechatpay = btnWechatpay;
    this.tvSelectPayment = tvSelectPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillingSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillingSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that bind receives the layout root itself rather than the
    // parent. When attachToParent is true, parent must be non-null, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.dialog_billing_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillingSelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_alipay;
      LinearLayout btnAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnAlipay == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_wechatpay;
      LinearLayout btnWechatpay = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatpay == null) {
        break missingId;
      }

      id = R.id.tv_select_payment;
      TextView tvSelectPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPayment == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four children were found.
      return new DialogBillingSelectorBinding((ConstraintLayout) rootView, btnAlipay, btnClose,
          btnWechatpay, tvSelectPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
