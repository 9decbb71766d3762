/*
 * Ties the views of the fragment_proofread_guide layout to typed fields. inflate loads the layout
 * and hands its root to bind, which looks up eight child views by id and builds the holder through
 * the private constructor. getRoot returns the top CoordinatorLayout, and bind can also be called
 * alone on a view inflated elsewhere. Both paths throw a NullPointerException naming the first
 * missing id, so a returned binding has every field set.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class FragmentProofreadGuideBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout layoutCaution;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCaution;

  @NonNull
  public final TextView tvGuide1;

  @NonNull
  public final TextView tvGuide2;

  @NonNull
  public final TextView tvGuide3;

  @NonNull
  public final TextView tvGuide4;

  @NonNull
  public final TextView tvTitle;

  private FragmentProofreadGuideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout layoutCaution, @NonNull Toolbar toolbar, @NonNull TextView tvCaution,
      @NonNull TextView tvGuide1, @NonNull TextView tvGuide2, @NonNull TextView tvGuide3,
      @NonNull TextView tvGuide4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutCaution = layoutCaution;
    this.toolbar = toolbar;
    this.tvCaution = tvCaution;
    this.tvGuide1 = tvGuide1;
    this.tvGuide2 = tvGuide2;
    this.tvGuide3 = tvGuide3;
    this.tvGuide4 = tvGuide4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProofreadGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProofreadGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit it, and false stops the inflater
    // from attaching; the flag below decides that instead. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_proofread_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProofreadGuideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.layout_caution;
      LinearLayout layoutCaution = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaution == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_caution;
      TextView tvCaution = ViewBindings.findChildViewById(rootView, id);
      if (tvCaution == null) {
        break missingId;
      }

      id = R.id.tv_guide_1;
      TextView tvGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_guide_2;
      TextView tvGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide2 == null) {
        break missingId;
      }

      id = R.id.tv_guide_3;
      TextView tvGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide3 == null) {
        break missingId;
      }

      id = R.id.tv_guide_4;
      TextView tvGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a CoordinatorLayout, since
      // the lookups above only check the children.
      return new FragmentProofreadGuideBinding((CoordinatorLayout) rootView, layoutCaution, toolbar,
          tvCaution, tvGuide1, tvGuide2, tvGuide3, tvGuide4, tvTitle);
    }
    // Reached only after a break, with id set to the lookup that failed. If tv_guide_3 and
    // tv_guide_4 are both absent, the message names tv_guide_3, because the search stops at the
    // first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
