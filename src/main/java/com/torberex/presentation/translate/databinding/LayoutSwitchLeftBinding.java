/*
 * Binds the left switch layout. inflate creates the view tree, and bind finds two guidelines, an
 * arrow ImageFilterView and a plain View with the switcher id, then returns them with the
 * ConstraintLayout root. Every child is required, and the first one not found aborts binding with
 * an exception naming its id. switcher is typed only as View, so callers must cast it to reach
 * anything more specific.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;

public final class LayoutSwitchLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageFilterView ivArrow;

  @NonNull
  public final View switcher;

  /**
   * Reachable only through bind, after all four children were found non-null.
   */
  private LayoutSwitchLeftBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull ImageFilterView ivArrow, @NonNull View switcher) {
    this.rootView = rootView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivArrow = ivArrow;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is free to be added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_switch_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchLeftBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported below.
    int id;
    missingId: {
      // Guidelines are looked up like any other view, and the order end, start, arrow, switcher
      // decides which id the error names.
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

      id = R.id.iv_arrow;
      ImageFilterView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Typed as View, so a widget of any kind with this id passes this check.
      id = R.id.switcher;
      View switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces as ClassCastException only after
      // every child was found.
      return new LayoutSwitchLeftBinding((ConstraintLayout) rootView, glEnd, glStart, ivArrow,
          switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
