/*
 * Binds the evaluation layout with its three rating text buttons, two dividers and four inner
 * guidelines, exposing each as a final field. inflate inflates the layout resource and passes the
 * root to bind. bind finds every child by ID in a fixed order and builds the binding only if none
 * is missing; otherwise it reports the first missing ID through a NullPointerException.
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

public final class LayoutEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBad;

  @NonNull
  public final TextView btnGood;

  @NonNull
  public final TextView btnNotBad;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The four inner guidelines act as invisible anchors; views constrained to them follow any
   * change in their position.
   */
  @NonNull
  public final Guideline guidelineInnerBottom;

  @NonNull
  public final Guideline guidelineInnerLeft;

  @NonNull
  public final Guideline guidelineInnerRight;

  @NonNull
  public final Guideline guidelineInnerTop;

  /**
   * Reachable only from bind, so each argument has already passed its null check.
   */
  private LayoutEvaluationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBad,
      @NonNull TextView btnGood, @NonNull TextView btnNotBad, @NonNull View divider1,
      @NonNull View divider2, @NonNull Guideline guidelineInnerBottom,
      @NonNull Guideline guidelineInnerLeft, @NonNull Guideline guidelineInnerRight,
      @NonNull Guideline guidelineInnerTop) {
    this.rootView = rootView;
    this.btnBad = btnBad;
    this.btnGood = btnGood;
    this.btnNotBad = btnNotBad;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.guidelineInnerBottom = guidelineInnerBottom;
    this.guidelineInnerLeft = guidelineInnerLeft;
    this.guidelineInnerRight = guidelineInnerRight;
    this.guidelineInnerTop = guidelineInnerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself; parent, if
    // non-null, just supplies layout params.
    View root = inflater.inflate(R.layout.layout_evaluation, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvaluationBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    // A failed lookup leaves this block and goes to the throw; falling off the end is impossible
    // because the block ends in a return.
    missingId: {
      id = R.id.btn_bad;
      // Returns null if no descendant of rootView has this ID; the root itself is not searched.
      TextView btnBad = ViewBindings.findChildViewById(rootView, id);
      if (btnBad == null) {
        break missingId;
      }

      id = R.id.btn_good;
      TextView btnGood = ViewBindings.findChildViewById(rootView, id);
      if (btnGood == null) {
        break missingId;
      }

      id = R.id.btn_not_bad;
      TextView btnNotBad = ViewBindings.findChildViewById(rootView, id);
      if (btnNotBad == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.guideline_inner_bottom;
      Guideline guidelineInnerBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerBottom == null) {
        break missingId;
      }

      id = R.id.guideline_inner_left;
      Guideline guidelineInnerLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerLeft == null) {
        break missingId;
      }

      id = R.id.guideline_inner_right;
      Guideline guidelineInnerRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerRight == null) {
        break missingId;
      }

      id = R.id.guideline_inner_top;
      Guideline guidelineInnerTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerTop == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new LayoutEvaluationBinding((ConstraintLayout) rootView, btnBad, btnGood, btnNotBad,
          divider1, divider2, guidelineInnerBottom, guidelineInnerLeft, guidelineInnerRight,
          guidelineInnerTop);
    }
    // For example, if btn_not_bad is absent, btn_bad and btn_good resolve, id is R.id.btn_not_bad,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
