/*
 * Binds the rit view: a LinearLayout holding an auto-translation panel with a label and text, a
 * similar-translation section with a label and RecyclerView, a loading indicator and an included
 * request panel. bind looks up eight children in order, binds the last one through
 * ViewRequestLayoutBinding, and builds the instance only when all of them exist.
 * ViewRealtimeAudioTranslationBinding binds this layout for its rtt_layout include, so a failure
 * here propagates to that caller.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TrProgress;
import com.torberex.presentation.translate.R;

public final class ViewRitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoTranslationLabel;

  @NonNull
  public final LinearLayout autoTranslationPan;

  @NonNull
  public final TextView autoTranslationTv;

  @NonNull
  public final LinearLayout layoutSimilarTranslation;

  /**
   * TrProgress comes from the design resource module, and the view with pb_loading must be of that
   * class for the typed lookup to succeed.
   */
  @NonNull
  public final TrProgress pbLoading;

  @NonNull
  public final RecyclerView rvSimilarTr;

  @NonNull
  public final TextView similarLabel;

  /**
   * A nested binding whose fields give access to the request button and its two text views.
   */
  @NonNull
  public final ViewRequestLayoutBinding translationRequestPanel;

  private ViewRitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autoTranslationLabel, @NonNull LinearLayout autoTranslationPan,
      @NonNull TextView autoTranslationTv, @NonNull LinearLayout layoutSimilarTranslation,
      @NonNull TrProgress pbLoading, @NonNull RecyclerView rvSimilarTr,
      @NonNull TextView similarLabel, @NonNull ViewRequestLayoutBinding translationRequestPanel) {
    this.rootView = rootView;
    this.autoTranslationLabel = autoTranslationLabel;
    this.autoTranslationPan = autoTranslationPan;
    this.autoTranslationTv = autoTranslationTv;
    this.layoutSimilarTranslation = layoutSimilarTranslation;
    this.pbLoading = pbLoading;
    this.rvSimilarTr = rvSimilarTr;
    this.similarLabel = similarLabel;
    this.translationRequestPanel = translationRequestPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflated root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_rit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // None of the fields reuses the root; all eight are found by lookup, and the root is cast
      // only when the instance is built.
      id = R.id.auto_translation_label;
      TextView autoTranslationLabel = ViewBindings.findChildViewById(rootView, id);
      if (autoTranslationLabel == null) {
        break missingId;
      }

      id = R.id.auto_translation_pan;
      LinearLayout autoTranslationPan = ViewBindings.findChildViewById(rootView, id);
      if (autoTranslationPan == null) {
        break missingId;
      }

      id = R.id.auto_translation_tv;
      TextView autoTranslationTv = ViewBindings.findChildViewById(rootView, id);
      if (autoTranslationTv == null) {
        break missingId;
      }

      id = R.id.layout_similar_translation;
      LinearLayout layoutSimilarTranslation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimilarTranslation == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TrProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_similar_tr;
      RecyclerView rvSimilarTr = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilarTr == null) {
        break missingId;
      }

      id = R.id.similar_label;
      TextView similarLabel = ViewBindings.findChildViewById(rootView, id);
      if (similarLabel == null) {
        break missingId;
      }

      id = R.id.translation_request_panel;
      View translationRequestPanel = ViewBindings.findChildViewById(rootView, id);
      if (translationRequestPanel == null) {
        break missingId;
      }
      // This is the last lookup, so its nested checks run only after all seven direct children
      // here have passed; a view missing inside the panel is reported by its own id, such as
      // request_guide_txt, not by translation_request_panel.
      ViewRequestLayoutBinding binding_translationRequestPanel = ViewRequestLayoutBinding.bind(translationRequestPanel);

      // The cast assumes the layout root is a LinearLayout; any other type throws
      // ClassCastException, only after all children were found.
      return new ViewRitBinding((LinearLayout) rootView, autoTranslationLabel, autoTranslationPan,
          autoTranslationTv, layoutSimilarTranslation, pbLoading, rvSimilarTr, similarLabel,
          binding_translationRequestPanel);
    }
    // For example, if only pb_loading is absent, id still holds that value at the break and the
    // message ends with :id/pb_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
