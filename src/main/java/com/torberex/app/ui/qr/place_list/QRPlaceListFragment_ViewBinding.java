/*
 * Fills QRPlaceListFragment's root, swipeRefreshLayout, recyclerView and fab fields from the view
 * inflated in onCreateView and nulls them on unbind, which the fragment calls from onDestroyView.
 * Between those calls the fragment's view fields are null, which is why stopRefresh checks
 * swipeRefreshLayout first.
 */
package com.torberex.app.ui.qr.place_list;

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
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each lookup fails at bind time if the id is missing from the layout or the view has another
    // type.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    QRPlaceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference makes a repeated unbind throw above.
    this.target = null;
    target.root = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.fab = null;
  }
}
