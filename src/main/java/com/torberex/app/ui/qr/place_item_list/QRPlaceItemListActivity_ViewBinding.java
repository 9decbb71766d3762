/*
 * Connects QRPlaceItemListActivity's toolbar field to the R.id.toolbar view in the given source
 * view, and unbind clears that field again; a second unbind throws.
 */
package com.torberex.app.ui.qr.place_item_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class QRPlaceItemListActivity_ViewBinding implements Unbinder {
  private QRPlaceItemListActivity activity;

  @UiThread
  public QRPlaceItemListActivity_ViewBinding(QRPlaceItemListActivity activity, View source) {
    this.activity = activity;
    // Fails when source has no R.id.toolbar view or that view is not a Toolbar.
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    QRPlaceItemListActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.toolbar = null;
  }
}
