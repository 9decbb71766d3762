/*
 * Binds the views of a place-selection screen to fields of SelectLocationActivity and clears them
 * again on unbind. The constructor must run first, with the inflated layout as source. Unbind may
 * then be called once, after which the activity no longer holds these views.
 */
package com.torberex.app.viewv2.qr.place;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SelectLocationActivity target;

  @UiThread
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view there has a different type, so a layout change shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    target.placeDetailLayout = Utils.findRequiredViewAsType(source, R.id.layout_place_detail, "field 'placeDetailLayout'", LinearLayout.class);
    target.placeNameTxt = Utils.findRequiredViewAsType(source, R.id.place_name_txt, "field 'placeNameTxt'", TextView.class);
    target.placeAddrTxt = Utils.findRequiredViewAsType(source, R.id.place_addr_txt, "field 'placeAddrTxt'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchEdt = null;
    target.bottomLayout = null;
    target.placeDetailLayout = null;
    target.placeNameTxt = null;
    target.placeAddrTxt = null;
    target.okBtn = null;
  }
}
