/*
 * Connects ProductOrderDetailFragment's @BindView fields and its two @OnClick methods to the views
 * under a given root. ButterKnife.bind in the fragment's onCreateView creates it. The constructor
 * finds each view by id, stores it in the fragment, and sets two click listeners: the product
 * panel calls openProduct and the call button calls call. unbind undoes all of this by nulling
 * every field and removing both listeners, and it succeeds only once per instance.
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
import com.torberex.app.widgets.AutoScaleTextView;

/**
 * target is kept so that unbind can clear the fragment's fields. productView and callView are kept
 * only so that unbind can remove their listeners.
 */
public class ProductOrderDetailFragment_ViewBinding implements Unbinder {
  private ProductOrderDetailFragment target;

  private View productView;
  private View callView;

  /**
   * Every lookup uses a findRequired method, which throws IllegalStateException naming the field
   * when the id is absent or the view has the wrong type. The layout must therefore contain every
   * id below with a matching view class.
   */
  @UiThread
  public ProductOrderDetailFragment_ViewBinding(final ProductOrderDetailFragment target,
      View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    target.couponLL = Utils.findRequiredViewAsType(source, R.id.orderDetailCouponPan, "field 'couponLL'", LinearLayout.class);
    target.quantityLL = Utils.findRequiredViewAsType(source, R.id.orderDetailQuantityPan, "field 'quantityLL'", LinearLayout.class);
    target.statusLL = Utils.findRequiredViewAsType(source, R.id.orderDetailStatusPan, "field 'statusLL'", LinearLayout.class);
    target.expressCompanyLayout = Utils.findRequiredViewAsType(source, R.id.order_express_company_layout, "field 'expressCompanyLayout'", LinearLayout.class);
    target.expressNumberLayout = Utils.findRequiredViewAsType(source, R.id.order_express_number_layout, "field 'expressNumberLayout'", LinearLayout.class);
    target.companyInfoLL = Utils.findRequiredViewAsType(source, R.id.orderDetailCompanyPan, "field 'companyInfoLL'", LinearLayout.class);
    target.companyTelLL = Utils.findRequiredViewAsType(source, R.id.orderDetailCompanyTelPan, "field 'companyTelLL'", LinearLayout.class);
    target.companyEmailLL = Utils.findRequiredViewAsType(source, R.id.orderDetailCompanyEmailPan, "field 'companyEmailLL'", LinearLayout.class);
    target.companyAddrLL = Utils.findRequiredViewAsType(source, R.id.orderDetailCompanyAddrPan, "field 'companyAddrLL'", LinearLayout.class);
    target.shippingInfoLL = Utils.findRequiredViewAsType(source, R.id.orderDetailShipping, "field 'shippingInfoLL'", LinearLayout.class);
    target.optionLL = Utils.findRequiredViewAsType(source, R.id.orderDetailOptionPan, "field 'optionLL'", LinearLayout.class);
    target.memoLayout = Utils.findRequiredViewAsType(source, R.id.orderDetailMemoPan, "field 'memoLayout'", LinearLayout.class);
    // The product panel is both a field and a click target. It is found once, cast for the field,
    // and the uncast view is kept in productView for unbind.
    view = Utils.findRequiredView(source, R.id.orderDetailProductPan, "field 'productLL' and method 'openProduct'");
    target.productLL = Utils.castView(view, R.id.orderDetailProductPan, "field 'productLL'", LinearLayout.class);
    productView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debouncing listener is still pending on the main thread. A quick double tap therefore opens
    // the product only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openProduct(p0);
      }
    });
    target.productIV = Utils.findRequiredViewAsType(source, R.id.orderDetailProductImg, "field 'productIV'", ImageView.class);
    // Same pattern as the product panel: one lookup serves the callBtn field, the call listener
    // and callView.
    view = Utils.findRequiredView(source, R.id.orderDetailCall, "field 'callBtn' and method 'call'");
    target.callBtn = Utils.castView(view, R.id.orderDetailCall, "field 'callBtn'", Button.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call(p0);
      }
    });
    target.walkNaviBtn = Utils.findRequiredViewAsType(source, R.id.orderDetailNaviWalk, "field 'walkNaviBtn'", Button.class);
    target.carNaviBtn = Utils.findRequiredViewAsType(source, R.id.orderDetailNaviCar, "field 'carNaviBtn'", Button.class);
    target.productNameTV = Utils.findRequiredViewAsType(source, R.id.orderDetailProductName, "field 'productNameTV'", TextView.class);
    target.orderNumTV = Utils.findRequiredViewAsType(source, R.id.orderDetailOrderNum, "field 'orderNumTV'", TextView.class);
    target.payDateTV = Utils.findRequiredViewAsType(source, R.id.orderDetailPatDate, "field 'payDateTV'", TextView.class);
    target.optionTV = Utils.findRequiredViewAsType(source, R.id.orderDetailOption, "field 'optionTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.orderDetailPrice, "field 'priceTV'", TextView.class);
    target.quantityTV = Utils.findRequiredViewAsType(source, R.id.orderDetailQuantity, "field 'quantityTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.orderDetailStatus, "field 'statusTV'", TextView.class);
    target.expressCompanyTextView = Utils.findRequiredViewAsType(source, R.id.order_express_company_txt, "field 'expressCompanyTextView'", TextView.class);
    target.expressNumberTextView = Utils.findRequiredViewAsType(source, R.id.order_express_number_txt, "field 'expressNumberTextView'", TextView.class);
    target.couponCodeTitleTV = Utils.findRequiredViewAsType(source, R.id.orderDetailCouponCodeTitleText, "field 'couponCodeTitleTV'", TextView.class);
    target.couponCodeTV = Utils.findRequiredViewAsType(source, R.id.orderDetailCouponCodeText, "field 'couponCodeTV'", TextView.class);
    target.couponCodeExpTitleTV = Utils.findRequiredViewAsType(source, R.id.orderDetailCouponExpTitleText, "field 'couponCodeExpTitleTV'", TextView.class);
    target.couponCodeExpTV = Utils.findRequiredViewAsType(source, R.id.orderDetailCouponExpText, "field 'couponCodeExpTV'", TextView.class);
    target.companyTelTV = Utils.findRequiredViewAsType(source, R.id.orderDetailCompanyTel, "field 'companyTelTV'", TextView.class);
    target.companyEmailTV = Utils.findRequiredViewAsType(source, R.id.orderDetailCompanyEmail, "field 'companyEmailTV'", TextView.class);
    target.companyAddrTV = Utils.findRequiredViewAsType(source, R.id.orderDetailCompanyAddr, "field 'companyAddrTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.orderDetailName, "field 'nameTV'", TextView.class);
    target.telTV = Utils.findRequiredViewAsType(source, R.id.orderDetailTel, "field 'telTV'", TextView.class);
    target.customerEmailLayout = Utils.findRequiredViewAsType(source, R.id.order_customer_email_layout, "field 'customerEmailLayout'", LinearLayout.class);
    target.customerPaypalLayout = Utils.findRequiredViewAsType(source, R.id.order_customer_paypal_layout, "field 'customerPaypalLayout'", LinearLayout.class);
    target.customerAlipayLayout = Utils.findRequiredViewAsType(source, R.id.order_customer_alipay_layout, "field 'customerAlipayLayout'", LinearLayout.class);
    target.customerEmailTxt = Utils.findRequiredViewAsType(source, R.id.order_customer_email_txt, "field 'customerEmailTxt'", TextView.class);
    target.customerPaypalTxt = Utils.findRequiredViewAsType(source, R.id.order_customer_paypal_txt, "field 'customerPaypalTxt'", TextView.class);
    target.customerAlipayTxt = Utils.findRequiredViewAsType(source, R.id.order_customer_alipay_txt, "field 'customerAlipayTxt'", TextView.class);
    target.countryTV = Utils.findRequiredViewAsType(source, R.id.orderDetailCountry, "field 'countryTV'", TextView.class);
    target.zipTV = Utils.findRequiredViewAsType(source, R.id.orderDetailZip, "field 'zipTV'", TextView.class);
    target.addrTV = Utils.findRequiredViewAsType(source, R.id.orderDetailAddr, "field 'addrTV'", TextView.class);
    target.memoTxt = Utils.findRequiredViewAsType(source, R.id.orderDetailMemo, "field 'memoTxt'", TextView.class);
    // companyAddr is bound to the label id orderDetailCompanyAddrTxt, whose text onViewCreated
    // sets, and that view must be an AutoScaleTextView or binding throws.
    target.companyAddr = Utils.findRequiredViewAsType(source, R.id.orderDetailCompanyAddrTxt, "field 'companyAddr'", AutoScaleTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductOrderDetailFragment target = this.target;
    // A second call finds target already null and throws, so unbind succeeds only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a call that fails partway leaves the next call
    // throwing.
    this.target = null;

    // After this point every bound field in the fragment is null, so any bind method called
    // afterwards would throw NullPointerException.
    target.couponLL = null;
    target.quantityLL = null;
    target.statusLL = null;
    target.expressCompanyLayout = null;
    target.expressNumberLayout = null;
    target.companyInfoLL = null;
    target.companyTelLL = null;
    target.companyEmailLL = null;
    target.companyAddrLL = null;
    target.shippingInfoLL = null;
    target.optionLL = null;
    target.memoLayout = null;
    target.productLL = null;
    target.productIV = null;
    target.callBtn = null;
    target.walkNaviBtn = null;
    target.carNaviBtn = null;
    target.productNameTV = null;
    target.orderNumTV = null;
    target.payDateTV = null;
    target.optionTV = null;
    target.priceTV = null;
    target.quantityTV = null;
    target.statusTV = null;
    target.expressCompanyTextView = null;
    target.expressNumberTextView = null;
    target.couponCodeTitleTV = null;
    target.couponCodeTV = null;
    target.couponCodeExpTitleTV = null;
    target.couponCodeExpTV = null;
    target.companyTelTV = null;
    target.companyEmailTV = null;
    target.companyAddrTV = null;
    target.nameTV = null;
    target.telTV = null;
    target.customerEmailLayout = null;
    target.customerPaypalLayout = null;
    target.customerAlipayLayout = null;
    target.customerEmailTxt = null;
    target.customerPaypalTxt = null;
    target.customerAlipayTxt = null;
    target.countryTV = null;
    target.zipTV = null;
    target.addrTV = null;
    target.memoTxt = null;
    target.companyAddr = null;

    // The two kept views still hold listeners that call into target. Removing the listeners stops
    // later clicks from reaching the fragment.
    productView.setOnClickListener(null);
    productView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
