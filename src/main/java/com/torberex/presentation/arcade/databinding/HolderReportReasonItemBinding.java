/*
 * Wraps the holder_report_reason_item layout, whose root is itself a TextView, exposing that same
 * view both as getRoot() and as reason.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberex.presentation.arcade.R;

public final class HolderReportReasonItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView reason;

  private HolderReportReasonItemBinding(@NonNull TextView rootView, @NonNull TextView reason) {
    this.rootView = rootView;
    this.reason = reason;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderReportReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderReportReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, parent is passed only for layout parameters and attaching
    // happens below.
    View root = inflater.inflate(R.layout.holder_report_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderReportReasonItemBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failure left here is a null view, which throws with
    // the message rootView. A root that is not a TextView fails in the cast after.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView reason = (TextView) rootView;

    return new HolderReportReasonItemBinding((TextView) rootView, reason);
  }
}
