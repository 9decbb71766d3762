/*
 * Fills and clears the activity's toolbar field. The constructor looks up the required toolbar
 * view in the source by id, and unbind sets that field and the stored target back to null.
 */
package com.torberex.app.ui.qr.place_item_edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class QRPlaceItemEditActivity_ViewBinding implements Unbinder {
  private QRPlaceItemEditActivity target;

  @UiThread
  public QRPlaceItemEditActivity_ViewBinding(QRPlaceItemEditActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRPlaceItemEditActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
