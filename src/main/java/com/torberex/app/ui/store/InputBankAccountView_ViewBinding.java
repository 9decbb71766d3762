/*
 * Connects an InputBankAccountView to the views inside a given root. The constructor looks up each
 * required child by id and assigns it to the target's field. It also wires the check-account text
 * and the alert title row to the target's checkAccount and openIdAlertTitleLayout methods. unbind
 * clears each of those fields, detaches both click listeners and marks the binding finished, so it
 * succeeds once and throws on any later call. Construction must happen on the UI thread, after the
 * target's layout has been inflated into source.
 */
package com.torberex.app.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torberex.app.R;
import com.torberex.app.widgets.FloatingLabelDropDownButton;

public class InputBankAccountView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already released.
   */
  private InputBankAccountView target;

  /**
   * Same view as the target's checkAccountTextView, kept here so unbind can remove its click
   * listener after nulling that field.
   */
  private View viewCheckAccount;

  /**
   * The alert title row has no field on the target, so this is the only reference to it that
   * unbind can use.
   */
  private View viewIdAlertTitleLayout;

  @UiThread
  public InputBankAccountView_ViewBinding(final InputBankAccountView target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw, and the error names the
    // field from the quoted description.
    target.bankAccountTitleTextView = Utils.findRequiredViewAsType(source, R.id.bank_account_title_txt, "field 'bankAccountTitleTextView'", TextView.class);
    target.bankDropDownButton = Utils.findRequiredViewAsType(source, R.id.bank_dropdown_button, "field 'bankDropDownButton'", FloatingLabelDropDownButton.class);
    target.bankAccountNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.bank_account_number_input_layout, "field 'bankAccountNumberInputLayout'", TextInputLayout.class);
    target.bankAccountNumberEditText = Utils.findRequiredViewAsType(source, R.id.bank_account_number_edit, "field 'bankAccountNumberEditText'", TextInputEditText.class);
    target.rrnLeftInputLayout = Utils.findRequiredViewAsType(source, R.id.rrn_left_input_layout, "field 'rrnLeftInputLayout'", TextInputLayout.class);
    target.rrnLeftEditText = Utils.findRequiredViewAsType(source, R.id.rrn_left_edit, "field 'rrnLeftEditText'", TextInputEditText.class);
    target.rrnRightEditText = Utils.findRequiredViewAsType(source, R.id.rrn_right_edit, "field 'rrnRightEditText'", TextInputEditText.class);
    target.accountHolderNameInputLayout = Utils.findRequiredViewAsType(source, R.id.account_holder_name_input_layout, "field 'accountHolderNameInputLayout'", TextInputLayout.class);
    target.accountHolderNameEditText = Utils.findRequiredViewAsType(source, R.id.account_holder_name_edit, "field 'accountHolderNameEditText'", TextInputEditText.class);
    // Looked up once without a type because it is both a field and a click target; castView then
    // checks its class for the field.
    view = Utils.findRequiredView(source, R.id.check_account_txt, "field 'checkAccountTextView' and method 'checkAccount'");
    target.checkAccountTextView = Utils.castView(view, R.id.check_account_txt, "field 'checkAccountTextView'", TextView.class);
    viewCheckAccount = view;
    // A disabled view receives no clicks, so checkAccount is reached this way only while
    // updateCheckAccountButton has enabled it. The debouncing listener also drops repeat clicks
    // until it re-arms, so a fast double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkAccount();
      }
    });
    target.withholdTaxTitleTextView = Utils.findRequiredViewAsType(source, R.id.withholding_tax_title_txt, "field 'withholdTaxTitleTextView'", TextView.class);
    target.withholdingTaxNameInputLayout = Utils.findRequiredViewAsType(source, R.id.withholding_tax_name_input_layout, "field 'withholdingTaxNameInputLayout'", TextInputLayout.class);
    target.withholdingTaxNameEditText = Utils.findRequiredViewAsType(source, R.id.withholding_tax_name_edit, "field 'withholdingTaxNameEditText'", TextInputEditText.class);
    target.IdForWithholdingLeftInputLayout = Utils.findRequiredViewAsType(source, R.id.withholding_id_left_input_layout, "field 'IdForWithholdingLeftInputLayout'", TextInputLayout.class);
    target.idForWithholdingLeftEditText = Utils.findRequiredViewAsType(source, R.id.withholding_id_left_edit, "field 'idForWithholdingLeftEditText'", TextInputEditText.class);
    target.idForWithholdingRightEditText = Utils.findRequiredViewAsType(source, R.id.withholding_id_right_edit, "field 'idForWithholdingRightEditText'", TextInputEditText.class);
    target.withholdingTaxAlertTextView = Utils.findRequiredViewAsType(source, R.id.withholding_tax_alert_txt, "field 'withholdingTaxAlertTextView'", TextView.class);
    target.idAlertTitleTextView = Utils.findRequiredViewAsType(source, R.id.id_alert_title_txt, "field 'idAlertTitleTextView'", TextView.class);
    target.idAlertRightArrowImageView = Utils.findRequiredViewAsType(source, R.id.id_alert_right_arrow_img, "field 'idAlertRightArrowImageView'", ImageView.class);
    target.idAlertContentTextView = Utils.findRequiredViewAsType(source, R.id.id_alert_content_txt, "field 'idAlertContentTextView'", TextView.class);
    // Bound only as a click target, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.id_alert_title_layout, "method 'openIdAlertTitleLayout'");
    viewIdAlertTitleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openIdAlertTitleLayout();
      }
    });
  }

  /**
   * Overriders must call this implementation so the fields and listeners are still released.
   */
  @CallSuper
  @Override
  public void unbind() {
    InputBankAccountView target = this.target;
    // Guards against a second unbind, which would otherwise reach the already nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be reclaimed even while the target object lives on.
    target.bankAccountTitleTextView = null;
    target.bankDropDownButton = null;
    target.bankAccountNumberInputLayout = null;
    target.bankAccountNumberEditText = null;
    target.rrnLeftInputLayout = null;
    target.rrnLeftEditText = null;
    target.rrnRightEditText = null;
    target.accountHolderNameInputLayout = null;
    target.accountHolderNameEditText = null;
    target.checkAccountTextView = null;
    target.withholdTaxTitleTextView = null;
    target.withholdingTaxNameInputLayout = null;
    target.withholdingTaxNameEditText = null;
    target.IdForWithholdingLeftInputLayout = null;
    target.idForWithholdingLeftEditText = null;
    target.idForWithholdingRightEditText = null;
    target.withholdingTaxAlertTextView = null;
    target.idAlertTitleTextView = null;
    target.idAlertRightArrowImageView = null;
    target.idAlertContentTextView = null;

    // Detaching the listeners breaks the link from the views back to the target, which the
    // anonymous handlers hold.
    viewCheckAccount.setOnClickListener(null);
    viewCheckAccount = null;
    viewIdAlertTitleLayout.setOnClickListener(null);
    viewIdAlertTitleLayout = null;
  }
}
