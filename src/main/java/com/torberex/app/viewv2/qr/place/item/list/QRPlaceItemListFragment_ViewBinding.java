/*
 * Looks up the fragment's root layout, payment button and recycler view in a view tree, assigns
 * them to the fragment's fields, and nulls them on unbind. Binding and unbinding pair one to one,
 * and the fields hold views only between the two calls.
 */
package com.torberex.app.viewv2.qr.place.item.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class QRPlaceItemListFragment_ViewBinding implements Unbinder {
  private QRPlaceItemListFragment target;

  @UiThread
  public QRPlaceItemListFragment_ViewBinding(QRPlaceItemListFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is missing or the
    // view has another type.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.paymentBtn = Utils.findRequiredViewAsType(source, R.id.payment_btn, "field 'paymentBtn'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRPlaceItemListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.root = null;
    target.paymentBtn = null;
    target.recyclerView = null;
  }
}
