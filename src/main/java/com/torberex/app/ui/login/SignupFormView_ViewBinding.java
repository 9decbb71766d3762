/*
 * Sets termsLayout for SignupFormView and clears it again. The lookup is optional, so a layout
 * without the id leaves the field null instead of throwing. Subclass bindings call this
 * constructor first and call this unbind last.
 */
package com.torberex.app.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class SignupFormView_ViewBinding implements Unbinder {
  private SignupFormView target;

  @UiThread
  public SignupFormView_ViewBinding(SignupFormView target, View source) {
    this.target = target;

    target.termsLayout = Utils.findOptionalViewAsType(source, R.id.sign_terms_layout, "field 'termsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupFormView target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsLayout = null;
  }
}
