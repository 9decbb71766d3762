/*
 * Binds the toolbar of QRPlaceItemEditActivity from the inflated layout and nulls it on unbind.
 * Construction needs a layout with R.id.toolbar as a Toolbar, or the lookup throws
 * IllegalStateException.
 */
package com.torberex.app.viewv2.qr.place.item.edit;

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
    // A repeated unbind finds null here and throws.
    QRPlaceItemEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
