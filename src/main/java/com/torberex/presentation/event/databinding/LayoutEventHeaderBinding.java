/*
 * Binds the event header layout's views to typed fields. inflate builds the layout and passes its
 * root to bind. bind looks up four text views in order and throws, naming the first missing one.
 * container is not looked up at all: it is the root view itself, so container and getRoot return
 * the same object.
 */
package com.torberex.presentation.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.event.R;

public final class LayoutEventHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final TextView tvPoint;

  public final TextView tvReRecordLabel;

  public final TextView tvSrcLanguage;

  public final TextView tvTitle;

  private LayoutEventHeaderBinding(ConstraintLayout rootView,
      ConstraintLayout container, TextView tvPoint,
      TextView tvReRecordLabel, TextView tvSrcLanguage,
      TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvPoint = tvPoint;
    this.tvReRecordLabel = tvReRecordLabel;
    this.tvSrcLanguage = tvSrcLanguage;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutEventHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEventHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_event_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEventHeaderBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the throw, with id still naming the view that was
    // missing.
    missingId: {
      // The root doubles as container, so this cast runs before any lookup. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException even when all children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_re_record_label;
      TextView tvReRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReRecordLabel == null) {
        break missingId;
      }

      id = R.id.tv_src_language;
      TextView tvSrcLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcLanguage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutEventHeaderBinding((ConstraintLayout) rootView, container, tvPoint,
          tvReRecordLabel, tvSrcLanguage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
