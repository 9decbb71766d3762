/*
 * Binds the lite archive footer: an action TextView, a nested participants binding and a
 * response-content TextView inside a ConstraintLayout root. The inflate overloads build the layout
 * and then call bind. bind checks the three views in the order btn_action, layout_participants,
 * tv_response_content, and throws on the first one that cannot be found.
 */
package com.torberex.presentation.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.archive.R;

public final class LayoutArchiveLiteFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  /**
   * This is a binding for the included participants layout, so its inner views are reached through
   * this field.
   */
  @NonNull
  public final LayoutParticipantsBinding layoutParticipants;

  @NonNull
  public final TextView tvResponseContent;

  private LayoutArchiveLiteFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAction, @NonNull LayoutParticipantsBinding layoutParticipants,
      @NonNull TextView tvResponseContent) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.layoutParticipants = layoutParticipants;
    this.tvResponseContent = tvResponseContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArchiveLiteFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated footer unattached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArchiveLiteFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_archive_lite_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArchiveLiteFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_action;
      // btn_action is typed as a TextView, so the view carrying that ID must be a TextView or one
      // of its subclasses.
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.layout_participants;
      View layoutParticipants = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticipants == null) {
        break missingId;
      }
      // The participants bind fails on its own missing children before tv_response_content is
      // checked.
      LayoutParticipantsBinding binding_layoutParticipants = LayoutParticipantsBinding.bind(layoutParticipants);

      id = R.id.tv_response_content;
      TextView tvResponseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException only after all three lookups succeed.
      return new LayoutArchiveLiteFooterBinding((ConstraintLayout) rootView, btnAction,
          binding_layoutParticipants, tvResponseContent);
    }
    // id still holds whichever lookup broke out, and its resource name completes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
