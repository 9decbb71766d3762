/*
 * Binds the record player layout: a control image, a progress bar and a media-length text, plus
 * the root itself exposed as container. inflate builds the layout and passes its root to bind.
 * bind checks the three children in order and throws, naming the first missing one. A returned
 * binding holds every field non-null, with container and getRoot both being the root.
 */
package com.torberex.presentation.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.event.R;

public final class ViewRecordPlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView btnControl;

  /**
   * The same object as rootView. bind takes it from the root rather than looking it up.
   */
  public final ConstraintLayout container;

  public final ProgressBar pbRecord;

  public final TextView tvMediaLength;

  private ViewRecordPlayerBinding(ConstraintLayout rootView,
      ImageView btnControl, ConstraintLayout container,
      ProgressBar pbRecord, TextView tvMediaLength) {
    this.rootView = rootView;
    this.btnControl = btnControl;
    this.container = container;
    this.pbRecord = pbRecord;
    this.tvMediaLength = tvMediaLength;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewRecordPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewRecordPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching happens in the next step, if requested.
    View root = inflater.inflate(R.layout.view_record_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRecordPlayerBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_control;
      ImageView btnControl = ViewBindings.findChildViewById(rootView, id);
      if (btnControl == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing btn_control is reported before a wrong root
      // type, but a wrong root type fails before pb_record is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.pb_record;
      ProgressBar pbRecord = ViewBindings.findChildViewById(rootView, id);
      if (pbRecord == null) {
        break missingId;
      }

      id = R.id.tv_media_length;
      TextView tvMediaLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaLength == null) {
        break missingId;
      }

      return new ViewRecordPlayerBinding((ConstraintLayout) rootView, btnControl, container,
          pbRecord, tvMediaLength);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
