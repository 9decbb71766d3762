/*
 * Holds typed references to the six views of the action-bar language selector layout. It can be
 * inflated on its own or, as FragmentCameraBinding does, bound to a subtree that is already
 * inflated. bind checks the children in a fixed order and throws on the first one missing,
 * identifying it by resource name.
 */
package com.torberex.presentation.image.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.image.camera.R;

public final class LayoutActionbarLanguageSelectorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline glCenter;

  public final AppCompatImageView ivSwap;

  public final LinearLayout llFromLanguage;

  public final LinearLayout llToLanguage;

  public final TextView tvFromLanguage;

  public final TextView tvToLanguage;

  private LayoutActionbarLanguageSelectorBinding(ConstraintLayout rootView,
      Guideline glCenter, AppCompatImageView ivSwap,
      LinearLayout llFromLanguage, LinearLayout llToLanguage,
      TextView tvFromLanguage, TextView tvToLanguage) {
    this.rootView = rootView;
    this.glCenter = glCenter;
    this.ivSwap = ivSwap;
    this.llFromLanguage = llFromLanguage;
    this.llToLanguage = llToLanguage;
    this.tvFromLanguage = tvFromLanguage;
    this.tvToLanguage = tvToLanguage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutActionbarLanguageSelectorBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static LayoutActionbarLanguageSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately below so the
    // returned view is always the selector's own root.
    View root = inflater.inflate(R.layout.layout_actionbar_language_selector, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutActionbarLanguageSelectorBinding bind(View rootView) {
    // Tracks the id being checked so the error path after the block can report which view was
    // absent.
    int id;
    // Checks run from gl_center to tv_to_language; when several views are missing, the earliest in
    // this order is the one reported.
    missingId: {
      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.iv_swap;
      AppCompatImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.ll_from_language;
      LinearLayout llFromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llFromLanguage == null) {
        break missingId;
      }

      id = R.id.ll_to_language;
      LinearLayout llToLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llToLanguage == null) {
        break missingId;
      }

      id = R.id.tv_from_language;
      TextView tvFromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLanguage == null) {
        break missingId;
      }

      id = R.id.tv_to_language;
      TextView tvToLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvToLanguage == null) {
        break missingId;
      }

      // The cast requires the selector layout's root to be a ConstraintLayout, which also holds
      // when this is called on the subtree found in the camera layout.
      return new LayoutActionbarLanguageSelectorBinding((ConstraintLayout) rootView, glCenter,
          ivSwap, llFromLanguage, llToLanguage, tvFromLanguage, tvToLanguage);
    }
    // Resolves the last checked id to a name such as the one ending in id/iv_swap, so the
    // exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
