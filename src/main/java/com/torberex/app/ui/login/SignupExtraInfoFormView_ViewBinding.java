/*
 * Connects SignupExtraInfoFormView's fields to views found in the inflated hierarchy, after the
 * parent binding has set termsLayout. Each lookup is required, so a missing id or a wrong view
 * type throws during binding. unbind clears the fields and then calls the parent unbind.
 */
package com.torberex.app.ui.login;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torberex.app.R;

public class SignupExtraInfoFormView_ViewBinding extends SignupFormView_ViewBinding {
  private SignupExtraInfoFormView target;

  @UiThread
  public SignupExtraInfoFormView_ViewBinding(SignupExtraInfoFormView target, View source) {
    // The parent constructor runs first, so termsLayout is bound before the fields of this
    // subclass.
    super(target, source);

    this.target = target;

    target.usernameInputLayout = Utils.findRequiredViewAsType(source, R.id.sign_extra_username_layout, "field 'usernameInputLayout'", TextInputLayout.class);
    target.emailIcon = Utils.findRequiredViewAsType(source, R.id.sign_extra_email_layout_icon, "field 'emailIcon'", ImageView.class);
    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.sign_extra_username_edit, "field 'usernameEditText'", AppCompatEditText.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.sign_extra_email_layout, "field 'emailInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.sign_extra_email_edit, "field 'emailEditText'", AppCompatEditText.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.sign_confirm_btn, "field 'confirmButton'", TextView.class);
  }

  @Override
  public void unbind() {
    SignupExtraInfoFormView target = this.target;
    // Clearing target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameInputLayout = null;
    target.emailIcon = null;
    target.usernameEditText = null;
    target.emailInputLayout = null;
    target.emailEditText = null;
    target.confirmButton = null;

    // The subclass fields are cleared before the parent clears termsLayout, as @CallSuper on the
    // parent requires.
    super.unbind();
  }
}
