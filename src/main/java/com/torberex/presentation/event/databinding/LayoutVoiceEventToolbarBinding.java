/*
 * Binds the voice event toolbar layout, whose only looked-up child is the record-count text view.
 * inflate creates the layout from its resource and hands the root to bind. bind then either
 * returns a binding with tvRecordCount set or throws, naming the missing id.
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

public final class LayoutVoiceEventToolbarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvRecordCount;

  private LayoutVoiceEventToolbarBinding(ConstraintLayout rootView,
      TextView tvRecordCount) {
    this.rootView = rootView;
    this.tvRecordCount = tvRecordCount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params derived from a parent.
   */
  public static LayoutVoiceEventToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutVoiceEventToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_voice_event_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutVoiceEventToolbarBinding bind(View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    // Only one view is checked, so a failure here always reports tv_record_count.
    missingId: {
      id = R.id.tv_record_count;
      TextView tvRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCount == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new LayoutVoiceEventToolbarBinding((ConstraintLayout) rootView, tvRecordCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
