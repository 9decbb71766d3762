/*
 * Attaches the fragment's termsDetailTxt field to the view with id terms_detail_txt in the given
 * source view, and unbind detaches it again.
 */
package com.torberex.app.ui.drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class TermsDetailFragment_ViewBinding implements Unbinder {
  private TermsDetailFragment target;

  @UiThread
  public TermsDetailFragment_ViewBinding(TermsDetailFragment target, View source) {
    this.target = target;

    target.termsDetailTxt = Utils.b(source, R.id.terms_detail_txt, "field 'termsDetailTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsDetailFragment target = this.target;
    // Nulling target before clearing the field makes a second unbind call throw instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsDetailTxt = null;
  }
}
