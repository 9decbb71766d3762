/*
 * Wires the list fragment's root layout, swipe-refresh container, recycler view and floating
 * action button from a view tree into the fragment, and releases them on unbind. The fields hold
 * views only between the constructor and unbind, and any access afterward sees null.
 */
package com.torberex.app.viewv2.qr.place.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class QRPlaceListFragment_ViewBinding implements Unbinder {
  private QRPlaceListFragment target;

  @UiThread
  public QRPlaceListFragment_ViewBinding(QRPlaceListFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // The refresh container uses the id refresh and the list uses recyclerView, unlike
    // recycler_view in the item list fragment, so this binding needs the list layout's own ids.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRPlaceListFragment target = this.target;
    // Target was nulled by the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.fab = null;
  }
}
