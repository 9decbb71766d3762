/*
 * Binds the fragment_translate_audio layout, whose root is a CoordinatorLayout, to one field per
 * required child view. inflate creates the tree and passes its root to bind. bind finds each child
 * by id in a fixed order, wraps the language selector view in its own nested binding, and calls
 * the private constructor only if every lookup succeeded. The first missing view ends the search
 * and produces a NullPointerException naming its resource, so a returned binding never holds a
 * null field.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.design.resource.TrProgress;
import com.torberex.presentation.translate.R;
import com.torberex.presentation.translate.widget.RippleEffectView;

public final class FragmentTranslateAudioBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TrProgress audioPbLoading;

  @NonNull
  public final ImageButton btnRecord;

  /**
   * This is the same object as rootView: bind passes the root for both, so container needs no id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RippleEffectView effectRipple;

  @NonNull
  public final Group grpEffect;

  @NonNull
  public final Group grpStt;

  /**
   * Holds a nested binding for the included selector layout rather than the raw view found by id.
   */
  @NonNull
  public final LayoutActionbarLanguageSelectorBinding layoutLanguageSelector;

  /**
   * The two progress views have different types: audioPbLoading is a TrProgress and pbLoading is a
   * TorberexProgress, and each is found by its own id.
   */
  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTranscription;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvWarning;

  private FragmentTranslateAudioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TrProgress audioPbLoading, @NonNull ImageButton btnRecord,
      @NonNull CoordinatorLayout container, @NonNull View divider,
      @NonNull RippleEffectView effectRipple, @NonNull Group grpEffect, @NonNull Group grpStt,
      @NonNull LayoutActionbarLanguageSelectorBinding layoutLanguageSelector,
      @NonNull TorberexProgress pbLoading, @NonNull Toolbar toolbar, @NonNull TextView tvStatus,
      @NonNull TextView tvTimer, @NonNull TextView tvTranscription, @NonNull TextView tvTranslation,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.audioPbLoading = audioPbLoading;
    this.btnRecord = btnRecord;
    this.container = container;
    this.divider = divider;
    this.effectRipple = effectRipple;
    this.grpEffect = grpEffect;
    this.grpStt = grpStt;
    this.layoutLanguageSelector = layoutLanguageSelector;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
    this.tvTimer = tvTimer;
    this.tvTranscription = tvTranscription;
    this.tvTranslation = tvTranslation;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslateAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done below, so bind receives the inflated root rather than the
    // parent; a parent still sets layout params.
    View root = inflater.inflate(R.layout.fragment_translate_audio, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslateAudioBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in field order, so only the first absent view is reported; if divider and
      // tv_warning were both missing, the message names divider.
      id = R.id.audio_pb_loading;
      TrProgress audioPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (audioPbLoading == null) {
        break missingId;
      }

      id = R.id.btn_record;
      ImageButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      // Taken from the root itself, so this step cannot fail and leaves id unchanged.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.effect_ripple;
      RippleEffectView effectRipple = ViewBindings.findChildViewById(rootView, id);
      if (effectRipple == null) {
        break missingId;
      }

      // Group is matched by id like the other views; the lookup only checks that it is present,
      // not the views it references.
      id = R.id.grp_effect;
      Group grpEffect = ViewBindings.findChildViewById(rootView, id);
      if (grpEffect == null) {
        break missingId;
      }

      id = R.id.grp_stt;
      Group grpStt = ViewBindings.findChildViewById(rootView, id);
      if (grpStt == null) {
        break missingId;
      }

      id = R.id.layout_language_selector;
      View layoutLanguageSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguageSelector == null) {
        break missingId;
      }
      // Runs only after the include was found; the nested bind receives that found view as its own
      // root.
      LayoutActionbarLanguageSelectorBinding binding_layoutLanguageSelector = LayoutActionbarLanguageSelectorBinding.bind(layoutLanguageSelector);

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_transcription;
      TextView tvTranscription = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscription == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Repeats the cast already done for container, which succeeded, so this line cannot throw.
      return new FragmentTranslateAudioBinding((CoordinatorLayout) rootView, audioPbLoading,
          btnRecord, container, divider, effectRipple, grpEffect, grpStt,
          binding_layoutLanguageSelector, pbLoading, toolbar, tvStatus, tvTimer, tvTranscription,
          tvTranslation, tvWarning);
    }
    // id holds the lookup that failed, and getResourceName turns that number into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
