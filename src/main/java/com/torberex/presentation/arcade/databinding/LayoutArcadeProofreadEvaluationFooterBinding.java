/*
 * Binds the proofread evaluation footer. Four controls and an input are resolved directly, while
 * the evaluation block is resolved as a view and then wrapped in its own nested binding. Callers
 * reach that block's children through layoutEvaluation, not through this class. Both inflate
 * overloads end in bind; if any required child is absent, bind throws a NullPointerException
 * naming that id and creates no holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torberex.presentation.arcade.R;

/**
 * Binding for the proofread footer: the okay / needs-proofreading choice and the corrected text input.
 */
public final class LayoutArcadeProofreadEvaluationFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnEvalMini;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etInput;

  /**
   * Built during bind by passing the view with id layout_evaluation to
   * LayoutProofreadEvaluationBinding.bind.
   */
  @NonNull
  public final LayoutProofreadEvaluationBinding layoutEvaluation;

  private LayoutArcadeProofreadEvaluationFooterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel, @NonNull ImageView btnEvalMini, @NonNull TextView btnSkip, @NonNull TextView btnSubmit, @NonNull EditText etInput, @NonNull LayoutProofreadEvaluationBinding layoutEvaluation) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEvalMini = btnEvalMini;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.layoutEvaluation = layoutEvaluation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeProofreadEvaluationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeProofreadEvaluationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_arcade_proofread_evaluation_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeProofreadEvaluationFooterBinding bind(@NonNull View rootView) {
    int id;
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

      // The evaluation container is checked last, so a missing control or input above is reported
      // first. Its own id is reported only when the container itself is absent.
      id = R.id.layout_evaluation;
      View layoutEvaluationView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluationView == null) {
        break missingId;
      }
      // Any exception this nested bind throws propagates straight out of this method; the
      // missingId exit below covers only the lookups in this block.
      LayoutProofreadEvaluationBinding binding_layoutEvaluation = LayoutProofreadEvaluationBinding.bind(layoutEvaluationView);

      return new LayoutArcadeProofreadEvaluationFooterBinding((ConstraintLayout) rootView, btnCancel, btnEvalMini, btnSkip, btnSubmit, etInput, binding_layoutEvaluation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
