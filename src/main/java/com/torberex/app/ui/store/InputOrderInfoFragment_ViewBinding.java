/*
 * ButterKnife binding for InputOrderInfoFragment. The constructor looks up four views by id,
 * stores them in the Fragment's bound fields, and sends buy button clicks to onClickBuy through a
 * debouncing listener. unbind clears those fields and the listener, and may run only once.
 */
package com.torberex.app.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class InputOrderInfoFragment_ViewBinding implements Unbinder {
  private InputOrderInfoFragment target;

  private View buyBtnView;

  @UiThread
  public InputOrderInfoFragment_ViewBinding(final InputOrderInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_thumb_img, "field 'productIv'", ImageView.class);
    target.productNameTxt = Utils.findRequiredViewAsType(source, R.id.product_name_txt, "field 'productNameTxt'", TextView.class);
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.product_buy_btn, "field 'buyBtn' and method 'onClickBuy'");
    target.buyBtn = Utils.castView(view, R.id.product_buy_btn, "field 'buyBtn'", Button.class);
    buyBtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not submit
    // the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBuy(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputOrderInfoFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.productIv = null;
    target.productNameTxt = null;
    target.buyBtn = null;

    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
  }
}
