/*
 * Binds and clears QRPlaceEditActivity's toolbar field. The constructor looks up R.id.toolbar in
 * source and fails if that view is missing or is not a Toolbar; unbind nulls the field and works
 * only once.
 */
package com.torberex.app.ui.qr.place_edit;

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

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRPlaceEditActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
