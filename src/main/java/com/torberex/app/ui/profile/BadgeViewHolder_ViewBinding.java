/*
 * Binding object that fills BadgeViewHolder's grid and empty-text fields from the given view and
 * clears them on unbind.
 */
package com.torberex.app.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class BadgeViewHolder_ViewBinding implements Unbinder {
  private BadgeViewHolder target;

  @UiThread
  public BadgeViewHolder_ViewBinding(BadgeViewHolder target, View source) {
    this.target = target;

    // The grid field is assigned through Utils.b with GridLayout.class and the empty text with
    // TextView.class, each keyed by its view id.
    target.badgeRootPan = Utils.b(source, R.id.badge_root_pan, "field 'badgeRootPan'", GridLayout.class);
    target.emptyTxt = Utils.b(source, R.id.empty_txt, "field 'emptyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BadgeViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.badgeRootPan = null;
    target.emptyTxt = null;
  }
}
