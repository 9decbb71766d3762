/*
 * Connects a CustomerInfoView to the views inside a given root. The constructor looks up each
 * required child by resource id and stores it in the matching target field. It also attaches click
 * handlers that call the target's verifyCertification and selectCountry methods. unbind reverses
 * this: it clears every field it set and detaches both click listeners, so the target no longer
 * holds these views. The constructor must run on the UI thread before the target's fields are
 * read, and unbind succeeds only once.
 */
package com.torberex.app.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torberex.app.R;
import com.torberex.app.widgets.AutoScaleTextView;

public class CustomerInfoView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind, which sets it to null; that null is how a second unbind
   * call is detected.
   */
  private CustomerInfoView target;

  /**
   * Kept only so unbind can remove the click listener it attached; the target's checkTelTextView
   * field points at the same view.
   */
  private View viewCheckTel;

  /**
   * The country row is a click target with no matching field on the target, so this is the only
   * reference unbind can use to remove its listener.
   */
  private View viewCountryLayout;

  @UiThread
  public CustomerInfoView_ViewBinding(final CustomerInfoView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted description names the field in that error message.
    target.shippingInfoLayout = Utils.findRequiredViewAsType(source, R.id.customer_shipping_layout, "field 'shippingInfoLayout'", LinearLayout.class);
    target.telInputLayout = Utils.findRequiredViewAsType(source, R.id.customer_tel_label, "field 'telInputLayout'", TextInputLayout.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.customer_email_label, "field 'emailInputLayout'", TextInputLayout.class);
    target.alipayLabel = Utils.findRequiredViewAsType(source, R.id.customer_alipay_label, "field 'alipayLabel'", TextInputLayout.class);
    target.paypalLabel = Utils.findRequiredViewAsType(source, R.id.customer_paypal_label, "field 'paypalLabel'", TextInputLayout.class);
    target.countryLabel = Utils.findRequiredViewAsType(source, R.id.customer_country_label, "field 'countryLabel'", AutoScaleTextView.class);
    target.zipCodeLayout = Utils.findRequiredViewAsType(source, R.id.customer_zipcode_label, "field 'zipCodeLayout'", TextInputLayout.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.customer_address_label, "field 'addressLayout'", TextInputLayout.class);
    target.nameInputLayout = Utils.findRequiredViewAsType(source, R.id.customer_name_label, "field 'nameInputLayout'", TextInputLayout.class);
    target.memoInputLayout = Utils.findRequiredViewAsType(source, R.id.customer_memo_label, "field 'memoInputLayout'", TextInputLayout.class);
    target.countryTxt = Utils.findRequiredViewAsType(source, R.id.customer_country_txt, "field 'countryTxt'", TextView.class);
    // This view is both a field and a click target, so it is fetched once untyped, then cast for
    // the field, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.check_tel_txt, "field 'checkTelTextView' and method 'verifyCertification'");
    target.checkTelTextView = Utils.castView(view, R.id.check_tel_txt, "field 'checkTelTextView'", TextView.class);
    viewCheckTel = view;
    // The debouncing listener drops repeat clicks that arrive before it re-arms, so a quick double
    // tap calls verifyCertification once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verifyCertification();
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.customer_name_edit, "field 'nameEdit'", TextInputEditText.class);
    target.telEdit = Utils.findRequiredViewAsType(source, R.id.customer_tel_edit, "field 'telEdit'", TextInputEditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.customer_email_edit, "field 'emailEdit'", TextInputEditText.class);
    target.alipayEdit = Utils.findRequiredViewAsType(source, R.id.customer_alipay_edit, "field 'alipayEdit'", TextInputEditText.class);
    target.paypalEdit = Utils.findRequiredViewAsType(source, R.id.customer_paypal_edit, "field 'paypalEdit'", TextInputEditText.class);
    target.zipEdit = Utils.findRequiredViewAsType(source, R.id.customer_zipcode_edit, "field 'zipEdit'", EditText.class);
    target.addrEdit = Utils.findRequiredViewAsType(source, R.id.customer_address_edit, "field 'addrEdit'", TextInputEditText.class);
    target.memoEdit = Utils.findRequiredViewAsType(source, R.id.customer_memo_edit, "field 'memoEdit'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.customer_country_layout, "method 'selectCountry'");
    viewCountryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other handler, this one passes the clicked view on to the target.
        target.selectCountry(v);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this implementation so these fields and listeners are
   * still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    CustomerInfoView target = this.target;
    // A second call finds target already null and fails here instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as finished even if a later step throws.
    this.target = null;

    target.shippingInfoLayout = null;
    target.telInputLayout = null;
    target.emailInputLayout = null;
    target.alipayLabel = null;
    target.paypalLabel = null;
    target.countryLabel = null;
    target.zipCodeLayout = null;
    target.addressLayout = null;
    target.nameInputLayout = null;
    target.memoInputLayout = null;
    target.countryTxt = null;
    target.checkTelTextView = null;
    target.nameEdit = null;
    target.telEdit = null;
    target.emailEdit = null;
    target.alipayEdit = null;
    target.paypalEdit = null;
    target.zipEdit = null;
    target.addrEdit = null;
    target.memoEdit = null;

    // Removing the listeners drops the anonymous handlers, which hold the target, from the views.
    viewCheckTel.setOnClickListener(null);
    viewCheckTel = null;
    viewCountryLayout.setOnClickListener(null);
    viewCountryLayout = null;
  }
}
