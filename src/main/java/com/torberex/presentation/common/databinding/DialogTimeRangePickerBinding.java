/*
 * Holds typed references into the dialog_time_range_picker layout: two NumberPicker views for the
 * start and end of the range, an arrow image and a completion text view. bind looks up all four
 * children of a given root and fails with the id of the missing one. Both inflate methods produce
 * the root and then call bind, so a binding exists only when the whole layout is present.
 */
package com.torberex.presentation.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.common.R;

public final class DialogTimeRangePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final NumberPicker end;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final NumberPicker start;

  private DialogTimeRangePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnComplete, @NonNull NumberPicker end, @NonNull ImageView ivArrow,
      @NonNull NumberPicker start) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.end = end;
    this.ivArrow = ivArrow;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so it returns the root of this layout, not
    // parent. When attachToParent is true the root is added afterwards, and parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_time_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeRangePickerBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run btn_complete, end, iv_arrow, start, and id holds whichever was tried
    // last; if end and start are both missing, the exception names end.
    missingId: {
      id = R.id.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.end;
      NumberPicker end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.start;
      NumberPicker start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      return new DialogTimeRangePickerBinding((ConstraintLayout) rootView, btnComplete, end, ivArrow,
          start);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
