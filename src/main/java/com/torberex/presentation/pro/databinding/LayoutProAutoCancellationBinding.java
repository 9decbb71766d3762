/*
 * Gives typed access to the five children of the layout_pro_auto_cancellation layout under a
 * ConstraintLayout root. The inflate overloads inflate the layout, optionally add it to a parent,
 * and then call bind, which can also be used on an existing root. bind checks the children in the
 * order barrier, btn_cancel, tv_auto_cancel, tv_auto_cancel_timer and tv_desc, and either returns
 * a binding holding all five or throws naming the first one that is absent.
 */
package com.torberex.presentation.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.pro.R;

public final class LayoutProAutoCancellationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is found by id like the other views, so the layout must give it the barrier id or
   * bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView tvAutoCancel;

  @NonNull
  public final TextView tvAutoCancelTimer;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so bind is the only caller and every argument is already known to be non-null.
   */
  private LayoutProAutoCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView btnCancel, @NonNull TextView tvAutoCancel,
      @NonNull TextView tvAutoCancelTimer, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCancel = btnCancel;
    this.tvAutoCancel = tvAutoCancel;
    this.tvAutoCancelTimer = tvAutoCancelTimer;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProAutoCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params are applied; the caller adds
    // getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProAutoCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout params come from parent while the add below depends
    // only on attachToParent.
    View root = inflater.inflate(R.layout.layout_pro_auto_cancellation, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every listed id under the root and a ConstraintLayout root; a missing view is
   * reported before the root's type is ever checked.
   */
  @NonNull
  public static LayoutProAutoCancellationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Reached only after barrier is found; if barrier is missing, btn_cancel and the rest are
      // never looked up.
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_auto_cancel;
      TextView tvAutoCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCancel == null) {
        break missingId;
      }

      id = R.id.tv_auto_cancel_timer;
      TextView tvAutoCancelTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCancelTimer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed, so a root of the wrong type
      // fails with ClassCastException instead of the missing-view error.
      return new LayoutProAutoCancellationBinding((ConstraintLayout) rootView, barrier, btnCancel,
          tvAutoCancel, tvAutoCancelTimer, tvDesc);
    }
    // id holds the last id tried, which is the failed one; for example R.id.tv_desc when the first
    // four views are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
