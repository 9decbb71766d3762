/*
 * Binds the payment activity's toolbar from its layout and nulls the field on unbind, following
 * the same once-only bind and unbind cycle as the item list activity.
 */
package com.torberex.app.viewv2.qr.place.payment;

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

    // Throws, naming field 'toolbar', when the layout has no Toolbar with this id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRPlacePaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
