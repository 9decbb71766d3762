/*
 * Binds the holder_chat_opposite layout's root and its six required child views to final fields.
 * Either inflate method inflates the layout and passes the root to bind. bind looks up each id in
 * turn, stops at the first one that is missing and reports it by resource name; otherwise it
 * builds the binding.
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

public final class HolderChatOppositeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An alias of rootView, not a separate child: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A Group whose visibility applies to all the views it references in the layout, so the user
   * info area can be shown or hidden with one call.
   */
  @NonNull
  public final Group groupUserInfo;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvUsername;

  private HolderChatOppositeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Group groupUserInfo,
      @NonNull ImageView ivProfile, @NonNull TextView tvDate, @NonNull TextView tvMessage,
      @NonNull TextView tvSendTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.container = container;
    this.groupUserInfo = groupUserInfo;
    this.ivProfile = ivProfile;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvSendTime = tvSendTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatOppositeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatOppositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so addView runs only when it is requested; if attachToParent is
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.holder_chat_opposite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatOppositeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the labeled block can name whichever
    // lookup returned null.
    int id;
    missingId: {
      // bind accepts any View, but a root that is not a ConstraintLayout throws ClassCastException
      // here, before any id lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.group_user_info;
      Group groupUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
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

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new HolderChatOppositeBinding((ConstraintLayout) rootView, container, groupUserInfo,
          ivProfile, tvDate, tvMessage, tvSendTime, tvUsername);
    }
    // For example, a layout without tv_username leaves id at R.id.tv_username, and the
    // NullPointerException message ends with id/tv_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
