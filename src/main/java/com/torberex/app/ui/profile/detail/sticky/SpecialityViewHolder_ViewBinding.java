/*
 * Fills SpecialityViewHolder's tag container and empty-state text from the row view when
 * ButterKnife.bind runs, requiring both ids with the given types, and nulls them on unbind.
 */
package com.torberex.app.ui.profile.detail.sticky;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;
import com.torberex.app.widgets.AutoLinearLayout;

public class SpecialityViewHolder_ViewBinding implements Unbinder {
  private SpecialityViewHolder target;

  @UiThread
  public SpecialityViewHolder_ViewBinding(SpecialityViewHolder target, View source) {
    this.target = target;

    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.speciality_pan, "field 'gridLayout'", AutoLinearLayout.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.empty_txt, "field 'emptyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialityViewHolder target = this.target;
    // A second unbind throws because the first one drops target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridLayout = null;
    target.emptyTxt = null;
  }
}
