/*
 * Binds a switch row layout: a ConstraintLayout root holding a SwitchCompat and two TextViews.
 * Either inflate overload builds the view tree from R.layout.layout_switch_proofread_sentence and
 * hands it to bind. bind looks up each child by ID, fails fast on the first absent one, and wraps
 * the found views in an immutable instance. Callers reach the views through the public final
 * fields and the root through getRoot.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class LayoutSwitchProofreadSentenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat swProofread;

  @NonNull
  public final TextView tvProofreadCount;

  @NonNull
  public final TextView tvViewProofread;

  private LayoutSwitchProofreadSentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat swProofread, @NonNull TextView tvProofreadCount,
      @NonNull TextView tvViewProofread) {
    this.rootView = rootView;
    this.swProofread = swProofread;
    this.tvProofreadCount = tvProofreadCount;
    this.tvViewProofread = tvViewProofread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchProofreadSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchProofreadSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the view afterwards still applies the parent's
    // layout params but leaves attaching to the flag. parent must be non-null when attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_switch_proofread_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchProofreadSentenceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.sw_proofread;
      SwitchCompat swProofread = ViewBindings.findChildViewById(rootView, id);
      if (swProofread == null) {
        break missingId;
      }

      id = R.id.tv_proofread_count;
      TextView tvProofreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProofreadCount == null) {
        break missingId;
      }

      id = R.id.tv_view_proofread;
      TextView tvViewProofread = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProofread == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new LayoutSwitchProofreadSentenceBinding((ConstraintLayout) rootView, swProofread,
          tvProofreadCount, tvViewProofread);
    }
    // id still holds the ID whose lookup failed. For example, a missing tv_view_proofread yields a
    // message ending in ":id/tv_view_proofread", after the other two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
