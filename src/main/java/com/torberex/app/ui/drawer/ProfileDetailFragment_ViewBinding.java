/*
 * Binds ProfileDetailFragment's @BindView fields to views in its inflated layout and clears them
 * again. The constructor looks up each id in the source view and assigns the result to the
 * matching fragment field; unbind sets every one of those fields back to null. The two must be
 * used in that order, and unbind works once per binding.
 */
package com.torberex.app.ui.drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;
import com.torberex.app.widgets.CustomLoading;

public class ProfileDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null means the bindings were already cleared.
   */
  private ProfileDetailFragment target;

  @UiThread
  public ProfileDetailFragment_ViewBinding(ProfileDetailFragment target, View source) {
    this.target = target;

    // The 23 lookups follow the fragment's field order, one for each @BindView annotation.
    target.myNameTxt = Utils.findRequiredViewAsType(source, R.id.profile_id_txt, "field 'myNameTxt'", TextView.class);
    target.telPan = Utils.findRequiredViewAsType(source, R.id.profile_tel_pan, "field 'telPan'", LinearLayout.class);
    target.myTelTxt = Utils.findRequiredViewAsType(source, R.id.profile_tel_txt, "field 'myTelTxt'", TextView.class);
    target.emailPan = Utils.findRequiredViewAsType(source, R.id.profile_email_pan, "field 'emailPan'", LinearLayout.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.profile_email_txt, "field 'emailTxt'", TextView.class);
    target.emailWarningImg = Utils.findRequiredViewAsType(source, R.id.profile_email_warning_img, "field 'emailWarningImg'", ImageView.class);
    target.emailResendTxt = Utils.findRequiredViewAsType(source, R.id.profile_resend_email_txt, "field 'emailResendTxt'", TextView.class);
    target.emailArrowImg = Utils.findRequiredViewAsType(source, R.id.profile_email_arrow_img, "field 'emailArrowImg'", ImageView.class);
    target.emailValidWarningTxt = Utils.findRequiredViewAsType(source, R.id.profile_email_warning_text, "field 'emailValidWarningTxt'", TextView.class);
    target.pwEditBtn = Utils.findRequiredViewAsType(source, R.id.profile_pw_pan, "field 'pwEditBtn'", LinearLayout.class);
    target.pwLabel = Utils.findRequiredViewAsType(source, R.id.profile_pw_label, "field 'pwLabel'", TextView.class);
    target.countryLabel = Utils.findRequiredViewAsType(source, R.id.profile_country_label, "field 'countryLabel'", TextView.class);
    target.countryTxt = Utils.findRequiredViewAsType(source, R.id.profile_country_txt, "field 'countryTxt'", TextView.class);
    target.pushSettingPan = Utils.findRequiredViewAsType(source, R.id.profile_push_setting, "field 'pushSettingPan'", LinearLayout.class);
    target.pushSettingLabel = Utils.findRequiredViewAsType(source, R.id.profile_push_setting_label, "field 'pushSettingLabel'", TextView.class);
    target.logoutPanel = Utils.findRequiredViewAsType(source, R.id.profile_logout_panel, "field 'logoutPanel'", LinearLayout.class);
    target.logoutLabel = Utils.findRequiredViewAsType(source, R.id.profile_logout_textview, "field 'logoutLabel'", TextView.class);
    target.termsPanel = Utils.findRequiredViewAsType(source, R.id.profile_terms_panel, "field 'termsPanel'", LinearLayout.class);
    target.termsTxt = Utils.findRequiredViewAsType(source, R.id.profile_terms_txt, "field 'termsTxt'", TextView.class);
    target.leaveLabel = Utils.findRequiredViewAsType(source, R.id.profile_leave_lab, "field 'leaveLabel'", TextView.class);
    target.storeTxt = Utils.findRequiredViewAsType(source, R.id.profile_store_txt, "field 'storeTxt'", TextView.class);
    target.appVersionTxt = Utils.findRequiredViewAsType(source, R.id.profile_version_txt, "field 'appVersionTxt'", TextView.class);
    // The loading overlay is the view that setLoadingVisible toggles during logout.
    target.customLoading = Utils.findRequiredViewAsType(source, R.id.profile_logout_loading, "field 'customLoading'", CustomLoading.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileDetailFragment target = this.target;
    // A second call fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the binding is marked used even though the fields
    // are nulled afterwards.
    this.target = null;

    // After this point every bound field is null, so fragment code that touches these views must
    // run before unbind.
    target.myNameTxt = null;
    target.telPan = null;
    target.myTelTxt = null;
    target.emailPan = null;
    target.emailTxt = null;
    target.emailWarningImg = null;
    target.emailResendTxt = null;
    target.emailArrowImg = null;
    target.emailValidWarningTxt = null;
    target.pwEditBtn = null;
    target.pwLabel = null;
    target.countryLabel = null;
    target.countryTxt = null;
    target.pushSettingPan = null;
    target.pushSettingLabel = null;
    target.logoutPanel = null;
    target.logoutLabel = null;
    target.termsPanel = null;
    target.termsTxt = null;
    target.leaveLabel = null;
    target.storeTxt = null;
    target.appVersionTxt = null;
    target.customLoading = null;
  }
}
