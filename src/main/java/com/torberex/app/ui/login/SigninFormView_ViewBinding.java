/*
 * Binds and releases the five sign-in widget fields of a SigninFormView. The constructor keeps the
 * target and assigns each field the result of Utils.b, called with the source view, the field's
 * resource id, a field label and the expected widget class. unbind() then nulls those fields and
 * drops the target.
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

public class SigninFormView_ViewBinding implements Unbinder {
  private SigninFormView target;

  @UiThread
  public SigninFormView_ViewBinding(SigninFormView target, View source) {
    this.target = target;

    target.usernameInputLayout = Utils.b(source, R.id.sign_username_layout, "field 'usernameInputLayout'", TextInputLayout.class);
    target.usernameEditText = Utils.b(source, R.id.sign_username_edit, "field 'usernameEditText'", AppCompatEditText.class);
    target.passInputLayout = Utils.b(source, R.id.sign_pass_layout, "field 'passInputLayout'", TextInputLayout.class);
    target.passEditText = Utils.b(source, R.id.sign_pass_edit, "field 'passEditText'", AppCompatEditText.class);
    target.confirmButton = Utils.b(source, R.id.sign_confirm_btn, "field 'confirmButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the widgets are cleared, so a
    // second unbind() finds null and throws IllegalStateException. @CallSuper obliges overriding
    // subclasses to call this method.
    SigninFormView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameInputLayout = null;
    target.usernameEditText = null;
    target.passInputLayout = null;
    target.passEditText = null;
    target.confirmButton = null;
  }
}
