/*
 * Binds the payment fragment's recycler view, OK button and loading overlay into the fragment and
 * nulls them on unbind. The constructor runs on the UI thread against the inflated fragment view,
 * and after unbind the fragment must not touch these fields.
 */
package com.torberex.app.viewv2.qr.place.payment;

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

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // okBtn is bound as a TextView, so any TextView in the layout passes the type check, including
    // a Button, since Button extends TextView.
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRPlacePaymentFragment target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.okBtn = null;
    target.loading = null;
  }
}
