/*
 * Binds the layout_arcade_chat_qc_footer layout: skip and submit buttons, two guidelines and an
 * included evaluation block. bind checks the direct children in order and then wraps the
 * evaluation view in its own LayoutChatEvaluationBinding. Callers reach the inner views through
 * layoutEvaluation rather than through fields on this class. Any missing child stops binding with
 * a NullPointerException naming its id.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class LayoutArcadeChatQcFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  /**
   * The nested binding for the included layout; its views are reached as layoutEvaluation's
   * fields, not directly on this class.
   */
  @NonNull
  public final LayoutChatEvaluationBinding layoutEvaluation;

  private LayoutArcadeChatQcFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSkip, @NonNull TextView btnSubmit, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull LayoutChatEvaluationBinding layoutEvaluation) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.layoutEvaluation = layoutEvaluation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeChatQcFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeChatQcFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.layout_arcade_chat_qc_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeChatQcFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss, so the error names the earliest absent id in this order:
      // btn_skip, btn_submit, guide_end, guide_start, layout_evaluation.
      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.layout_evaluation;
      // Typed as a plain View because it is only handed to the nested bind, which applies its own
      // type and child checks.
      View layoutEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluation == null) {
        break missingId;
      }
      // Any failure inside the nested bind is thrown from there and is not routed through the
      // missing-id message below.
      LayoutChatEvaluationBinding binding_layoutEvaluation = LayoutChatEvaluationBinding.bind(layoutEvaluation);

      return new LayoutArcadeChatQcFooterBinding((ConstraintLayout) rootView, btnSkip, btnSubmit,
          guideEnd, guideStart, binding_layoutEvaluation);
    }
    // id holds the resource id of the direct child whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
