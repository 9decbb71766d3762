/*
 * Generated ButterKnife binding that looks up the header holder's title view in the inflated row
 * and clears it again on unbind.
 */
package com.torberex.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class RingToneRecyclerViewAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private RingToneRecyclerViewAdapter.HeaderHolder target;

  @UiThread
  public RingToneRecyclerViewAdapter$HeaderHolder_ViewBinding(
      RingToneRecyclerViewAdapter.HeaderHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or that view is not a TextView.
    target.ringtoneHeaderText = Utils.findRequiredViewAsType(source, R.id.ringtone_header_text, "field 'ringtoneHeaderText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingToneRecyclerViewAdapter.HeaderHolder target = this.target;
    // Unbind nulls the stored target, so a second call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ringtoneHeaderText = null;
  }
}
