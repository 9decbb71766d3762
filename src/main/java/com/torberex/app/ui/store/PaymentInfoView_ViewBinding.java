/*
 * Connects the fields of PaymentInfoView to views in its inflated layout and sends taps on the
 * option and quantity texts to its click methods. The constructor looks up each required view by
 * id and casts it to the field's type. For the two clickable texts, one lookup fills the field and
 * also installs a debouncing click listener. unbind reverses all of this: it nulls every field,
 * detaches both listeners and refuses to run twice.
 */
package com.torberex.app.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class PaymentInfoView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it, which marks the binding as released.
   */
  private PaymentInfoView target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View quantityTxtView;

  private View optionTxtView;

  @UiThread
  public PaymentInfoView_ViewBinding(PaymentInfoView target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type raises an error here. The quoted text names the
    // field in that error's message.
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.payment_option_pan, "field 'optionLayout'", LinearLayout.class);
    target.shipCostLayout = Utils.findRequiredViewAsType(source, R.id.shopping_cost_layout, "field 'shipCostLayout'", LinearLayout.class);
    target.pointsOnlyInfoLayout = Utils.findRequiredViewAsType(source, R.id.dealsBuyMyPtPan, "field 'pointsOnlyInfoLayout'", LinearLayout.class);
    target.pointsInfoLayout = Utils.findRequiredViewAsType(source, R.id.buy_point_pan, "field 'pointsInfoLayout'", LinearLayout.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.payment_price_txt, "field 'priceTxt'", TextView.class);
    target.shippingCostTxt = Utils.findRequiredViewAsType(source, R.id.shipping_cost_txt, "field 'shippingCostTxt'", TextView.class);
    target.totalPointsTextView = Utils.findRequiredViewAsType(source, R.id.payment_total_txt, "field 'totalPointsTextView'", TextView.class);
    target.pointsOnlyTxt = Utils.findRequiredViewAsType(source, R.id.payment_pointonly_txt, "field 'pointsOnlyTxt'", TextView.class);
    target.minPointsMsgTxt = Utils.findRequiredViewAsType(source, R.id.payment_min_pt_msg_txt, "field 'minPointsMsgTxt'", TextView.class);
    target.availablePointTxt = Utils.findRequiredViewAsType(source, R.id.payment_available_points_txt, "field 'availablePointTxt'", TextView.class);
    target.pointUseTxt = Utils.findRequiredViewAsType(source, R.id.payment_use_points_txt, "field 'pointUseTxt'", TextView.class);
    // One lookup serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.payment_option_txt, "field 'optionTxt' and method 'onClickOption'");
    target.optionTxt = Utils.castView(view, R.id.payment_option_txt, "field 'optionTxt'", TextView.class);
    optionTxtView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap opens only one option dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOption(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_quantity_txt, "field 'quantityTxt' and method 'onClickQuantity'");
    target.quantityTxt = Utils.castView(view, R.id.payment_quantity_txt, "field 'quantityTxt'", TextView.class);
    quantityTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQuantity(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentInfoView target = this.target;
    // A second call to unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.optionLayout = null;
    target.shipCostLayout = null;
    target.pointsOnlyInfoLayout = null;
    target.pointsInfoLayout = null;
    target.priceTxt = null;
    target.shippingCostTxt = null;
    target.totalPointsTextView = null;
    target.pointsOnlyTxt = null;
    target.minPointsMsgTxt = null;
    target.availablePointTxt = null;
    target.pointUseTxt = null;
    target.optionTxt = null;
    target.quantityTxt = null;

    // Detaching the listeners stops taps on these views from reaching a released target.
    optionTxtView.setOnClickListener(null);
    optionTxtView = null;
    quantityTxtView.setOnClickListener(null);
    quantityTxtView = null;
  }
}
