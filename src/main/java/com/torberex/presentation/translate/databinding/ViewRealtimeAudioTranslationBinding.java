/*
 * Binds the realtime audio translation view: a LinearLayout root holding a translation text
 * editor, an erase icon, a request button, guide labels and two included layouts. bind checks each
 * child in a fixed order and builds the instance only when all of them are present. The rtt_layout
 * include is bound through ViewRitBinding, which itself binds a ViewRequestLayoutBinding. This
 * binding therefore reaches three layouts deep, and a missing view at any depth stops it.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.translate.R;
import com.torberex.presentation.translate.widget.RequestButton;

public final class ViewRealtimeAudioTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioNotExistTranslatorsText;

  /**
   * The lookup returns this module's RequestButton type, so if the view with btn_request is some
   * other class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RequestButton btnRequest;

  @NonNull
  public final EditText etTranslation;

  @NonNull
  public final ImageView ivEraseContent;

  /**
   * This is the same object as the root, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutRealtimeContent;

  @NonNull
  public final LinearLayout layoutTextTranslation;

  /**
   * Holds the nested binding rather than the raw view; its getRoot returns the rtt_layout view,
   * and its own fields reach further into the request panel.
   */
  @NonNull
  public final ViewRitBinding rttLayout;

  @NonNull
  public final SeparatorBinding separator;

  @NonNull
  public final TextView translationGuideLabel;

  @NonNull
  public final LinearLayout translationGuidePanel;

  @NonNull
  public final TextView translationGuideSublabel;

  private ViewRealtimeAudioTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioNotExistTranslatorsText, @NonNull RequestButton btnRequest,
      @NonNull EditText etTranslation, @NonNull ImageView ivEraseContent,
      @NonNull LinearLayout layoutRealtimeContent, @NonNull LinearLayout layoutTextTranslation,
      @NonNull ViewRitBinding rttLayout, @NonNull SeparatorBinding separator,
      @NonNull TextView translationGuideLabel, @NonNull LinearLayout translationGuidePanel,
      @NonNull TextView translationGuideSublabel) {
    this.rootView = rootView;
    this.audioNotExistTranslatorsText = audioNotExistTranslatorsText;
    this.btnRequest = btnRequest;
    this.etTranslation = etTranslation;
    this.ivEraseContent = ivEraseContent;
    this.layoutRealtimeContent = layoutRealtimeContent;
    this.layoutTextTranslation = layoutTextTranslation;
    this.rttLayout = rttLayout;
    this.separator = separator;
    this.translationGuideLabel = translationGuideLabel;
    this.translationGuidePanel = translationGuidePanel;
    this.translationGuideSublabel = translationGuideSublabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRealtimeAudioTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRealtimeAudioTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; that is done by addView below, so a true
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_realtime_audio_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRealtimeAudioTranslationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order, from audioNotExistTranslatorsText through translation_guide_sublabel,
      // decides which id is reported when several views are missing: the first one in this order
      // wins.
      id = R.id.audioNotExistTranslatorsText;
      TextView audioNotExistTranslatorsText = ViewBindings.findChildViewById(rootView, id);
      if (audioNotExistTranslatorsText == null) {
        break missingId;
      }

      id = R.id.btn_request;
      RequestButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.et_translation;
      EditText etTranslation = ViewBindings.findChildViewById(rootView, id);
      if (etTranslation == null) {
        break missingId;
      }

      id = R.id.iv_erase_content;
      ImageView ivEraseContent = ViewBindings.findChildViewById(rootView, id);
      if (ivEraseContent == null) {
        break missingId;
      }

      // The root is reused here by a cast instead of a lookup, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      LinearLayout layoutRealtimeContent = (LinearLayout) rootView;

      id = R.id.layout_text_translation;
      LinearLayout layoutTextTranslation = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextTranslation == null) {
        break missingId;
      }

      id = R.id.rtt_layout;
      View rttLayout = ViewBindings.findChildViewById(rootView, id);
      if (rttLayout == null) {
        break missingId;
      }
      // The nested bind runs before the separator and guide views are checked, so a view missing
      // inside rtt_layout is reported even if later views here are missing too.
      ViewRitBinding binding_rttLayout = ViewRitBinding.bind(rttLayout);

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // SeparatorBinding comes from com.torberex.design.resource, so the separator child must also
      // pass that binding's own required-view checks.
      SeparatorBinding binding_separator = SeparatorBinding.bind(separator);

      id = R.id.translation_guide_label;
      TextView translationGuideLabel = ViewBindings.findChildViewById(rootView, id);
      if (translationGuideLabel == null) {
        break missingId;
      }

      id = R.id.translation_guide_panel;
      LinearLayout translationGuidePanel = ViewBindings.findChildViewById(rootView, id);
      if (translationGuidePanel == null) {
        break missingId;
      }

      id = R.id.translation_guide_sublabel;
      TextView translationGuideSublabel = ViewBindings.findChildViewById(rootView, id);
      if (translationGuideSublabel == null) {
        break missingId;
      }

      // The arguments must follow the private constructor's parameter order; several share a type,
      // with four LinearLayout and three TextView arguments, so a swapped pair would still compile
      // but bind the wrong views.
      return new ViewRealtimeAudioTranslationBinding((LinearLayout) rootView,
          audioNotExistTranslatorsText, btnRequest, etTranslation, ivEraseContent,
          layoutRealtimeContent, layoutTextTranslation, binding_rttLayout, binding_separator,
          translationGuideLabel, translationGuidePanel, translationGuideSublabel);
    }
    // The message appends the package-qualified resource name of the failed id; for example, a
    // missing et_translation is reported ending in :id/et_translation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
