/*
 * Keeps typed references to the views of the comment row layout, so callers can reach them without
 * repeated lookups. The static inflate methods create the layout and hand its root to bind. bind
 * finds each required child by id in a fixed order, and either builds the holder or throws with
 * the resource name of the first child it could not find. All references are final and set once in
 * the private constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class HolderCommentBinding implements ViewBinding {
  /**
   * This is the same object as container, because bind casts the passed root to ConstraintLayout
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageButton ivReport;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so every instance goes through bind, which has already checked that each argument was
   * found.
   */
  private HolderCommentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierTitle,
      @NonNull ConstraintLayout container, @NonNull ImageView ivProfile,
      @NonNull ImageButton ivReport, @NonNull TextView tvContent,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.barrierTitle = barrierTitle;
    this.container = container;
    this.ivProfile = ivProfile;
    this.ivReport = ivReport;
    this.tvContent = tvContent;
    this.tvCreatedDate = tvCreatedDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no layout parameters from a container, and the result
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a given parent supply layout parameters. Attaching is done
    // separately below, so bind always receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.holder_comment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCommentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.barrier_title;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      // The root itself serves as container. A root that is not a ConstraintLayout therefore fails
      // here with a ClassCastException, not with the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageButton ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new HolderCommentBinding((ConstraintLayout) rootView, barrierTitle, container,
          ivProfile, ivReport, tvContent, tvCreatedDate, tvUserName);
    }
    // Reached only through a break, so id holds the id assigned just before the failed check. For
    // example, if the profile image was found but the report button was not, id is R.id.iv_report.
    // getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
