/*
 * Fills each view field of CrowdSourcingRequestPointFragment from the inflated layout by resource
 * id, checking each view's type, and sets them all back to null on unbind. ButterKnife.bind in the
 * fragment's onCreateView leads to this constructor, so the fields are usable from that point
 * until unbind runs.
 */
package com.torberex.app.ui.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;
import com.torberex.app.widgets.PointSelectView;

public class CrowdSourcingRequestPointFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; unbind sets it to null, which marks the bindings as released.
   */
  private CrowdSourcingRequestPointFragment target;

  @UiThread
  public CrowdSourcingRequestPointFragment_ViewBinding(CrowdSourcingRequestPointFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here with the quoted
    // field name, not later when the field is used.
    target.pointSelectView = Utils.findRequiredViewAsType(source, R.id.point_select_view, "field 'pointSelectView'", PointSelectView.class);
    target.availablePointLabel = Utils.findRequiredViewAsType(source, R.id.available_points_label, "field 'availablePointLabel'", TextView.class);
    target.availablePointTextView = Utils.findRequiredViewAsType(source, R.id.available_points_tv, "field 'availablePointTextView'", TextView.class);
    target.freeImageLimitTextView = Utils.findRequiredViewAsType(source, R.id.free_image_text_limit, "field 'freeImageLimitTextView'", TextView.class);
    target.pointAlertMessageTextView = Utils.findRequiredViewAsType(source, R.id.alert_message_tv, "field 'pointAlertMessageTextView'", TextView.class);
    target.pointAlertMessageSubTextView = Utils.findRequiredViewAsType(source, R.id.alert_message_sub_tv, "field 'pointAlertMessageSubTextView'", TextView.class);
    target.snsShareView = Utils.findRequiredViewAsType(source, R.id.share_sns_layout, "field 'snsShareView'", SNSShareView.class);
    target.twiceResendCheckBox = Utils.findRequiredViewAsType(source, R.id.twice_resend_check, "field 'twiceResendCheckBox'", CheckBox.class);
    target.secretRequestCheckBox = Utils.findRequiredViewAsType(source, R.id.secret_request_check, "field 'secretRequestCheckBox'", CheckBox.class);
    target.purchasePointsButton = Utils.findRequiredViewAsType(source, R.id.puchase_points_btn, "field 'purchasePointsButton'", Button.class);
    target.recommendedPointsFAQTextView = Utils.findRequiredViewAsType(source, R.id.recommend_points_faq_text, "field 'recommendedPointsFAQTextView'", TextView.class);
    target.recommendedPointsFAQPanel = Utils.findRequiredViewAsType(source, R.id.recommend_points_faq, "field 'recommendedPointsFAQPanel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdSourcingRequestPointFragment target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to views from the destroyed layout.
    target.pointSelectView = null;
    target.availablePointLabel = null;
    target.availablePointTextView = null;
    target.freeImageLimitTextView = null;
    target.pointAlertMessageTextView = null;
    target.pointAlertMessageSubTextView = null;
    target.snsShareView = null;
    target.twiceResendCheckBox = null;
    target.secretRequestCheckBox = null;
    target.purchasePointsButton = null;
    target.recommendedPointsFAQTextView = null;
    target.recommendedPointsFAQPanel = null;
  }
}
