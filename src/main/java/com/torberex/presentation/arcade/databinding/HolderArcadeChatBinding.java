/*
 * Binds the holder_arcade_chat layout, a ConstraintLayout root with a waiting image, a message
 * layout and two text views. Inflate builds the tree, and bind finds each child by id and fails on
 * the first one missing. No included layouts are involved, so each field is a plain view taken
 * straight from the lookup.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class HolderArcadeChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivWaiting;

  @NonNull
  public final ConstraintLayout layoutMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTalker;

  private HolderArcadeChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivWaiting,
      @NonNull ConstraintLayout layoutMessage, @NonNull TextView tvMessage,
      @NonNull TextView tvTalker) {
    this.rootView = rootView;
    this.container = container;
    this.ivWaiting = ivWaiting;
    this.layoutMessage = layoutMessage;
    this.tvMessage = tvMessage;
    this.tvTalker = tvTalker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderArcadeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArcadeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so that bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.holder_arcade_chat, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArcadeChatBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // This throws ClassCastException unless the root is a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Order of checks: iv_waiting, layout_message, tv_message, tv_talker. If only tv_talker is
      // absent, id is left as R.id.tv_talker.
      id = R.id.iv_waiting;
      ImageView ivWaiting = ViewBindings.findChildViewById(rootView, id);
      if (ivWaiting == null) {
        break missingId;
      }

      id = R.id.layout_message;
      // A view under layout_message that is not a ConstraintLayout fails this assignment with
      // ClassCastException.
      ConstraintLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_talker;
      TextView tvTalker = ViewBindings.findChildViewById(rootView, id);
      if (tvTalker == null) {
        break missingId;
      }

      return new HolderArcadeChatBinding((ConstraintLayout) rootView, container, ivWaiting,
          layoutMessage, tvMessage, tvTalker);
    }
    // The resource name turns the numeric id into a readable form for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
