/*
 * Binds and releases the email signup form's seven widget fields on top of the base form binding.
 * The parent binding runs first on the same source. Each field is then assigned the result of
 * Utils.b, called with the source view, resource id, field label and widget class.
 */
package com.torberex.app.ui.login;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torberex.app.R;

public class SignupEmailFormView_ViewBinding extends SignupFormView_ViewBinding {
  private SignupEmailFormView target;

  @UiThread
  public SignupEmailFormView_ViewBinding(SignupEmailFormView target, View source) {
    super(target, source);

    // Kept apart from the parent binding's own target so unbind can clear this class's fields.
    this.target = target;

    target.usernameInputLayout = Utils.b(source, R.id.sign_username_layout, "field 'usernameInputLayout'", TextInputLayout.class);
    target.usernameEditText = Utils.b(source, R.id.sign_username_edit, "field 'usernameEditText'", AppCompatEditText.class);
    target.emailInputLayout = Utils.b(source, R.id.sign_email_layout, "field 'emailInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.b(source, R.id.sign_email_edit, "field 'emailEditText'", AppCompatEditText.class);
    target.passInputLayout = Utils.b(source, R.id.sign_pass_layout, "field 'passInputLayout'", TextInputLayout.class);
    target.passEditText = Utils.b(source, R.id.sign_pass_edit, "field 'passEditText'", AppCompatEditText.class);
    target.confirmButton = Utils.b(source, R.id.sign_confirm_btn, "field 'confirmButton'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeated unbind() throw before anything is cleared; the
    // parent's fields are released last through super.unbind().
    SignupEmailFormView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameInputLayout = null;
    target.usernameEditText = null;
    target.emailInputLayout = null;
    target.emailEditText = null;
    target.passInputLayout = null;
    target.passEditText = null;
    target.confirmButton = null;

    super.unbind();
  }
}
