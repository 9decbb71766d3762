/*
 * Holds the view lookups for PushSettingFragmentV2. The constructor fills the fragment's sixteen
 * annotated view fields, each from Utils.b given the source view, a layout id, a field description
 * and the expected widget class, and unbind sets all sixteen back to null. The target reference is
 * the only state and marks whether the bindings are live. The fragment reaches this class through
 * the Unbinder that ButterKnife.bind returns in onCreateView.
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

public class PushSettingFragmentV2_ViewBinding<T extends PushSettingFragmentV2> implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind treats null here as a second call.
   */
  protected T target;

  @UiThread
  public PushSettingFragmentV2_ViewBinding(T target, View source) {
    this.target = target;

    // Each id and class here must match the @BindView annotation on the same field in the
    // fragment.
    target.pushSoundLabel = Utils.b(source, R.id.pushSound, "field 'pushSoundLabel'", TextView.class);
    target.pushSoundText = Utils.b(source, R.id.pushSoundText, "field 'pushSoundText'", TextView.class);
    target.pushSoundPanel = Utils.b(source, R.id.pushPanel, "field 'pushSoundPanel'", LinearLayout.class);
    target.snsPushLabel = Utils.b(source, R.id.push1Text, "field 'snsPushLabel'", TextView.class);
    target.snsPushSwitch = Utils.b(source, R.id.push1Btn, "field 'snsPushSwitch'", SwitchCompat.class);
    target.trRequestPushLabel = Utils.b(source, R.id.push2Text, "field 'trRequestPushLabel'", TextView.class);
    target.trRequestPushSwitch = Utils.b(source, R.id.push2Btn, "field 'trRequestPushSwitch'", SwitchCompat.class);
    target.vibrateSettingLabel = Utils.b(source, R.id.vibrateText, "field 'vibrateSettingLabel'", TextView.class);
    target.vibrateSettingSwitch = Utils.b(source, R.id.vibrateBtn, "field 'vibrateSettingSwitch'", SwitchCompat.class);
    target.timeSettingLabel = Utils.b(source, R.id.push3Text, "field 'timeSettingLabel'", TextView.class);
    target.timeSettingSwitch = Utils.b(source, R.id.push3Btn, "field 'timeSettingSwitch'", SwitchCompat.class);
    target.timePan = Utils.b(source, R.id.push_deny_time_pan, "field 'timePan'", LinearLayout.class);
    target.timeTitleText = Utils.b(source, R.id.push_deny_time_title_txt, "field 'timeTitleText'", TextView.class);
    target.timeText = Utils.b(source, R.id.push_deny_time_txt, "field 'timeText'", TextView.class);
    target.limitText = Utils.b(source, R.id.limitText, "field 'limitText'", TextView.class);
    target.limitSpin = Utils.b(source, R.id.limitSpin, "field 'limitSpin'", Spinner.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind, such as a second unbindViews, throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pushSoundLabel = null;
    target.pushSoundText = null;
    target.pushSoundPanel = null;
    target.snsPushLabel = null;
    target.snsPushSwitch = null;
    target.trRequestPushLabel = null;
    target.trRequestPushSwitch = null;
    target.vibrateSettingLabel = null;
    target.vibrateSettingSwitch = null;
    target.timeSettingLabel = null;
    target.timeSettingSwitch = null;
    target.timePan = null;
    target.timeTitleText = null;
    target.timeText = null;
    target.limitText = null;
    target.limitSpin = null;

    // Clearing the target last makes any later unbind hit the check above.
    this.target = null;
  }
}
