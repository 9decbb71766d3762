/*
 * Holds typed references to the views of the layout_text_tr_header layout, so callers reach them
 * without doing their own id lookups. Either inflate overload turns the layout into a view tree
 * and hands it to bind. bind finds each required child by id and stops at the first one that is
 * absent. Only when all are found does it build the instance through the private constructor. The
 * root must be a ConstraintLayout, and each instance stays tied to the one tree it was bound to.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;

public final class LayoutTextTrHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final TextView btnFrom;

  @NonNull
  public final ImageButton btnSwap;

  @NonNull
  public final TextView btnTo;

  @NonNull
  public final ImageButton btnTtsFrom;

  @NonNull
  public final ImageButton btnTtsTo;

  /**
   * Refers to the same object as rootView, the cast root itself, so it is not a separate child and
   * changes to it affect the whole header.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etFrom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final TextView tvFromRomanize;

  @NonNull
  public final TextView tvInputCounter;

  @NonNull
  public final TextView tvToRomanize;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvTranslationCollapse;

  private LayoutTextTrHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClear, @NonNull TextView btnFrom, @NonNull ImageButton btnSwap,
      @NonNull TextView btnTo, @NonNull ImageButton btnTtsFrom, @NonNull ImageButton btnTtsTo,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull EditText etFrom,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull TextView tvFromRomanize,
      @NonNull TextView tvInputCounter, @NonNull TextView tvToRomanize,
      @NonNull TextView tvTranslation, @NonNull TextView tvTranslationCollapse) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnFrom = btnFrom;
    this.btnSwap = btnSwap;
    this.btnTo = btnTo;
    this.btnTtsFrom = btnTtsFrom;
    this.btnTtsTo = btnTtsTo;
    this.container = container;
    this.divider = divider;
    this.etFrom = etFrom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.tvFromRomanize = tvFromRomanize;
    this.tvInputCounter = tvInputCounter;
    this.tvToRomanize = tvToRomanize;
    this.tvTranslation = tvTranslation;
    this.tvTranslationCollapse = tvTranslationCollapse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached header with no parent, so the root gets no layout params from a container
   * until someone adds it to one.
   */
  @NonNull
  public static LayoutTextTrHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextTrHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still lets the inflater build layout params
    // from parent, while the actual add below stays under this method's control.
    View root = inflater.inflate(R.layout.layout_text_tr_header, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing view tree, such as one inflated elsewhere, and works on whatever rootView it
   * is given; the result is valid only for that tree.
   */
  @NonNull
  public static LayoutTextTrHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the view most recently looked up, so breaking out of this labeled
    // block means that view was absent and the code after the block can name it.
    missingId: {
      id = R.id.btn_clear;
      // Lookups run in a fixed order and stop at the first null; if both btn_swap and et_from were
      // absent, only btn_swap would be reported.
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_from;
      TextView btnFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnFrom == null) {
        break missingId;
      }

      id = R.id.btn_swap;
      ImageButton btnSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwap == null) {
        break missingId;
      }

      id = R.id.btn_to;
      TextView btnTo = ViewBindings.findChildViewById(rootView, id);
      if (btnTo == null) {
        break missingId;
      }

      id = R.id.btn_tts_from;
      ImageButton btnTtsFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnTtsFrom == null) {
        break missingId;
      }

      id = R.id.btn_tts_to;
      ImageButton btnTtsTo = ViewBindings.findChildViewById(rootView, id);
      if (btnTtsTo == null) {
        break missingId;
      }

      // The root is cast only after six lookups, so a root that is not a ConstraintLayout but also
      // lacks btn_clear reports the missing id rather than a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_from;
      EditText etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.tv_from_romanize;
      TextView tvFromRomanize = ViewBindings.findChildViewById(rootView, id);
      if (tvFromRomanize == null) {
        break missingId;
      }

      id = R.id.tv_input_counter;
      TextView tvInputCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCounter == null) {
        break missingId;
      }

      id = R.id.tv_to_romanize;
      TextView tvToRomanize = ViewBindings.findChildViewById(rootView, id);
      if (tvToRomanize == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_translation_collapse;
      TextView tvTranslationCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationCollapse == null) {
        break missingId;
      }

      // Casting rootView again gives the same object already stored as container.
      return new LayoutTextTrHeaderBinding((ConstraintLayout) rootView, btnClear, btnFrom, btnSwap,
          btnTo, btnTtsFrom, btnTtsTo, container, divider, etFrom, glEnd, glStart, tvFromRomanize,
          tvInputCounter, tvToRomanize, tvTranslation, tvTranslationCollapse);
    }
    // getResourceName returns the full package:type/entry form, so a missing btn_swap yields a
    // message ending in id/btn_swap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
