/*
 * Binds the views of the fragment_translate_audio_result layout to typed fields. Instances come
 * only from inflate or bind. Inflate builds the view tree and hands its root to bind. Bind looks
 * up each required child by id in a fixed order, wraps included layouts in their own binding
 * classes and passes everything to the private constructor. A successful bind therefore leaves
 * every field set, while the first absent view aborts with an exception naming its resource id.
 * The root must be a CoordinatorLayout, since bind casts it when building the instance.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.common.databinding.LayoutAiPlusRequestBinding;
import com.torberex.presentation.common.databinding.LayoutCrowdRequestBinding;
import com.torberex.presentation.common.databinding.LayoutOtherMtRequestBinding;
import com.torberex.presentation.translate.R;
import com.torberex.presentation.translate.audio.result.InterceptableEditText;
import com.torberex.presentation.translate.widget.soundplayerview.SoundPlayerView;

public final class FragmentTranslateAudioResultBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same object bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout autoTranslationLayout;

  @NonNull
  public final InterceptableEditText etInput;

  @NonNull
  public final ImageView ivEraseContent;

  /**
   * Included layouts are held as their own binding objects rather than as views. Reach an included
   * root through that binding's getRoot and its children through that binding's fields.
   */
  @NonNull
  public final LayoutAiPlusRequestBinding layAiPlus;

  @NonNull
  public final LayoutTextTrFunctionBinding layFunction;

  @NonNull
  public final LayoutOtherMtRequestBinding layOtherMt;

  @NonNull
  public final LayoutCrowdRequestBinding layRequest;

  @NonNull
  public final LayoutSimilarTrBinding laySimilarTr;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final LayoutActionbarLanguageSelectorBinding layoutLanguageSelector;

  @NonNull
  public final ConstraintLayout layoutOrigin;

  @NonNull
  public final LinearLayout layoutTranslationFail;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SeparatorBinding separator;

  @NonNull
  public final SoundPlayerView soundPlayerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAutoTranslation;

  @NonNull
  public final TextView tvOriginRomanize;

  @NonNull
  public final TextView tvTranslationFail;

  @NonNull
  public final TextView tvTranslationRomanize;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private, so the only caller is bind, which passes only views it has already checked for null.
   * Every field is final, so the set of views is fixed once the binding exists.
   */
  private FragmentTranslateAudioResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout autoTranslationLayout, @NonNull InterceptableEditText etInput,
      @NonNull ImageView ivEraseContent, @NonNull LayoutAiPlusRequestBinding layAiPlus,
      @NonNull LayoutTextTrFunctionBinding layFunction,
      @NonNull LayoutOtherMtRequestBinding layOtherMt, @NonNull LayoutCrowdRequestBinding layRequest,
      @NonNull LayoutSimilarTrBinding laySimilarTr, @NonNull LinearLayout layoutInput,
      @NonNull LayoutActionbarLanguageSelectorBinding layoutLanguageSelector,
      @NonNull ConstraintLayout layoutOrigin, @NonNull LinearLayout layoutTranslationFail,
      @NonNull TorberexProgress pbLoading, @NonNull NestedScrollView scrollview,
      @NonNull SeparatorBinding separator, @NonNull SoundPlayerView soundPlayerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvAutoTranslation,
      @NonNull TextView tvOriginRomanize, @NonNull TextView tvTranslationFail,
      @NonNull TextView tvTranslationRomanize, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.autoTranslationLayout = autoTranslationLayout;
    this.etInput = etInput;
    this.ivEraseContent = ivEraseContent;
    this.layAiPlus = layAiPlus;
    this.layFunction = layFunction;
    this.layOtherMt = layOtherMt;
    this.layRequest = layRequest;
    this.laySimilarTr = laySimilarTr;
    this.layoutInput = layoutInput;
    this.layoutLanguageSelector = layoutLanguageSelector;
    this.layoutOrigin = layoutOrigin;
    this.layoutTranslationFail = layoutTranslationFail;
    this.pbLoading = pbLoading;
    this.scrollview = scrollview;
    this.separator = separator;
    this.soundPlayerView = soundPlayerView;
    this.toolbar = toolbar;
    this.tvAutoTranslation = tvAutoTranslation;
    this.tvOriginRomanize = tvOriginRomanize;
    this.tvTranslationFail = tvTranslationFail;
    this.tvTranslationRomanize = tvTranslationRomanize;
    this.tvWarning = tvWarning;
  }

  /**
   * Returns the CoordinatorLayout that bind received. The covariant return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere; the caller must add it to the hierarchy.
   */
  @NonNull
  public static FragmentTranslateAudioResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateAudioResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent. Passing parent still lets the inflater build layout params that
    // fit it. Attaching, when asked, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_translate_audio_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in the order below and stops at the first one that is absent.
   * Later views are never looked up, so when several are missing only the earliest in this order
   * is reported.
   */
  @NonNull
  public static FragmentTranslateAudioResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the id
    // that just failed. For example, if et_input is absent, id equals R.id.et_input, and the
    // message built after the block ends in id/et_input.
    missingId: {
      id = R.id.auto_translation_layout;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when none
      // has the id. The root itself is never matched.
      LinearLayout autoTranslationLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoTranslationLayout == null) {
        break missingId;
      }

      id = R.id.et_input;
      InterceptableEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_erase_content;
      ImageView ivEraseContent = ViewBindings.findChildViewById(rootView, id);
      if (ivEraseContent == null) {
        break missingId;
      }

      id = R.id.lay_ai_plus;
      View layAiPlus = ViewBindings.findChildViewById(rootView, id);
      if (layAiPlus == null) {
        break missingId;
      }
      // The view found for an include is handed to that layout's own binding class, which resolves
      // the included children. Nested bindings already built here are dropped if a later lookup
      // breaks out.
      LayoutAiPlusRequestBinding binding_layAiPlus = LayoutAiPlusRequestBinding.bind(layAiPlus);

      id = R.id.lay_function;
      View layFunction = ViewBindings.findChildViewById(rootView, id);
      if (layFunction == null) {
        break missingId;
      }
      LayoutTextTrFunctionBinding binding_layFunction = LayoutTextTrFunctionBinding.bind(layFunction);

      id = R.id.lay_other_mt;
      View layOtherMt = ViewBindings.findChildViewById(rootView, id);
      if (layOtherMt == null) {
        break missingId;
      }
      LayoutOtherMtRequestBinding binding_layOtherMt = LayoutOtherMtRequestBinding.bind(layOtherMt);

      id = R.id.lay_request;
      View layRequest = ViewBindings.findChildViewById(rootView, id);
      if (layRequest == null) {
        break missingId;
      }
      LayoutCrowdRequestBinding binding_layRequest = LayoutCrowdRequestBinding.bind(layRequest);

      id = R.id.lay_similar_tr;
      View laySimilarTr = ViewBindings.findChildViewById(rootView, id);
      if (laySimilarTr == null) {
        break missingId;
      }
      LayoutSimilarTrBinding binding_laySimilarTr = LayoutSimilarTrBinding.bind(laySimilarTr);

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_language_selector;
      View layoutLanguageSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguageSelector == null) {
        break missingId;
      }
      LayoutActionbarLanguageSelectorBinding binding_layoutLanguageSelector = LayoutActionbarLanguageSelectorBinding.bind(layoutLanguageSelector);

      id = R.id.layout_origin;
      ConstraintLayout layoutOrigin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrigin == null) {
        break missingId;
      }

      id = R.id.layout_translation_fail;
      LinearLayout layoutTranslationFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslationFail == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // The separator is also an include, so it is stored wrapped in SeparatorBinding rather than
      // as a bare View.
      SeparatorBinding binding_separator = SeparatorBinding.bind(separator);

      id = R.id.sound_player_view;
      SoundPlayerView soundPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (soundPlayerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_auto_translation;
      TextView tvAutoTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTranslation == null) {
        break missingId;
      }

      id = R.id.tv_origin_romanize;
      TextView tvOriginRomanize = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginRomanize == null) {
        break missingId;
      }

      id = R.id.tv_translation_fail;
      TextView tvTranslationFail = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationFail == null) {
        break missingId;
      }

      id = R.id.tv_translation_romanize;
      TextView tvTranslationRomanize = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationRomanize == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a CoordinatorLayout throws
      // ClassCastException only after every lookup has succeeded.
      return new FragmentTranslateAudioResultBinding((CoordinatorLayout) rootView,
          autoTranslationLayout, etInput, ivEraseContent, binding_layAiPlus, binding_layFunction,
          binding_layOtherMt, binding_layRequest, binding_laySimilarTr, layoutInput,
          binding_layoutLanguageSelector, layoutOrigin, layoutTranslationFail, pbLoading,
          scrollview, binding_separator, soundPlayerView, toolbar, tvAutoTranslation, tvOriginRomanize,
          tvTranslationFail, tvTranslationRomanize, tvWarning);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
