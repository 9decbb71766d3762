/*
 * Assigns the toolbar field of a CrowdSourcingRequestActivity from a source view when constructed,
 * and clears that field and the stored target again in unbind.
 */
package com.torberex.app.ui.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class CrowdSourcingRequestActivity_ViewBinding implements Unbinder {
  private CrowdSourcingRequestActivity target;

  @UiThread
  public CrowdSourcingRequestActivity_ViewBinding(CrowdSourcingRequestActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdSourcingRequestActivity target = this.target;
    // A second unbind throws, because the first call already set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
