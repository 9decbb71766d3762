/*
 * Binds only the toolbar of QRPlaceEditActivity from the given layout and clears it on unbind.
 * Unbind throws IllegalStateException if it is called a second time.
 */
package com.torberex.app.viewv2.qr.place.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class QRPlaceEditActivity_ViewBinding implements Unbinder {
  private QRPlaceEditActivity target;

  @UiThread
  public QRPlaceEditActivity_ViewBinding(QRPlaceEditActivity target, View source) {
    this.target = target;

    // Throws if R.id.toolbar is absent from source or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRPlaceEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
