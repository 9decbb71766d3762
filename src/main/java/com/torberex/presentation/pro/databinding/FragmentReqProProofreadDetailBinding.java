/*
 * Holds typed references to the sixteen child views of fragment_req_pro_proofread_detail, whose
 * root is a CoordinatorLayout. Inflating, with or without a parent, leads into bind, as does
 * binding an existing view. bind looks up each child by id in a fixed order and either builds the
 * instance through the private constructor or throws NullPointerException naming the first missing
 * view. A successful bind therefore guarantees every field is non-null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.pro.widget.ProAutoCancellationSnackbar;
import com.torberex.presentation.pro.R;

/**
 * The views of fragment_req_pro_proofread_detail that ReqProProofreadDetailFragment reads.
 */
public final class FragmentReqProProofreadDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as the concrete CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnSummary;

  /**
   * A ConstraintLayout Group refers to other views by id, so setting its visibility applies to
   * those member views rather than to views inside it.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView ivDeadline;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ProAutoCancellationSnackbar layProAutoCancellation;

  @NonNull
  public final RecyclerView rvProofreader;

  /**
   * Its id is the camel-case R.id.swipeRefreshLayout, unlike the snake-case ids of the other
   * views, so the layout must keep that exact name for bind to find it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvDeadlineDate;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so only bind constructs an instance after every lookup has passed; the argument order
   * must match the call at the end of bind.
   */
  private FragmentReqProProofreadDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout btnSummary, @NonNull Group groupContent, @NonNull ImageView ivDeadline, @NonNull ImageView ivProfile, @NonNull ProAutoCancellationSnackbar layProAutoCancellation, @NonNull RecyclerView rvProofreader, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar, @NonNull TextView tvCancel, @NonNull TextView tvCreatedTime, @NonNull TextView tvDeadlineDate, @NonNull TextView tvHelp, @NonNull TextView tvLanguage, @NonNull TextView tvStatus, @NonNull TextView tvSummary, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnSummary = btnSummary;
    this.groupContent = groupContent;
    this.ivDeadline = ivDeadline;
    this.ivProfile = ivProfile;
    this.layProAutoCancellation = layProAutoCancellation;
    this.rvProofreader = rvProofreader;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvCreatedTime = tvCreatedTime;
    this.tvDeadlineDate = tvDeadlineDate;
    this.tvHelp = tvHelp;
    this.tvLanguage = tvLanguage;
    this.tvStatus = tvStatus;
    this.tvSummary = tvSummary;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and the root's layout parameters are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentReqProProofreadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attach false and then added by hand when attachToParent is true; a
   * null parent in that case throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentReqProProofreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_req_pro_proofread_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReqProProofreadDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // A null result from any lookup breaks out of this block, skipping the constructor and
    // reaching the exception below.
    missingId: {
      id = R.id.btn_summary;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. A view of another class under this id fails with ClassCastException rather than
      // null.
      LinearLayout btnSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnSummary == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.iv_deadline;
      ImageView ivDeadline = ViewBindings.findChildViewById(rootView, id);
      if (ivDeadline == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.lay_pro_auto_cancellation;
      ProAutoCancellationSnackbar layProAutoCancellation = ViewBindings.findChildViewById(rootView, id);
      if (layProAutoCancellation == null) {
        break missingId;
      }

      id = R.id.rv_proofreader;
      RecyclerView rvProofreader = ViewBindings.findChildViewById(rootView, id);
      if (rvProofreader == null) {
        break missingId;
      }

      // Only the first missing view is reported. For example, with both swipeRefreshLayout and
      // tv_help absent, bind stops here and the message names swipeRefreshLayout.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_created_time;
      TextView tvCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedTime == null) {
        break missingId;
      }

      id = R.id.tv_deadline_date;
      TextView tvDeadlineDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineDate == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout, even though all
      // sixteen lookups passed.
      return new FragmentReqProProofreadDetailBinding((CoordinatorLayout) rootView, btnSummary, groupContent, ivDeadline, ivProfile, layProAutoCancellation, rvProofreader, swipeRefreshLayout, toolbar, tvCancel, tvCreatedTime, tvDeadlineDate, tvHelp, tvLanguage, tvStatus, tvSummary, tvUserName);
    }
    // getResourceName gives the full package:type/entry name of the id left over from the failed
    // lookup, and it ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
