/*
 * Connects BasePurchasePointsActivity's annotated fields to views in the inflated layout. The
 * constructor, which ButterKnife.bind(this) creates during onCreate, looks up each view by id in
 * source and assigns it to the matching field. unbind, which the activity calls in onDestroy,
 * nulls those same fields.
 */
package com.torberex.app.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class BasePurchasePointsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Null marks bindings that have already been cleared.
     */
    private BasePurchasePointsActivity target;

    @UiThread
    public BasePurchasePointsActivity_ViewBinding(BasePurchasePointsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field name is what that error message names.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.buy_point_root_layout, "field 'rootView'", LinearLayout.class);
        target.pointRadioGroup = Utils.findRequiredViewAsType(source, R.id.points_radio_group, "field 'pointRadioGroup'", RadioGroup.class);
        target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_layout, "field 'paymentLayout'", LinearLayout.class);
        target.availablePointsLabel = Utils.findRequiredViewAsType(source, R.id.available_points_title, "field 'availablePointsLabel'", TextView.class);
        target.availablePointsTextView = Utils.findRequiredViewAsType(source, R.id.available_points_txt, "field 'availablePointsTextView'", TextView.class);
        target.pointListLabel = Utils.findRequiredViewAsType(source, R.id.point_list_title, "field 'pointListLabel'", TextView.class);
        target.pointAlertDesc = Utils.findRequiredViewAsType(source, R.id.point_alert_desc, "field 'pointAlertDesc'", TextView.class);
        target.pointUsageAlertDesc = Utils.findRequiredViewAsType(source, R.id.point_usage_alert_desc, "field 'pointUsageAlertDesc'", TextView.class);
        target.selectPaymentLabel = Utils.findRequiredViewAsType(source, R.id.select_payment_title, "field 'selectPaymentLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasePurchasePointsActivity target = this.target;
        // A second unbind throws instead of passing silently, so a double onDestroy path shows up
        // at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is cleared here, so the activity holds no view
        // references after unbinding.
        target.rootView = null;
        target.pointRadioGroup = null;
        target.paymentLayout = null;
        target.availablePointsLabel = null;
        target.availablePointsTextView = null;
        target.pointListLabel = null;
        target.pointAlertDesc = null;
        target.pointUsageAlertDesc = null;
        target.selectPaymentLabel = null;
    }
}
