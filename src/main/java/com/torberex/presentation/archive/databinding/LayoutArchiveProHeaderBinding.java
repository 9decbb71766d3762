/*
 * Holds direct references to the child views of the layout_archive_pro_header layout in one
 * object, so callers use fields instead of repeated lookups. The inflate overloads build the view
 * tree from that layout and pass its root to bind. bind can also be called alone on a tree
 * inflated elsewhere. bind finds each required child by id and builds the instance through the
 * private constructor. The top divider is exposed as a nested SeparatorBinding rather than a plain
 * view. If any required child is missing, construction stops with an exception, so a returned
 * instance has every field set.
 */
package com.torberex.presentation.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.archive.R;

public final class LayoutArchiveProHeaderBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout because bind casts the given view to that type
   * before constructing; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding made from the divider_top child, not the child view itself.
   */
  @NonNull
  public final SeparatorBinding dividerTop;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Group groupDueDate;

  @NonNull
  public final Group groupProfile;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDeadlineIcon;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final ProgressBar pbPro;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvLanguageFrom;

  @NonNull
  public final TextView tvLanguageTo;

  @NonNull
  public final TextView tvProDueDate;

  @NonNull
  public final TextView tvProEstimatedCost;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserName;

  /**
   * Reached only from bind after every lookup has succeeded, so all arguments are non-null; each
   * field is assigned once here and never changes.
   */
  private LayoutArchiveProHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeparatorBinding dividerTop, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull Group groupDueDate, @NonNull Group groupProfile, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDeadlineIcon, @NonNull ImageView ivProfile,
      @NonNull LinearLayout layoutLanguage, @NonNull ProgressBar pbPro,
      @NonNull TextView tvCreateDate, @NonNull TextView tvLanguageFrom,
      @NonNull TextView tvLanguageTo, @NonNull TextView tvProDueDate,
      @NonNull TextView tvProEstimatedCost, @NonNull TextView tvStatus,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.groupDueDate = groupDueDate;
    this.groupProfile = groupProfile;
    this.ivArrow = ivArrow;
    this.ivDeadlineIcon = ivDeadlineIcon;
    this.ivProfile = ivProfile;
    this.layoutLanguage = layoutLanguage;
    this.pbPro = pbPro;
    this.tvCreateDate = tvCreateDate;
    this.tvLanguageFrom = tvLanguageFrom;
    this.tvLanguageTo = tvLanguageTo;
    this.tvProDueDate = tvProDueDate;
    this.tvProEstimatedCost = tvProEstimatedCost;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout and returns the same root for
   * the whole life of the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static LayoutArchiveProHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater so it can create layout parameters suited to that parent,
   * but false keeps the inflater from attaching the root. The root is added here only when
   * attachToParent is true, which then needs a non-null parent because addView is called on it.
   * Either way the root goes through bind, so a layout that lacks a required child fails at this
   * point.
   */
  @NonNull
  public static LayoutArchiveProHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_archive_pro_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries each required child in a fixed order and stores its id in id before each lookup. A null
   * result breaks out of the labelled block to the code after it, so the first absent child ends
   * the search. When every child is found, the return inside the block runs and the throw is never
   * reached.
   */
  @NonNull
  public static LayoutArchiveProHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }
      // Runs only after the null check, so SeparatorBinding.bind always receives a view that was
      // found.
      SeparatorBinding binding_dividerTop = SeparatorBinding.bind(dividerTop);

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.group_due_date;
      Group groupDueDate = ViewBindings.findChildViewById(rootView, id);
      if (groupDueDate == null) {
        break missingId;
      }

      id = R.id.group_profile;
      Group groupProfile = ViewBindings.findChildViewById(rootView, id);
      if (groupProfile == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_deadline_icon;
      ImageView ivDeadlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeadlineIcon == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.pb_pro;
      ProgressBar pbPro = ViewBindings.findChildViewById(rootView, id);
      if (pbPro == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_language_from;
      TextView tvLanguageFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageFrom == null) {
        break missingId;
      }

      id = R.id.tv_language_to;
      TextView tvLanguageTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTo == null) {
        break missingId;
      }

      id = R.id.tv_pro_due_date;
      TextView tvProDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProDueDate == null) {
        break missingId;
      }

      id = R.id.tv_pro_estimated_cost;
      TextView tvProEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (tvProEstimatedCost == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all lookups have already passed.
      return new LayoutArchiveProHeaderBinding((ConstraintLayout) rootView, binding_dividerTop,
          glEnd, glStart, groupDueDate, groupProfile, ivArrow, ivDeadlineIcon, ivProfile,
          layoutLanguage, pbPro, tvCreateDate, tvLanguageFrom, tvLanguageTo, tvProDueDate,
          tvProEstimatedCost, tvStatus, tvUserName);
    }
    // id still holds the last id assigned. For example, if tv_status is absent, id was set to
    // R.id.tv_status just before the failed lookup, and the message carries that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
