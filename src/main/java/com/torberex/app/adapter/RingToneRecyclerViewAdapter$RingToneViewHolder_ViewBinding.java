/*
 * Generated ButterKnife binding for a ringtone row. The constructor looks up the title, click
 * panel and check icon by id and stores them on the holder, and unbind clears those three fields
 * and the stored target.
 */
package com.torberex.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class RingToneRecyclerViewAdapter$RingToneViewHolder_ViewBinding implements Unbinder {
  private RingToneRecyclerViewAdapter.RingToneViewHolder target;

  @UiThread
  public RingToneRecyclerViewAdapter$RingToneViewHolder_ViewBinding(
      RingToneRecyclerViewAdapter.RingToneViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.ringtoneTitle = Utils.findRequiredViewAsType(source, R.id.ringtone_title, "field 'ringtoneTitle'", TextView.class);
    target.ringtonePanel = Utils.findRequiredViewAsType(source, R.id.ringtone_item_panel, "field 'ringtonePanel'", LinearLayout.class);
    target.ringtoneSelector = Utils.findRequiredViewAsType(source, R.id.ringtone_select_button, "field 'ringtoneSelector'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingToneRecyclerViewAdapter.RingToneViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ringtoneTitle = null;
    target.ringtonePanel = null;
    target.ringtoneSelector = null;
  }
}
