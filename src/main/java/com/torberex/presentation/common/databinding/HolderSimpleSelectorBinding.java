/*
 * Binds holder_simple_selector, a layout made of one TextView that is both the root and the
 * tvReason field. bind performs no lookups, only a null check and a cast, so it never reports a
 * missing id.
 */
package com.torberex.presentation.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberex.presentation.common.R;

public final class HolderSimpleSelectorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvReason;

  private HolderSimpleSelectorBinding(@NonNull TextView rootView, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSimpleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSimpleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is attached below on request, which throws if
    // parent is null.
    View root = inflater.inflate(R.layout.holder_simple_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSimpleSelectorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvReason = (TextView) rootView;

    return new HolderSimpleSelectorBinding((TextView) rootView, tvReason);
  }
}
