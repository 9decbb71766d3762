/*
 * Connects each @BindView field of PushSettingFragment to its view in the inflated layout and
 * clears those fields again. ButterKnife.bind in the fragment's onCreateView produces this binding
 * and returns it as the Unbinder that the fragment keeps. The constructor assigns every field, and
 * unbind reverses that exactly once. The fields are package-private, so this class has to stay in
 * the fragment's package.
 */
package com.torberex.app.ui.drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

/**
 * Holds the fragment only until unbind, which makes a second unbind detectable.
 */
public class PushSettingFragment_ViewBinding implements Unbinder {
  private PushSettingFragment target;

  /**
   * Each field gets the result of Utils.b, called with the layout id, a text naming the field and
   * the expected view class. The ids must match the layout inflated in onCreateView.
   */
  @UiThread
  public PushSettingFragment_ViewBinding(PushSettingFragment target, View source) {
    this.target = target;

    target.crowdAlarmSettingLabel =
        Utils.b(source, R.id.crowd_alarm_setting_label, "field 'crowdAlarmSettingLabel'",
            TextView.class);
    target.pushSoundLabel =
        Utils.b(source, R.id.push_sound_label, "field 'pushSoundLabel'", TextView.class);
    target.pushSoundTxt =
        Utils.b(source, R.id.push_sound_txt, "field 'pushSoundTxt'", TextView.class);
    target.pushSoundPan =
        Utils.b(source, R.id.push_pan, "field 'pushSoundPan'", LinearLayout.class);
    target.snsPushLabel =
        Utils.b(source, R.id.push1_txt, "field 'snsPushLabel'", TextView.class);
    // push1_btn must match the id that onCheckedChanged maps to snsPushSubject; the same holds for
    // push2_btn, vibrate_btn, push3_btn and both receive switches below.
    target.snsPushSwitch =
        Utils.b(source, R.id.push1_btn, "field 'snsPushSwitch'", SwitchCompat.class);
    target.trRequestPushLabel =
        Utils.b(source, R.id.push2_txt, "field 'trRequestPushLabel'", TextView.class);
    target.trRequestPushSwitch =
        Utils.b(source, R.id.push2_btn, "field 'trRequestPushSwitch'", SwitchCompat.class);
    target.vibrateSettingLabel =
        Utils.b(source, R.id.vibrate_txt, "field 'vibrateSettingLabel'", TextView.class);
    target.vibrateSettingSwitch =
        Utils.b(source, R.id.vibrate_btn, "field 'vibrateSettingSwitch'", SwitchCompat.class);
    target.timeSettingLabel =
        Utils.b(source, R.id.push3_txt, "field 'timeSettingLabel'", TextView.class);
    target.timeSettingSwitch =
        Utils.b(source, R.id.push3_btn, "field 'timeSettingSwitch'", SwitchCompat.class);
    // timePan and timeTxt together form the time-range panel used by setTimeVisible and
    // showTimeRange.
    target.timePan = Utils.b(source, R.id.push_deny_time_pan, "field 'timePan'", LinearLayout.class);
    target.timeTitleTxt =
        Utils.b(source, R.id.push_deny_time_title_txt, "field 'timeTitleTxt'", TextView.class);
    target.timeTxt = Utils.b(source, R.id.push_deny_time_txt, "field 'timeTxt'", TextView.class);
    target.limitTxt = Utils.b(source, R.id.limit_txt, "field 'limitTxt'", TextView.class);
    // The spinner is bound here, but its adapter and listener are only set later by bindLabels.
    target.limitSpin = Utils.b(source, R.id.limit_spin, "field 'limitSpin'", Spinner.class);
    target.eventAlarmSettingLabel =
        Utils.b(source, R.id.marketing_alarm_setting_label, "field 'eventAlarmSettingLabel'",
            TextView.class);
    target.marketingAgreeLayout =
        Utils.b(source, R.id.marketing_agree_layout, "field 'marketingAgreeLayout'",
            LinearLayout.class);
    target.marketingEmailAlarmSettingLayout =
        Utils.b(source, R.id.marketing_email_alarm_setting_layout,
            "field 'marketingEmailAlarmSettingLayout'", LinearLayout.class);
    target.receiveEmailTxt =
        Utils.b(source, R.id.receive_email_txt, "field 'receiveEmailTxt'", TextView.class);
    target.receiveEmailSwitch =
        Utils.b(source, R.id.receive_email_btn, "field 'receiveEmailSwitch'", SwitchCompat.class);
    target.receivePushTxt =
        Utils.b(source, R.id.receive_push_txt, "field 'receivePushTxt'", TextView.class);
    target.receivePushSwitch =
        Utils.b(source, R.id.receive_push_btn, "field 'receivePushSwitch'", SwitchCompat.class);
  }

  /**
   * Called from the fragment's onDestroyView and allowed only once per binding.
   */
  @CallSuper @Override public void unbind() {
    PushSettingFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the fragment even
    // while the fields are being nulled.
    this.target = null;

    // All 24 bound fields are nulled, matching the 24 assignments in the constructor, so the
    // destroyed view tree is not kept alive through the fragment.
    target.crowdAlarmSettingLabel = null;
    target.pushSoundLabel = null;
    target.pushSoundTxt = null;
    target.pushSoundPan = null;
    target.snsPushLabel = null;
    target.snsPushSwitch = null;
    target.trRequestPushLabel = null;
    target.trRequestPushSwitch = null;
    target.vibrateSettingLabel = null;
    target.vibrateSettingSwitch = null;
    target.timeSettingLabel = null;
    target.timeSettingSwitch = null;
    target.timePan = null;
    target.timeTitleTxt = null;
    target.timeTxt = null;
    target.limitTxt = null;
    target.limitSpin = null;
    target.eventAlarmSettingLabel = null;
    target.marketingAgreeLayout = null;
    target.marketingEmailAlarmSettingLayout = null;
    target.receiveEmailTxt = null;
    target.receiveEmailSwitch = null;
    target.receivePushTxt = null;
    target.receivePushSwitch = null;
  }
}
