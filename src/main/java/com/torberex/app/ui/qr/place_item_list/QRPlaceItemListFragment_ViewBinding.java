/*
 * Fills QRPlaceItemListFragment's root, paymentBtn and recyclerView fields from the inflated
 * layout and clears them on unbind. The fragment calls unbind in onDestroyView, after which those
 * three fields stay null until the next onCreateView binds them again.
 */
package com.torberex.app.ui.qr.place_item_list;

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
  private QRPlaceItemListFragment fragment;

  @UiThread
  public QRPlaceItemListFragment_ViewBinding(QRPlaceItemListFragment fragment, View source) {
    this.fragment = fragment;
    fragment.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    fragment.paymentBtn = Utils.findRequiredViewAsType(source, R.id.payment_btn, "field 'paymentBtn'", TextView.class);
    // Each lookup fails at bind time if the id is missing from the layout or the view has another
    // type.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    QRPlaceItemListFragment fragment = this.fragment;
    // Clearing this.fragment first makes any second unbind throw here.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.root = null;
    fragment.paymentBtn = null;
    fragment.recyclerView = null;
  }
}
