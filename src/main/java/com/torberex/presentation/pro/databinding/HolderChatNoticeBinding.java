/*
 * Binds the views of the holder_chat_notice layout to typed final fields, so calling code can set
 * text, images and visibility on the admin, match and notice parts without repeated lookups.
 * Callers either inflate the layout through one of the inflate methods or hand an already inflated
 * root to bind. Both paths end in bind, which resolves each required child by id and calls the
 * private constructor only when all of them are found. Any layout edit that removes, renames or
 * retypes one of these ids makes bind fail at runtime with an exception, not at compile time.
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

/**
 * Instances never change after construction: every field is final and is set once by the
 * constructor, and only bind calls that constructor.
 */
public final class HolderChatNoticeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the container field below refers to this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child view: bind casts the root itself and stores it here, so container and
   * rootView are always the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout, so
   * toggling groupAdmin or groupNotice shows or hides a whole section with one call.
   */
  @NonNull
  public final Group groupAdmin;

  @NonNull
  public final Group groupNotice;

  @NonNull
  public final ImageView ivAdminProfile;

  @NonNull
  public final ImageView ivMatchProfile;

  @NonNull
  public final ImageView ivNoMatch;

  @NonNull
  public final TextView tvAdminMessage;

  @NonNull
  public final TextView tvAdminName;

  @NonNull
  public final TextView tvAdminSendTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMatchMessage;

  @NonNull
  public final TextView tvMatchSendTime;

  @NonNull
  public final TextView tvMatchUsername;

  @NonNull
  public final TextView tvNoMatchMessage;

  @NonNull
  public final TextView tvNoMatchUsername;

  @NonNull
  public final TextView tvNotice;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views that were
   * found.
   */
  private HolderChatNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Group groupAdmin, @NonNull Group groupNotice,
      @NonNull ImageView ivAdminProfile, @NonNull ImageView ivMatchProfile,
      @NonNull ImageView ivNoMatch, @NonNull TextView tvAdminMessage,
      @NonNull TextView tvAdminName, @NonNull TextView tvAdminSendTime, @NonNull TextView tvDate,
      @NonNull TextView tvMatchMessage, @NonNull TextView tvMatchSendTime,
      @NonNull TextView tvMatchUsername, @NonNull TextView tvNoMatchMessage,
      @NonNull TextView tvNoMatchUsername, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.container = container;
    this.groupAdmin = groupAdmin;
    this.groupNotice = groupNotice;
    this.ivAdminProfile = ivAdminProfile;
    this.ivMatchProfile = ivMatchProfile;
    this.ivNoMatch = ivNoMatch;
    this.tvAdminMessage = tvAdminMessage;
    this.tvAdminName = tvAdminName;
    this.tvAdminSendTime = tvAdminSendTime;
    this.tvDate = tvDate;
    this.tvMatchMessage = tvMatchMessage;
    this.tvMatchSendTime = tvMatchSendTime;
    this.tvMatchUsername = tvMatchUsername;
    this.tvNoMatchMessage = tvNoMatchMessage;
    this.tvNoMatchUsername = tvNoMatchUsername;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are not resolved against any
   * container.
   */
  @NonNull
  public static HolderChatNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // match the parent, while attaching is left to the addView call below; parent must be non-null
    // whenever attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.holder_chat_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child beneath rootView; rootView must be a ConstraintLayout, or the
   * casts throw ClassCastException.
   */
  @NonNull
  public static HolderChatNoticeBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so when a lookup fails and control leaves the labeled
    // block, id still holds the id that was not found.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The lookups run in a fixed order, and the first missing id is the one reported: if
      // group_admin is found but group_notice is absent, the break leaves id equal to
      // R.id.group_notice.
      id = R.id.group_admin;
      Group groupAdmin = ViewBindings.findChildViewById(rootView, id);
      if (groupAdmin == null) {
        break missingId;
      }

      id = R.id.group_notice;
      Group groupNotice = ViewBindings.findChildViewById(rootView, id);
      if (groupNotice == null) {
        break missingId;
      }

      id = R.id.iv_admin_profile;
      ImageView ivAdminProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminProfile == null) {
        break missingId;
      }

      id = R.id.iv_match_profile;
      ImageView ivMatchProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchProfile == null) {
        break missingId;
      }

      id = R.id.iv_no_match;
      ImageView ivNoMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMatch == null) {
        break missingId;
      }

      id = R.id.tv_admin_message;
      TextView tvAdminMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminMessage == null) {
        break missingId;
      }

      id = R.id.tv_admin_name;
      TextView tvAdminName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminName == null) {
        break missingId;
      }

      id = R.id.tv_admin_send_time;
      TextView tvAdminSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminSendTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_match_message;
      TextView tvMatchMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchMessage == null) {
        break missingId;
      }

      id = R.id.tv_match_send_time;
      TextView tvMatchSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSendTime == null) {
        break missingId;
      }

      id = R.id.tv_match_username;
      TextView tvMatchUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchUsername == null) {
        break missingId;
      }

      id = R.id.tv_no_match_message;
      TextView tvNoMatchMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMatchMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_match_username;
      TextView tvNoMatchUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMatchUsername == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new HolderChatNoticeBinding((ConstraintLayout) rootView, container, groupAdmin,
          groupNotice, ivAdminProfile, ivMatchProfile, ivNoMatch, tvAdminMessage, tvAdminName,
          tvAdminSendTime, tvDate, tvMatchMessage, tvMatchSendTime, tvMatchUsername,
          tvNoMatchMessage, tvNoMatchUsername, tvNotice);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/tv_notice, so the exception names the missing view and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
