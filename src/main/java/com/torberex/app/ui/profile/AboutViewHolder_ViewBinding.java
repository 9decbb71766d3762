/*
 * Binding object that fills AboutViewHolder's two TextView fields from the given view and clears
 * them again on unbind.
 */
package com.torberex.app.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class AboutViewHolder_ViewBinding implements Unbinder {
  private AboutViewHolder target;

  @UiThread
  public AboutViewHolder_ViewBinding(AboutViewHolder target, View source) {
    this.target = target;

    // Each field gets the result of Utils.b for its view id, a description naming the field, and
    // the TextView class.
    target.descTxt = Utils.b(source, R.id.profile_about_txt, "field 'descTxt'", TextView.class);
    target.emptyTxt = Utils.b(source, R.id.empty_txt, "field 'emptyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutViewHolder target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descTxt = null;
    target.emptyTxt = null;
  }
}
