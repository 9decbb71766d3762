/*
 * Binds the layout_arcade_evaluation_footer layout: cancel, skip and submit buttons, a small
 * evaluation icon, a text input, three guidelines, a handle view and an included evaluation block.
 * bind checks the ten direct children in a fixed order, then wraps the evaluation view in
 * LayoutEvaluationBinding, whose inner views are reached through layoutEvaluation. The constructor
 * runs only after every lookup succeeded, so every field is set. The first missing child is
 * reported by its resource name in a NullPointerException.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class LayoutArcadeEvaluationFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * An ImageView, not a TextView like the other buttons, so text calls do not apply to it.
   */
  @NonNull
  public final ImageView btnEvalMini;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideTop;

  /**
   * Kept as a plain View, so it offers only base View behaviour.
   */
  @NonNull
  public final View handle;

  /**
   * The nested binding for the included evaluation layout; it is a different type from the chat QC
   * footer's LayoutChatEvaluationBinding.
   */
  @NonNull
  public final LayoutEvaluationBinding layoutEvaluation;

  private LayoutArcadeEvaluationFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull ImageView btnEvalMini, @NonNull TextView btnSkip,
      @NonNull TextView btnSubmit, @NonNull EditText etInput, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull Guideline guideTop, @NonNull View handle,
      @NonNull LayoutEvaluationBinding layoutEvaluation) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEvalMini = btnEvalMini;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.handle = handle;
    this.layoutEvaluation = layoutEvaluation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeEvaluationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeEvaluationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_arcade_evaluation_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeEvaluationFooterBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides the error: with both btn_skip and handle missing, the message
    // names btn_skip, because it is checked first.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_eval_mini;
      ImageView btnEvalMini = ViewBindings.findChildViewById(rootView, id);
      if (btnEvalMini == null) {
        break missingId;
      }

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

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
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

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.handle;
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.layout_evaluation;
      // Found as a plain View and handed to the nested bind, which applies its own type and child
      // checks.
      View layoutEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluation == null) {
        break missingId;
      }
      // Runs last, so any error from the nested bind comes only after every direct child was
      // found.
      LayoutEvaluationBinding binding_layoutEvaluation = LayoutEvaluationBinding.bind(layoutEvaluation);

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new LayoutArcadeEvaluationFooterBinding((ConstraintLayout) rootView, btnCancel,
          btnEvalMini, btnSkip, btnSubmit, etInput, guideEnd, guideStart, guideTop, handle,
          binding_layoutEvaluation);
    }
    // id holds the resource id of the first direct child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
