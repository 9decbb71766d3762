/*
 * Binds the holder_chat_me layout to typed fields. inflate builds the tree and bind resolves six
 * children by ID beneath the root, throwing on the first one absent, while the root itself also
 * fills the container field.
 */
package com.torberex.presentation.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.pro.R;

public final class HolderChatMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; the root view itself is the container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Group passes visibility and elevation to the views it references, so
   * changing groupRead changes those views together.
   */
  @NonNull
  public final Group groupRead;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvSendTime;

  private HolderChatMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Group groupRead, @NonNull ImageView ivRead,
      @NonNull TextView tvDate, @NonNull TextView tvMessage, @NonNull TextView tvRead,
      @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.container = container;
    this.groupRead = groupRead;
    this.ivRead = ivRead;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvRead = tvRead;
    this.tvSendTime = tvSendTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_chat_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself carries the container role, so it is cast rather than searched for; the
      // lookups below search under the root.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.group_read;
      Group groupRead = ViewBindings.findChildViewById(rootView, id);
      if (groupRead == null) {
        break missingId;
      }

      id = R.id.iv_read;
      ImageView ivRead = ViewBindings.findChildViewById(rootView, id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; both this cast and the container cast above throw
      // ClassCastException for any other root type.
      return new HolderChatMeBinding((ConstraintLayout) rootView, container, groupRead, ivRead,
          tvDate, tvMessage, tvRead, tvSendTime);
    }
    // For example, if tv_read were absent, groupRead through tvMessage would already be found, id
    // would hold R.id.tv_read, and the message would end in id/tv_read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
