/*
 * Wires the daily capacity holder's five view fields to their views in the row by id, and nulls
 * them again on unbind. Each lookup throws an exception naming the field when the view is missing
 * or has the wrong type. A second unbind throws because the target has already been cleared.
 */
package com.torberex.app.ui.profile.detail.sticky;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class DailyCapacityViewHolder_ViewBinding implements Unbinder {
  private DailyCapacityViewHolder target;

  @UiThread
  public DailyCapacityViewHolder_ViewBinding(DailyCapacityViewHolder target, View source) {
    this.target = target;

    // The group and both radios are looked up separately: the holder listens on the group for
    // changes and sets the radios directly when loading.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.daily_capacity_full_time_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.fullTimeRadio = Utils.findRequiredViewAsType(source, R.id.daily_capacity_full_time_radio, "field 'fullTimeRadio'", RadioButton.class);
    target.partTimeRadio = Utils.findRequiredViewAsType(source, R.id.daily_capacity_part_time_radio, "field 'partTimeRadio'", RadioButton.class);
    target.timeEdit = Utils.findRequiredViewAsType(source, R.id.daily_capacity_time_edit, "field 'timeEdit'", EditText.class);
    target.timeUnit = Utils.findRequiredViewAsType(source, R.id.daily_capacity_time_unit_txt, "field 'timeUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyCapacityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.fullTimeRadio = null;
    target.partTimeRadio = null;
    target.timeEdit = null;
    target.timeUnit = null;
  }
}
