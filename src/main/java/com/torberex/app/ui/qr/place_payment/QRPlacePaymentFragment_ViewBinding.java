/*
 * Binds the fragment's recycler view, OK button and loading overlay from the inflated layout, and
 * nulls them again on unbind.
 */
package com.torberex.app.ui.qr.place_payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class QRPlacePaymentFragment_ViewBinding implements Unbinder {
  private QRPlacePaymentFragment target;

  @UiThread
  public QRPlacePaymentFragment_ViewBinding(QRPlacePaymentFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or if the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRPlacePaymentFragment target = this.target;
    // The fragment's onDestroyView calls this once per view; a second call without a new bind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.okBtn = null;
    target.loading = null;
  }
}
