/*
 * Builds a typed handle over the action-bar language selector layout. inflate turns the layout
 * resource into a view tree and hands its root to bind, which finds the six named children and
 * stores them, with the root, in final fields. Callers either inflate fresh or bind a root that
 * was already inflated, and must do one of these before touching any field. A missing child, or a
 * root that is not a ConstraintLayout, stops construction with an exception, so a binding object
 * that is returned never holds null views.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;

public final class LayoutActionbarLanguageSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final AppCompatImageView ivSwap;

  @NonNull
  public final LinearLayout llFromLanguage;

  @NonNull
  public final LinearLayout llToLanguage;

  @NonNull
  public final TextView tvFromLanguage;

  @NonNull
  public final TextView tvToLanguage;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private LayoutActionbarLanguageSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCenter, @NonNull AppCompatImageView ivSwap,
      @NonNull LinearLayout llFromLanguage, @NonNull LinearLayout llToLanguage,
      @NonNull TextView tvFromLanguage, @NonNull TextView tvToLanguage) {
    this.rootView = rootView;
    this.glCenter = glCenter;
    this.ivSwap = ivSwap;
    this.llFromLanguage = llFromLanguage;
    this.llToLanguage = llToLanguage;
    this.tvFromLanguage = tvFromLanguage;
    this.tvToLanguage = tvToLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: the inflater gets no parent to build layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params that fit the
    // parent while attaching stays under this method's control; attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_actionbar_language_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarLanguageSelectorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported below.
    int id;
    // Each lookup sets id first and then leaves the block on null, and the checks run in field
    // order, so only the first missing view is reported: with gl_center present and iv_swap
    // absent, the message names iv_swap.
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

      // The root is cast only here, after all lookups, so a root of another type throws
      // ClassCastException only once every child has been found.
      return new LayoutActionbarLanguageSelectorBinding((ConstraintLayout) rootView, glCenter, ivSwap,
          llFromLanguage, llToLanguage, tvFromLanguage, tvToLanguage);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
