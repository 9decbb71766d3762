/*
 * Binds and releases the captcha signup form's twelve widget fields, layered on the base form
 * binding. The constructor lets the parent binding run on the same source first. It then assigns
 * each field the result of Utils.b, called with the source view, resource id, field label and
 * widget class. unbind() clears this class's fields and target before delegating to the parent.
 */
package com.torberex.app.ui.login;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torberex.app.R;
import com.torberex.app.widgets.CustomRoundImageView;

public class SignupCaptchaFormView_ViewBinding extends SignupFormView_ViewBinding {
  private SignupCaptchaFormView target;

  @UiThread
  public SignupCaptchaFormView_ViewBinding(SignupCaptchaFormView target, View source) {
    // The parent binding runs first, so its fields are set before this class's; this class keeps
    // its own private target reference for unbind.
    super(target, source);

    this.target = target;

    target.telTitleTextView = Utils.b(source, R.id.sign_captcha_title, "field 'telTitleTextView'", TextView.class);
    target.captchaLayout = Utils.b(source, R.id.sign_captcha_layout, "field 'captchaLayout'", LinearLayout.class);
    target.captchaInputLayout = Utils.b(source, R.id.sign_captcha_textinputlayout, "field 'captchaInputLayout'", TextInputLayout.class);
    target.captchaImageView = Utils.b(source, R.id.sign_captcha_image, "field 'captchaImageView'", CustomRoundImageView.class);
    target.captchaEditText = Utils.b(source, R.id.sign_captcha_edit, "field 'captchaEditText'", AppCompatEditText.class);
    target.authCodeInputLayout = Utils.b(source, R.id.sign_authcode_layout, "field 'authCodeInputLayout'", TextInputLayout.class);
    target.authCodeEditText = Utils.b(source, R.id.sign_authcode_edit, "field 'authCodeEditText'", AppCompatEditText.class);
    target.authCodeButton = Utils.b(source, R.id.sign_authcode_btn, "field 'authCodeButton'", TextView.class);
    target.authCodeRefreshButton = Utils.b(source, R.id.sign_authcode_refresh_btn, "field 'authCodeRefreshButton'", TextView.class);
    target.passInputLayout = Utils.b(source, R.id.sign_pass_layout, "field 'passInputLayout'", TextInputLayout.class);
    target.passEditText = Utils.b(source, R.id.sign_pass_edit, "field 'passEditText'", AppCompatEditText.class);
    target.confirmButton = Utils.b(source, R.id.sign_confirm_btn, "field 'confirmButton'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws here, before super.unbind() can run again.
    SignupCaptchaFormView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telTitleTextView = null;
    target.captchaLayout = null;
    target.captchaInputLayout = null;
    target.captchaImageView = null;
    target.captchaEditText = null;
    target.authCodeInputLayout = null;
    target.authCodeEditText = null;
    target.authCodeButton = null;
    target.authCodeRefreshButton = null;
    target.passInputLayout = null;
    target.passEditText = null;
    target.confirmButton = null;

    // Calling the parent last releases the base form fields after the subclass fields, the reverse
    // of the constructor's order.
    super.unbind();
  }
}
