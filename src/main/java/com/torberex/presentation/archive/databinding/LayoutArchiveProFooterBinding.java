/*
 * Binds the pro archive footer, which has the same three children as the lite footer: an action
 * TextView, a participants binding and a response TextView. Here they are inflated from the pro
 * footer layout resource. The inflate overloads build the view and then call bind. bind checks
 * btn_action, then layout_participants, then tv_response_content, and throws on the first one that
 * is absent.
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

public final class LayoutArchiveProFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  /**
   * This reuses the participants binding that the lite footer also uses, so any change to that
   * layout affects both footers.
   */
  @NonNull
  public final LayoutParticipantsBinding layoutParticipants;

  @NonNull
  public final TextView tvResponseContent;

  private LayoutArchiveProFooterBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutArchiveProFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument inflate passes no parent and no attach, so the returned footer is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArchiveProFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView only when asked, which requires parent to be non-null in
    // that case.
    View root = inflater.inflate(R.layout.layout_archive_pro_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArchiveProFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_action;
      // The view with this ID must be a TextView or a subclass of it; a view of a different type
      // fails when the lookup result is assigned.
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.layout_participants;
      View layoutParticipants = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticipants == null) {
        break missingId;
      }
      // A missing view inside the participants layout throws from this nested bind, under that
      // layout's own ID.
      LayoutParticipantsBinding binding_layoutParticipants = LayoutParticipantsBinding.bind(layoutParticipants);

      id = R.id.tv_response_content;
      TextView tvResponseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all three children are found, so the wrong root
      // type throws ClassCastException here.
      return new LayoutArchiveProFooterBinding((ConstraintLayout) rootView, btnAction,
          binding_layoutParticipants, tvResponseContent);
    }
    // id holds the ID of the lookup that broke out, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
