/*
 * Binds the holder_pro_proofreader layout, a ConstraintLayout root with eighteen required
 * children, to final typed fields. Inflating through either inflate method, or calling bind on an
 * existing root, runs the same lookup sequence. Each child id is searched beneath the root, the
 * first one not found ends the sequence and is reported by name, and only a complete set reaches
 * the private constructor. Unlike the chat bindings in this package, the root is not also stored
 * under a child field name; it is reached only through getRoot. Helper elements such as the
 * Barrier and the Groups are required like any other child, so removing them from the layout makes
 * bind throw.
 */
package com.torberex.presentation.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.common.widget.LinkTextView;
import com.torberex.presentation.pro.R;

public final class HolderProProofreaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the outermost edge of the views it
   * references; it draws nothing itself.
   */
  @NonNull
  public final Barrier barrierStatus;

  /**
   * The Groups switch the visibility of the views they reference together, so each of these
   * sections can be hidden or shown as a unit.
   */
  @NonNull
  public final Group groupDeadlineExtension;

  @NonNull
  public final Group groupMemo;

  @NonNull
  public final Group groupProgress;

  @NonNull
  public final ImageView ivDeadline;

  @NonNull
  public final ImageView ivMemo;

  @NonNull
  public final ImageView ivProfile;

  /**
   * Typed as LinearLayout: if the layout changes this element to another ViewGroup type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layRejectReason;

  @NonNull
  public final TextView tvDeadlineExtensionDate;

  @NonNull
  public final TextView tvDeadlineExtensionLabel;

  /**
   * LinkTextView comes from the common widget package; the element with id tv_memo must be that
   * class or a subclass of it.
   */
  @NonNull
  public final LinkTextView tvMemo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRejectDescription;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private HolderProProofreaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierStatus, @NonNull Group groupDeadlineExtension,
      @NonNull Group groupMemo, @NonNull Group groupProgress, @NonNull ImageView ivDeadline,
      @NonNull ImageView ivMemo, @NonNull ImageView ivProfile,
      @NonNull LinearLayout layRejectReason, @NonNull TextView tvDeadlineExtensionDate,
      @NonNull TextView tvDeadlineExtensionLabel, @NonNull LinkTextView tvMemo,
      @NonNull TextView tvPrice, @NonNull TextView tvProgress, @NonNull TextView tvRating,
      @NonNull TextView tvRejectDescription, @NonNull TextView tvRejectReason,
      @NonNull TextView tvStatus, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.barrierStatus = barrierStatus;
    this.groupDeadlineExtension = groupDeadlineExtension;
    this.groupMemo = groupMemo;
    this.groupProgress = groupProgress;
    this.ivDeadline = ivDeadline;
    this.ivMemo = ivMemo;
    this.ivProfile = ivProfile;
    this.layRejectReason = layRejectReason;
    this.tvDeadlineExtensionDate = tvDeadlineExtensionDate;
    this.tvDeadlineExtensionLabel = tvDeadlineExtensionLabel;
    this.tvMemo = tvMemo;
    this.tvPrice = tvPrice;
    this.tvProgress = tvProgress;
    this.tvRating = tvRating;
    this.tvRejectDescription = tvRejectDescription;
    this.tvRejectReason = tvRejectReason;
    this.tvStatus = tvStatus;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProProofreaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProProofreaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can produce matching layout params; attaching stays
    // with the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_pro_proofreader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProProofreaderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the lookup that failed.
    int id;
    missingId: {
      // The Barrier is looked up first, so a layout missing several ids reports barrier_status
      // ahead of any later one.
      id = R.id.barrier_status;
      Barrier barrierStatus = ViewBindings.findChildViewById(rootView, id);
      if (barrierStatus == null) {
        break missingId;
      }

      id = R.id.group_deadline_extension;
      Group groupDeadlineExtension = ViewBindings.findChildViewById(rootView, id);
      if (groupDeadlineExtension == null) {
        break missingId;
      }

      id = R.id.group_memo;
      Group groupMemo = ViewBindings.findChildViewById(rootView, id);
      if (groupMemo == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.iv_deadline;
      ImageView ivDeadline = ViewBindings.findChildViewById(rootView, id);
      if (ivDeadline == null) {
        break missingId;
      }

      id = R.id.iv_memo;
      ImageView ivMemo = ViewBindings.findChildViewById(rootView, id);
      if (ivMemo == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.lay_reject_reason;
      LinearLayout layRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (layRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_deadline_extension_date;
      TextView tvDeadlineExtensionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineExtensionDate == null) {
        break missingId;
      }

      id = R.id.tv_deadline_extension_label;
      TextView tvDeadlineExtensionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineExtensionLabel == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      // The found view is cast to LinkTextView on assignment; a plain TextView at this id fails
      // with ClassCastException, not with the missing-id exception.
      LinkTextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_reject_description;
      TextView tvRejectDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectDescription == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast only here, after all eighteen lookups succeed, so a root that is not a
      // ConstraintLayout but has every id present fails at this line with ClassCastException.
      return new HolderProProofreaderBinding((ConstraintLayout) rootView, barrierStatus,
          groupDeadlineExtension, groupMemo, groupProgress, ivDeadline, ivMemo, ivProfile,
          layRejectReason, tvDeadlineExtensionDate, tvDeadlineExtensionLabel, tvMemo, tvPrice,
          tvProgress, tvRating, tvRejectDescription, tvRejectReason, tvStatus, tvUsername);
    }
    // Turns the last assigned id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
