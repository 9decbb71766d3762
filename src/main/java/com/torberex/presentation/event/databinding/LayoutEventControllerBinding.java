/*
 * Binds the event controller layout's views to typed fields so callers can reach them without
 * repeated id lookups. Callers either call inflate, which builds the layout and hands its root to
 * bind, or call bind directly on a root they already hold. bind resolves the eleven child views in
 * a fixed order. If any is absent it stops at the first missing one and throws, naming that view's
 * resource, so a binding that is returned always has every view field non-null.
 */
package com.torberex.presentation.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.event.R;
import com.torberex.presentation.event.util.widget.RecordPlayerView;
import com.torberex.presentation.event.util.widget.VoiceDotView;

public final class LayoutEventControllerBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the passed view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageButton btnRecord;

  public final TextView btnRerecord;

  public final TextView btnSubmit;

  /**
   * These are ConstraintLayout Groups, so setting the visibility of either one applies it to every
   * view that group references in the layout.
   */
  public final Group grpRecordDone;

  public final Group grpRecording;

  public final LinearLayout layoutError;

  public final RecordPlayerView recordPlayer;

  public final TextView tvErrorDescription;

  public final TextView tvErrorTitle;

  public final TextView tvTimer;

  public final VoiceDotView voiceDot;

  /**
   * Private so that instances come only from bind, which has already checked every view before
   * calling this.
   */
  private LayoutEventControllerBinding(ConstraintLayout rootView,
      ImageButton btnRecord, TextView btnRerecord, TextView btnSubmit,
      Group grpRecordDone, Group grpRecording, LinearLayout layoutError,
      RecordPlayerView recordPlayer, TextView tvErrorDescription,
      TextView tvErrorTitle, TextView tvTimer, VoiceDotView voiceDot) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.btnRerecord = btnRerecord;
    this.btnSubmit = btnSubmit;
    this.grpRecordDone = grpRecordDone;
    this.grpRecording = grpRecording;
    this.layoutError = layoutError;
    this.recordPlayer = recordPlayer;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorTitle = tvErrorTitle;
    this.tvTimer = tvTimer;
    this.voiceDot = voiceDot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached to
   * anything.
   */
  public static LayoutEventControllerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEventControllerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params from parent
    // without attaching. Attaching is done below only when asked, so the root is never added
    // twice.
    View root = inflater.inflate(R.layout.layout_event_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere. It only looks views up and never inflates anything itself.
   */
  public static LayoutEventControllerBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block to the throw below, so reaching the return means
    // all eleven lookups succeeded. Because the checks run in this order, if btn_record and
    // tv_timer were both missing, only btn_record would be reported.
    missingId: {
      id = R.id.btn_record;
      ImageButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_rerecord;
      TextView btnRerecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRerecord == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.grp_record_done;
      Group grpRecordDone = ViewBindings.findChildViewById(rootView, id);
      if (grpRecordDone == null) {
        break missingId;
      }

      id = R.id.grp_recording;
      Group grpRecording = ViewBindings.findChildViewById(rootView, id);
      if (grpRecording == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.record_player;
      RecordPlayerView recordPlayer = ViewBindings.findChildViewById(rootView, id);
      if (recordPlayer == null) {
        break missingId;
      }

      id = R.id.tv_error_description;
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.voice_dot;
      VoiceDotView voiceDot = ViewBindings.findChildViewById(rootView, id);
      if (voiceDot == null) {
        break missingId;
      }

      // The root cast runs only after every lookup, so a missing child is reported before a wrong
      // root type would be.
      return new LayoutEventControllerBinding((ConstraintLayout) rootView, btnRecord, btnRerecord,
          btnSubmit, grpRecordDone, grpRecording, layoutError, recordPlayer, tvErrorDescription,
          tvErrorTitle, tvTimer, voiceDot);
    }
    // id still holds the failed lookup, and getResourceName turns the numeric id into its full
    // package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
