/*
 * Binds the activity's toolbar field to the R.id.toolbar view inside the given source view, and
 * clears it again on unbind.
 */
package com.torberex.app.ui.qr.place_payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class QRPlacePaymentActivity_ViewBinding implements Unbinder {
  private QRPlacePaymentActivity target;

  @UiThread
  public QRPlacePaymentActivity_ViewBinding(QRPlacePaymentActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRPlacePaymentActivity target = this.target;
    // A second unbind call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
