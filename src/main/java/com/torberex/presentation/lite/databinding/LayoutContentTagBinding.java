/*
 * Gives typed access to the content tag layout, a ConstraintLayout root holding the tv_mtpe and
 * tv_similar_mt text views. The inflate overloads create the tree and defer to bind. bind checks
 * both children in order and only then builds the binding, so no field is ever null.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class LayoutContentTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout layoutContentTag;

  @NonNull
  public final TextView tvMtpe;

  @NonNull
  public final TextView tvSimilarMt;

  private LayoutContentTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContentTag, @NonNull TextView tvMtpe,
      @NonNull TextView tvSimilarMt) {
    this.rootView = rootView;
    this.layoutContentTag = layoutContentTag;
    this.tvMtpe = tvMtpe;
    this.tvSimilarMt = tvSimilarMt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself; a parent here only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.layout_content_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentTagBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is set just before each search, so the failure path reports the first child that could
    // not be found.
    missingId: {
      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutContentTag = (ConstraintLayout) rootView;

      id = R.id.tv_mtpe;
      TextView tvMtpe = ViewBindings.findChildViewById(rootView, id);
      if (tvMtpe == null) {
        break missingId;
      }

      id = R.id.tv_similar_mt;
      TextView tvSimilarMt = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarMt == null) {
        break missingId;
      }

      return new LayoutContentTagBinding((ConstraintLayout) rootView, layoutContentTag, tvMtpe,
          tvSimilarMt);
    }
    // Example: if tv_mtpe is absent, the tv_similar_mt lookup never runs, and the message names
    // the full resource name of tv_mtpe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
