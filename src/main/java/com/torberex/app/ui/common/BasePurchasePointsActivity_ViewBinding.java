/*
 * Connects the eight annotated views of a BasePurchasePointsActivity to its fields. The
 * constructor looks up each view by resource id in the source view and casts it. unbind sets all
 * eight fields to null so the activity holds no view references. ButterKnife.bind in onCreate
 * creates the instance, and the activity's unbindViews calls unbind.
 */
package com.torberex.app.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class BasePurchasePointsActivity_ViewBinding<T extends BasePurchasePointsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BasePurchasePointsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout lacks the id or the view has a different type.
    // The quoted field name goes into that error message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.buy_point_root_layout, "field 'rootView'", LinearLayout.class);
    target.pointRadioGroup = Utils.findRequiredViewAsType(source, R.id.points_radio_group, "field 'pointRadioGroup'", RadioGroup.class);
    target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_layout, "field 'paymentLayout'", LinearLayout.class);
    target.availablePointsLabel = Utils.findRequiredViewAsType(source, R.id.available_points_title, "field 'availablePointsLabel'", TextView.class);
    target.availablePointsTextView = Utils.findRequiredViewAsType(source, R.id.available_points_txt, "field 'availablePointsTextView'", TextView.class);
    target.pointListLabel = Utils.findRequiredViewAsType(source, R.id.point_list_title, "field 'pointListLabel'", TextView.class);
    target.pointAlertDesc = Utils.findRequiredViewAsType(source, R.id.point_alert_desc, "field 'pointAlertDesc'", TextView.class);
    target.selectPaymentLabel = Utils.findRequiredViewAsType(source, R.id.select_payment_title, "field 'selectPaymentLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here instead of passing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is set to null so the views can be released. After this, any use of them in the
    // activity sees null.
    target.rootView = null;
    target.pointRadioGroup = null;
    target.paymentLayout = null;
    target.availablePointsLabel = null;
    target.availablePointsTextView = null;
    target.pointListLabel = null;
    target.pointAlertDesc = null;
    target.selectPaymentLabel = null;

    this.target = null;
  }
}
