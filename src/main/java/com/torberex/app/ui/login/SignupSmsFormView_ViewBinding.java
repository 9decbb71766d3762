/*
 * Connects SignupSmsFormView's three fields to views found in the inflated hierarchy and clears
 * them in unbind. Every lookup is required, so a missing id or a wrong type throws during binding.
 * It implements Unbinder directly and has no parent binding to call.
 */
package com.torberex.app.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class SignupSmsFormView_ViewBinding implements Unbinder {
  private SignupSmsFormView target;

  @UiThread
  public SignupSmsFormView_ViewBinding(SignupSmsFormView target, View source) {
    this.target = target;

    target.telInputLayout = Utils.findRequiredViewAsType(source, R.id.sign_tel_layout, "field 'telInputLayout'", TextInputLayout.class);
    target.telEditText = Utils.findRequiredViewAsType(source, R.id.sign_tel_edit, "field 'telEditText'", AppCompatEditText.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.sign_confirm_btn, "field 'confirmButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupSmsFormView target = this.target;
    // Clearing target on the first call makes a repeated unbind throw here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telInputLayout = null;
    target.telEditText = null;
    target.confirmButton = null;
  }
}
