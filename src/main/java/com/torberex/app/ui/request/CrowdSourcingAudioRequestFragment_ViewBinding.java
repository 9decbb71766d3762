/*
 * Copies the audio request fragment's views into its fields when built from a root view, and
 * clears those fields again on unbind, so the fragment reaches real views only between the two
 * calls. The constructor resolves each field from its layout id and stops at the first missing or
 * wrongly typed view. Each binding can be unbound once.
 */
package com.torberex.app.ui.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;
import com.torberex.app.widgets.AudioRealtimeTranslateResultView;
import com.torberex.app.widgets.DetectableEditText;
import com.torberex.app.widgets.SoundPlayerView;
import com.torberex.app.widgets.voiceRipple.VoiceRippleView;

public class CrowdSourcingAudioRequestFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as spent.
   */
  private CrowdSourcingAudioRequestFragment target;

  @UiThread
  public CrowdSourcingAudioRequestFragment_ViewBinding(CrowdSourcingAudioRequestFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent from source or the view
    // is not of the requested class.
    target.voiceRippleRecordButton = Utils.findRequiredViewAs(source, R.id.audio_recorder_view, "field 'voiceRippleRecordButton'", VoiceRippleView.class);
    target.recordingStatusText = Utils.findRequiredViewAs(source, R.id.recording_status_text, "field 'recordingStatusText'", TextView.class);
    target.translationResultPanel = Utils.findRequiredViewAs(source, R.id.audio_translate_result_panel, "field 'translationResultPanel'", LinearLayout.class);
    target.audioRealtimeTranslateResultView = Utils.findRequiredViewAs(source, R.id.audio_real_time_translation_view, "field 'audioRealtimeTranslateResultView'", AudioRealtimeTranslateResultView.class);
    target.recordingPanel = Utils.findRequiredViewAs(source, R.id.record_panel, "field 'recordingPanel'", RelativeLayout.class);
    target.soundPlayerView = Utils.findRequiredViewAs(source, R.id.sound_player_view, "field 'soundPlayerView'", SoundPlayerView.class);
    target.recordingTimerText = Utils.findRequiredViewAs(source, R.id.recording_timer_text, "field 'recordingTimerText'", TextView.class);
    target.translationRequestBtn = Utils.findRequiredViewAs(source, R.id.request_btn, "field 'translationRequestBtn'", RelativeLayout.class);
    target.requestContentEdt = Utils.findRequiredViewAs(source, R.id.content_edit, "field 'requestContentEdt'", DetectableEditText.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.dimCoverView = Utils.findRequiredView(source, R.id.dim_cover, "field 'dimCoverView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdSourcingAudioRequestFragment target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceRippleRecordButton = null;
    target.recordingStatusText = null;
    target.translationResultPanel = null;
    target.audioRealtimeTranslateResultView = null;
    target.recordingPanel = null;
    target.soundPlayerView = null;
    target.recordingTimerText = null;
    target.translationRequestBtn = null;
    target.requestContentEdt = null;
    target.dimCoverView = null;
  }
}
