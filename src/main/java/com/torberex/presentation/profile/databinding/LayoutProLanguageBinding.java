/*
 * Binds the layout_pro_language layout: a ConstraintLayout root with a Barrier, a RecyclerView and
 * two text views. inflate builds the tree detached, attaches it on request and passes it to bind.
 * bind checks br_tag, then takes the root itself as layoutProLanguage, then checks
 * rv_pro_language, tv_pro_tag and tv_pro_title, stopping at the first absent one.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.profile.R;

public final class LayoutProLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view, so it is looked up by id and must exist in the tree
   * like any other child.
   */
  @NonNull
  public final Barrier brTag;

  @NonNull
  public final ConstraintLayout layoutProLanguage;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView rvProLanguage;

  @NonNull
  public final TextView tvProTag;

  @NonNull
  public final TextView tvProTitle;

  private LayoutProLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier brTag,
      @NonNull ConstraintLayout layoutProLanguage, @NonNull RecyclerView rvProLanguage,
      @NonNull TextView tvProTag, @NonNull TextView tvProTitle) {
    this.rootView = rootView;
    this.brTag = brTag;
    this.layoutProLanguage = layoutProLanguage;
    this.rvProLanguage = rvProLanguage;
    this.tvProTag = tvProTag;
    this.tvProTitle = tvProTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout parameters while false defers attaching to
    // addView; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pro_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.br_tag;
      Barrier brTag = ViewBindings.findChildViewById(rootView, id);
      if (brTag == null) {
        break missingId;
      }

      // Cast rather than looked up, so layoutProLanguage and getRoot return the same view; a root
      // that is not a ConstraintLayout throws ClassCastException, which happens only after br_tag
      // was found.
      ConstraintLayout layoutProLanguage = (ConstraintLayout) rootView;

      id = R.id.rv_pro_language;
      RecyclerView rvProLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvProLanguage == null) {
        break missingId;
      }

      id = R.id.tv_pro_tag;
      TextView tvProTag = ViewBindings.findChildViewById(rootView, id);
      if (tvProTag == null) {
        break missingId;
      }

      id = R.id.tv_pro_title;
      TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      return new LayoutProLanguageBinding((ConstraintLayout) rootView, brTag, layoutProLanguage,
          rvProLanguage, tvProTag, tvProTitle);
    }
    // If br_tag and rv_pro_language exist but tv_pro_tag does not, id is R.id.tv_pro_tag and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
