/*
 * Binds the translate content layout, whose LinearLayout root holds text, an image, an
 * AudioPlayerView and a transcription area with an editor and a submit control. inflate creates
 * the tree and calls bind. bind finds all ten children in a fixed order and builds the binding
 * only when none is missing. Unlike some sibling layouts, no field here aliases the root, so
 * getRoot is the only way to reach it.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.common.widget.AudioPlayerView;
import com.torberex.presentation.lite.R;

public final class LayoutContentTranslateBinding implements ViewBinding {
  /**
   * Root of the tree. None of the public fields refers to it, so it is reachable only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView despite its button-style name; bind looks it up as a TextView.
   */
  @NonNull
  public final TextView btnSubmitAudioTranscription;

  /**
   * An EditText, so it can take user input, unlike the read-only tvTranscription shown beside it.
   */
  @NonNull
  public final EditText etTranscription;

  @NonNull
  public final ImageView ivImage;

  /**
   * Custom widget from the common module. bind only finds it and casts it to this type; it does no
   * other setup.
   */
  @NonNull
  public final AudioPlayerView layoutAudioPlayer;

  @NonNull
  public final LinearLayout layoutTranscription;

  @NonNull
  public final ConstraintLayout layoutTranscriptionEditor;

  @NonNull
  public final TextView tvAudioTranscriptionTitle;

  @NonNull
  public final TextView tvEditAudioTranscription;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTranscription;

  /**
   * Private, so every instance comes from bind with all ten children already found.
   */
  private LayoutContentTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmitAudioTranscription, @NonNull EditText etTranscription,
      @NonNull ImageView ivImage, @NonNull AudioPlayerView layoutAudioPlayer,
      @NonNull LinearLayout layoutTranscription,
      @NonNull ConstraintLayout layoutTranscriptionEditor,
      @NonNull TextView tvAudioTranscriptionTitle, @NonNull TextView tvEditAudioTranscription,
      @NonNull TextView tvText, @NonNull TextView tvTranscription) {
    this.rootView = rootView;
    this.btnSubmitAudioTranscription = btnSubmitAudioTranscription;
    this.etTranscription = etTranscription;
    this.ivImage = ivImage;
    this.layoutAudioPlayer = layoutAudioPlayer;
    this.layoutTranscription = layoutTranscription;
    this.layoutTranscriptionEditor = layoutTranscriptionEditor;
    this.tvAudioTranscriptionTitle = tvAudioTranscriptionTitle;
    this.tvEditAudioTranscription = tvEditAudioTranscription;
    this.tvText = tvText;
    this.tvTranscription = tvTranscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, which keeps the returned view as the inflated root; attaching, when
    // requested, happens through addView.
    View root = inflater.inflate(R.layout.layout_content_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentTranslateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each id is assigned before its search, so breaking out leaves id equal to the child that
    // failed. Children are checked in field order, and the method stops at the first missing one.
    missingId: {
      id = R.id.btn_submit_audio_transcription;
      TextView btnSubmitAudioTranscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAudioTranscription == null) {
        break missingId;
      }

      id = R.id.et_transcription;
      EditText etTranscription = ViewBindings.findChildViewById(rootView, id);
      if (etTranscription == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_audio_player;
      // The lookup's generic result is cast to AudioPlayerView; a view with this id but another
      // type throws ClassCastException rather than counting as missing.
      AudioPlayerView layoutAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioPlayer == null) {
        break missingId;
      }

      id = R.id.layout_transcription;
      LinearLayout layoutTranscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranscription == null) {
        break missingId;
      }

      id = R.id.layout_transcription_editor;
      // A ConstraintLayout nested inside the LinearLayout root, holding the editing controls for
      // the transcription.
      ConstraintLayout layoutTranscriptionEditor = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranscriptionEditor == null) {
        break missingId;
      }

      id = R.id.tv_audio_transcription_title;
      TextView tvAudioTranscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTranscriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_audio_transcription;
      TextView tvEditAudioTranscription = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAudioTranscription == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_transcription;
      TextView tvTranscription = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscription == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // LinearLayout fails late, with ClassCastException.
      return new LayoutContentTranslateBinding((LinearLayout) rootView,
          btnSubmitAudioTranscription, etTranscription, ivImage, layoutAudioPlayer,
          layoutTranscription, layoutTranscriptionEditor, tvAudioTranscriptionTitle,
          tvEditAudioTranscription, tvText, tvTranscription);
    }
    // Example: if the first six children exist but tv_audio_transcription_title does not, id holds
    // that id, and the message gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
