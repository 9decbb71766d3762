/*
 * Holds typed references to the views of the dialog_report_reasons_selection layout: a close
 * image, a list, a hint text and a title text, all under a ConstraintLayout root. Both inflate
 * overloads inflate that layout and pass its root to bind. Callers that already have the inflated
 * view can call bind directly. bind looks up each child by ID and builds the holder only when all
 * four are found; otherwise it throws.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class DialogReportReasonsSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private DialogReportReasonsSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ListView listview, @NonNull TextView tvHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.listview = listview;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportReasonsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root gets no layout params from a container, and it is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportReasonsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate with true returns the parent rather than
    // the layout root, and bind needs the layout root. The parent still supplies layout params,
    // and attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_report_reasons_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportReasonsSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. For
    // example, if both iv_close and tv_title are absent, only iv_close is reported, because the
    // first check breaks out before the others run.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, so bind only
      // accepts this layout's own root.
      return new DialogReportReasonsSelectionBinding((ConstraintLayout) rootView, ivClose, listview,
          tvHint, tvTitle);
    }
    // getResourceName gives the ID's package:type/entry name, which reads better in the message
    // than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
