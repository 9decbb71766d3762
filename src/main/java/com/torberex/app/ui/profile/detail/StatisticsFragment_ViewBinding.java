/*
 * Connects the twelve view fields of StatisticsFragment to the views of its inflated layout, and
 * disconnects them later. The constructor looks up each view by resource id in source and assigns
 * it to the matching field of target. unbind sets every one of those fields back to null.
 * ButterKnife.bind(this, view) in onCreateView leads to this constructor, and unbind may run only
 * once for each binding.
 */
package com.torberex.app.ui.profile.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;
import com.torberex.app.widgets.AutoScaleTextView;
import com.torberex.app.widgets.ScoreBar;

public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and treats that null as the already-cleared
   * marker.
   */
  private StatisticsFragment target;

  @UiThread
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with the id or the view is not of the
    // given class, and the quoted field name appears in that exception's message.
    target.fromLangTxt = Utils.findRequiredViewAsType(source, R.id.statistics_from_lang_txt, "field 'fromLangTxt'", AutoScaleTextView.class);
    target.toLangTxt = Utils.findRequiredViewAsType(source, R.id.statistics_to_lang_txt, "field 'toLangTxt'", AutoScaleTextView.class);
    target.levelPan = Utils.findRequiredViewAsType(source, R.id.statistics_level_pan, "field 'levelPan'", LinearLayout.class);
    target.firstInfoTitleTxt = Utils.findRequiredViewAsType(source, R.id.statistics_first_info_title_txt, "field 'firstInfoTitleTxt'", TextView.class);
    target.firstInfoContentTxt = Utils.findRequiredViewAsType(source, R.id.statistics_first_info_value_txt, "field 'firstInfoContentTxt'", TextView.class);
    target.secondInfoTitleTxt = Utils.findRequiredViewAsType(source, R.id.statistics_second_info_title_txt, "field 'secondInfoTitleTxt'", TextView.class);
    target.secondInfoContentTxt = Utils.findRequiredViewAsType(source, R.id.statistics_second_info_value_txt, "field 'secondInfoContentTxt'", TextView.class);
    target.scorePan = Utils.findRequiredViewAsType(source, R.id.statistics_score_pan, "field 'scorePan'", LinearLayout.class);
    target.accuracyScore = Utils.findRequiredViewAsType(source, R.id.statistics_accuracy_score, "field 'accuracyScore'", ScoreBar.class);
    target.priceScore = Utils.findRequiredViewAsType(source, R.id.statistics_price_score, "field 'priceScore'", ScoreBar.class);
    target.deadlineScore = Utils.findRequiredViewAsType(source, R.id.statistics_deadline_score, "field 'deadlineScore'", ScoreBar.class);
    target.communicationsScore = Utils.findRequiredViewAsType(source, R.id.statistics_communications_score, "field 'communicationsScore'", ScoreBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // fragment reachable.
    this.target = null;

    target.fromLangTxt = null;
    target.toLangTxt = null;
    target.levelPan = null;
    target.firstInfoTitleTxt = null;
    target.firstInfoContentTxt = null;
    target.secondInfoTitleTxt = null;
    target.secondInfoContentTxt = null;
    target.scorePan = null;
    target.accuracyScore = null;
    target.priceScore = null;
    target.deadlineScore = null;
    target.communicationsScore = null;
  }
}
