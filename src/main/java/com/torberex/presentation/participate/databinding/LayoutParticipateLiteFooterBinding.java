/*
 * Gives typed access to the action text, the participants section and the response text of the
 * layout_participate_lite_footer layout. The participants section is exposed as its own
 * LayoutParticipantsBinding, built from the view found under layout_participants, so callers reach
 * its parts through that nested object. Both inflate overloads end in bind, which resolves
 * everything once.
 */
package com.torberex.presentation.participate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.archive.databinding.LayoutParticipantsBinding;
import com.torberex.presentation.participate.R;

public final class LayoutParticipateLiteFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  /**
   * Holds a binding object for the participants view instead of the plain view.
   */
  @NonNull
  public final LayoutParticipantsBinding layoutParticipants;

  @NonNull
  public final TextView tvResponseContent;

  private LayoutParticipateLiteFooterBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutParticipateLiteFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParticipateLiteFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_participate_lite_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParticipateLiteFooterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.layout_participants;
      // Typed as View because it is only passed on to LayoutParticipantsBinding.bind after the
      // null check.
      View layoutParticipants = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticipants == null) {
        break missingId;
      }
      // This runs before tv_response_content is looked up, so anything it throws surfaces ahead of
      // a missing tv_response_content.
      LayoutParticipantsBinding binding_layoutParticipants = LayoutParticipantsBinding.bind(layoutParticipants);

      id = R.id.tv_response_content;
      TextView tvResponseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseContent == null) {
        break missingId;
      }

      return new LayoutParticipateLiteFooterBinding((ConstraintLayout) rootView, btnAction,
          binding_layoutParticipants, tvResponseContent);
    }
    // id names whichever of btn_action, layout_participants or tv_response_content was first found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
