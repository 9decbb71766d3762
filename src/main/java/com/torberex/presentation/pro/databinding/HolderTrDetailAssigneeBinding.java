/*
 * Gives typed access to the views of the holder_tr_detail_assignee layout, so callers can reach
 * each child without their own lookups. The inflate overloads inflate the layout, optionally add
 * it to a parent, and then always hand the root to bind. bind can also be called directly on a
 * root that is already inflated. It looks up fourteen children in a fixed order and either returns
 * a binding holding all of them or throws for the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.pro.R;

public final class HolderTrDetailAssigneeBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind also passes this same object in as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind casts the root itself into this field, so container and getRoot are the
   * same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ConstraintLayout layoutComment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvDueDateTitle;

  @NonNull
  public final TextView tvEstimate;

  @NonNull
  public final TextView tvGradeCount;

  @NonNull
  public final TextView tvGradeCountTitle;

  @NonNull
  public final TextView tvPartnerTag;

  @NonNull
  public final TextView tvTranslationCount;

  @NonNull
  public final TextView tvTranslationCountTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so bind is the only caller; it stores the views without checks because bind has
   * already rejected any null lookup.
   */
  private HolderTrDetailAssigneeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull ImageView ivComment,
      @NonNull ImageView ivProfile, @NonNull ConstraintLayout layoutComment,
      @NonNull TextView tvComment, @NonNull TextView tvDueDate, @NonNull TextView tvDueDateTitle,
      @NonNull TextView tvEstimate, @NonNull TextView tvGradeCount,
      @NonNull TextView tvGradeCountTitle, @NonNull TextView tvPartnerTag,
      @NonNull TextView tvTranslationCount, @NonNull TextView tvTranslationCountTitle,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.ivComment = ivComment;
    this.ivProfile = ivProfile;
    this.layoutComment = layoutComment;
    this.tvComment = tvComment;
    this.tvDueDate = tvDueDate;
    this.tvDueDateTitle = tvDueDateTitle;
    this.tvEstimate = tvEstimate;
    this.tvGradeCount = tvGradeCount;
    this.tvGradeCountTitle = tvGradeCountTitle;
    this.tvPartnerTag = tvPartnerTag;
    this.tvTranslationCount = tvTranslationCount;
    this.tvTranslationCountTitle = tvTranslationCountTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for a parent type and nothing is
   * attached, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static HolderTrDetailAssigneeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTrDetailAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater size the root's layout
    // params for that parent, and leaves the decision to add it to the step below.
    View root = inflater.inflate(R.layout.holder_tr_detail_assignee, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; either
    // way bind runs on the same root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root that contains every listed id; a second call on the same root
   * simply finds the same views again.
   */
  @NonNull
  public static HolderTrDetailAssigneeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Normal completion returns from inside the block, so the statements after it only run when a
    // lookup has broken out.
    missingId: {
      // This cast happens before any lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set before each lookup, so after a break it names the failed one: if divider is
      // found but iv_comment is not, id ends as R.id.iv_comment and later ids are never checked.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      ConstraintLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_due_date_title;
      TextView tvDueDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_estimate;
      TextView tvEstimate = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimate == null) {
        break missingId;
      }

      id = R.id.tv_grade_count;
      TextView tvGradeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeCount == null) {
        break missingId;
      }

      id = R.id.tv_grade_count_title;
      TextView tvGradeCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_partner_tag;
      TextView tvPartnerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerTag == null) {
        break missingId;
      }

      id = R.id.tv_translation_count;
      TextView tvTranslationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationCount == null) {
        break missingId;
      }

      id = R.id.tv_translation_count_title;
      TextView tvTranslationCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new HolderTrDetailAssigneeBinding((ConstraintLayout) rootView, container, divider,
          ivComment, ivProfile, layoutComment, tvComment, tvDueDate, tvDueDateTitle, tvEstimate,
          tvGradeCount, tvGradeCountTitle, tvPartnerTag, tvTranslationCount,
          tvTranslationCountTitle, tvUsername);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message reads
    // like "Missing required view with ID: <package>:id/tv_username".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
