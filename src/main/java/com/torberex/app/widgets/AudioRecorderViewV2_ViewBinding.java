/*
 * ButterKnife binding for AudioRecorderViewV2. The constructor looks up eleven views in the source
 * tree and assigns them to the view's package-visible @BindView fields, and unbind nulls the same
 * eleven. AudioRecorderViewV2 obtains it through ButterKnife.bind in initViews and
 * onAttachedToWindow, and releases it when detached.
 */
package com.torberex.app.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class AudioRecorderViewV2_ViewBinding implements Unbinder {
  private AudioRecorderViewV2 target;

  @UiThread
  public AudioRecorderViewV2_ViewBinding(AudioRecorderViewV2 target, View source) {
    this.target = target;

    // Every lookup is required: a layout missing any of these ids, or holding a different view
    // type, makes this constructor throw with the field named, which aborts the view's initViews.
    target.recordPanel = Utils.findRequiredViewAsType(source, R.id.record_panel, "field 'recordPanel'", FrameLayout.class);
    target.playAndRemovePanel = Utils.findRequiredViewAsType(source, R.id.play_remove_panel, "field 'playAndRemovePanel'", LinearLayout.class);
    target.timeSpanPanel = Utils.findRequiredViewAsType(source, R.id.time_span_panel, "field 'timeSpanPanel'", LinearLayout.class);
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.record_button, "field 'recordButton'", ImageView.class);
    target.stopButton = Utils.findRequiredViewAsType(source, R.id.stop_button, "field 'stopButton'", ImageView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'playButton'", ImageView.class);
    target.pauseButton = Utils.findRequiredViewAsType(source, R.id.pause_button, "field 'pauseButton'", ImageView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", ImageView.class);
    target.currentTimeSpanText = Utils.findRequiredViewAsType(source, R.id.current_time_span, "field 'currentTimeSpanText'", TextView.class);
    target.maxTimeSpanText = Utils.findRequiredViewAsType(source, R.id.max_time_span, "field 'maxTimeSpanText'", TextView.class);
    target.timeMetricsText = Utils.findRequiredViewAsType(source, R.id.time_metrics, "field 'timeMetricsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioRecorderViewV2 target = this.target;
    // Target is nulled first so that a second unbind throws. AudioRecorderViewV2 avoids that by
    // dropping its unbinder reference after each unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordPanel = null;
    target.playAndRemovePanel = null;
    target.timeSpanPanel = null;
    target.recordButton = null;
    target.stopButton = null;
    target.playButton = null;
    target.pauseButton = null;
    target.deleteButton = null;
    target.currentTimeSpanText = null;
    target.maxTimeSpanText = null;
    target.timeMetricsText = null;
  }
}
