/*
 * Binds a spacer-only layout whose root is a ConstraintLayout with no required children. bind does
 * no ID lookups and wraps the root twice, as rootView and as spacer, so it cannot fail on a
 * missing child. It can fail only on a null or wrongly typed root.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberex.presentation.profile.R;

public final class HolderAdapterSpace16dpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as the root view, because bind assigns both from one argument.
   */
  @NonNull
  public final ConstraintLayout spacer;

  private HolderAdapterSpace16dpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout spacer) {
    this.rootView = rootView;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAdapterSpace16dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAdapterSpace16dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_adapter_space_16dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAdapterSpace16dpBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException whose message is rootView, even though the
    // parameter is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child IDs to check, so the only remaining failure is ClassCastException when
    // the root is not a ConstraintLayout.
    ConstraintLayout spacer = (ConstraintLayout) rootView;

    return new HolderAdapterSpace16dpBinding((ConstraintLayout) rootView, spacer);
  }
}
