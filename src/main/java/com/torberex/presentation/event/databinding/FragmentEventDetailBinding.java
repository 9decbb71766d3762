/*
 * Collects typed references to the views of the fragment_event_detail layout, so callers use final
 * fields instead of repeated ID lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by ID, wraps the event_info child in a
 * HolderVoiceEventBinding, and only then calls the private constructor, so every field of a built
 * instance is set. Lookups run in a fixed order and stop at the first view that is absent. That
 * view is reported by resource name in a NullPointerException, and getRoot returns the
 * CoordinatorLayout that was inflated or bound.
 */
package com.torberex.presentation.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.event.R;

/**
 * Each instance is tied to one inflated tree and holds no state beyond these references, so
 * binding the same root twice gives two objects that point at the same views.
 */
public final class FragmentEventDetailBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which narrows the ViewBinding
   * return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final CardView cvNotice;

  @NonNull
  public final CardView cvObtainedPoint;

  @NonNull
  public final CardView cvParticipation;

  /**
   * This field holds a nested binding, not a raw View: bind hands the found event_info view to
   * HolderVoiceEventBinding.bind, so its inner views are reached through eventInfo's own fields.
   */
  @NonNull
  public final HolderVoiceEventBinding eventInfo;

  @NonNull
  public final ImageView ivParticipateWarning;

  @NonNull
  public final ConstraintLayout layoutContents;

  @NonNull
  public final ConstraintLayout layoutNotice;

  @NonNull
  public final ConstraintLayout layoutObtainedPoint;

  @NonNull
  public final ConstraintLayout layoutParticipation;

  @NonNull
  public final ConstraintLayout layoutResult;

  @NonNull
  public final NestedScrollView nsvEventDetail;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFailCount;

  @NonNull
  public final TextView tvLabelFail;

  @NonNull
  public final TextView tvLabelObtainedPoint;

  @NonNull
  public final TextView tvLabelParticipationCount;

  @NonNull
  public final TextView tvLabelPass;

  @NonNull
  public final TextView tvLabelPoint;

  @NonNull
  public final TextView tvLabelQcWaiting;

  @NonNull
  public final TextView tvNoticeDescription;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvObtainedPoint;

  @NonNull
  public final TextView tvParticipateWarning;

  @NonNull
  public final TextView tvParticipationCount;

  @NonNull
  public final TextView tvPassCount;

  @NonNull
  public final TextView tvQcWaitingCount;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. It only stores references and does no lookups or casts.
   */
  private FragmentEventDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btnJoin,
      @NonNull CardView cvNotice, @NonNull CardView cvObtainedPoint,
      @NonNull CardView cvParticipation, @NonNull HolderVoiceEventBinding eventInfo,
      @NonNull ImageView ivParticipateWarning, @NonNull ConstraintLayout layoutContents,
      @NonNull ConstraintLayout layoutNotice, @NonNull ConstraintLayout layoutObtainedPoint,
      @NonNull ConstraintLayout layoutParticipation, @NonNull ConstraintLayout layoutResult,
      @NonNull NestedScrollView nsvEventDetail, @NonNull TorberexProgress pbLoading,
      @NonNull Toolbar toolbar, @NonNull TextView tvFailCount, @NonNull TextView tvLabelFail,
      @NonNull TextView tvLabelObtainedPoint, @NonNull TextView tvLabelParticipationCount,
      @NonNull TextView tvLabelPass, @NonNull TextView tvLabelPoint,
      @NonNull TextView tvLabelQcWaiting, @NonNull TextView tvNoticeDescription,
      @NonNull TextView tvNoticeTitle, @NonNull TextView tvObtainedPoint,
      @NonNull TextView tvParticipateWarning, @NonNull TextView tvParticipationCount,
      @NonNull TextView tvPassCount, @NonNull TextView tvQcWaitingCount,
      @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.cvNotice = cvNotice;
    this.cvObtainedPoint = cvObtainedPoint;
    this.cvParticipation = cvParticipation;
    this.eventInfo = eventInfo;
    this.ivParticipateWarning = ivParticipateWarning;
    this.layoutContents = layoutContents;
    this.layoutNotice = layoutNotice;
    this.layoutObtainedPoint = layoutObtainedPoint;
    this.layoutParticipation = layoutParticipation;
    this.layoutResult = layoutResult;
    this.nsvEventDetail = nsvEventDetail;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvFailCount = tvFailCount;
    this.tvLabelFail = tvLabelFail;
    this.tvLabelObtainedPoint = tvLabelObtainedPoint;
    this.tvLabelParticipationCount = tvLabelParticipationCount;
    this.tvLabelPass = tvLabelPass;
    this.tvLabelPoint = tvLabelPoint;
    this.tvLabelQcWaiting = tvLabelQcWaiting;
    this.tvNoticeDescription = tvNoticeDescription;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvObtainedPoint = tvObtainedPoint;
    this.tvParticipateWarning = tvParticipateWarning;
    this.tvParticipationCount = tvParticipationCount;
    this.tvPassCount = tvPassCount;
    this.tvQcWaitingCount = tvQcWaitingCount;
    this.viewNetworkError = viewNetworkError;
  }

  /**
   * Returns the same root instance on every call. When inflate was asked to attach, this is the
   * view it added to the parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is
   * attached nowhere. It is the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so that the root's layout params are generated for
    // that parent type. Attaching is always false here and is done separately below, so bind
    // receives the same root whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also accepts a tree inflated elsewhere, as long as it has every required ID. rootView
   * itself must be a CoordinatorLayout, since the constructor call casts it.
   */
  @NonNull
  public static FragmentEventDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID just tried.
    // Falling out of the block therefore always leaves the missing view's ID in id, and reaching
    // the return means every lookup succeeded.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, so an ID on
      // the root can never satisfy one of these lookups.
      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.cv_notice;
      CardView cvNotice = ViewBindings.findChildViewById(rootView, id);
      if (cvNotice == null) {
        break missingId;
      }

      id = R.id.cv_obtained_point;
      CardView cvObtainedPoint = ViewBindings.findChildViewById(rootView, id);
      if (cvObtainedPoint == null) {
        break missingId;
      }

      id = R.id.cv_participation;
      CardView cvParticipation = ViewBindings.findChildViewById(rootView, id);
      if (cvParticipation == null) {
        break missingId;
      }

      // The include is looked up as a plain View because its binding type, not a widget type, is
      // what the field stores.
      id = R.id.event_info;
      View eventInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventInfo == null) {
        break missingId;
      }
      // Any exception thrown inside HolderVoiceEventBinding.bind propagates straight out of this
      // method and skips the message built after the block.
      HolderVoiceEventBinding binding_eventInfo = HolderVoiceEventBinding.bind(eventInfo);

      id = R.id.iv_participate_warning;
      ImageView ivParticipateWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipateWarning == null) {
        break missingId;
      }

      id = R.id.layout_contents;
      ConstraintLayout layoutContents = ViewBindings.findChildViewById(rootView, id);
      if (layoutContents == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      ConstraintLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layout_obtained_point;
      ConstraintLayout layoutObtainedPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutObtainedPoint == null) {
        break missingId;
      }

      id = R.id.layout_participation;
      ConstraintLayout layoutParticipation = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticipation == null) {
        break missingId;
      }

      id = R.id.layout_result;
      ConstraintLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      // nsv_event_detail is looked up like any other child, so a scroll view that wraps other
      // views does not stop them from being found through rootView.
      id = R.id.nsv_event_detail;
      NestedScrollView nsvEventDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsvEventDetail == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_fail_count;
      TextView tvFailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFailCount == null) {
        break missingId;
      }

      id = R.id.tv_label_fail;
      TextView tvLabelFail = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFail == null) {
        break missingId;
      }

      id = R.id.tv_label_obtained_point;
      TextView tvLabelObtainedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelObtainedPoint == null) {
        break missingId;
      }

      id = R.id.tv_label_participation_count;
      TextView tvLabelParticipationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelParticipationCount == null) {
        break missingId;
      }

      id = R.id.tv_label_pass;
      TextView tvLabelPass = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPass == null) {
        break missingId;
      }

      id = R.id.tv_label_point;
      TextView tvLabelPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPoint == null) {
        break missingId;
      }

      id = R.id.tv_label_qc_waiting;
      TextView tvLabelQcWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelQcWaiting == null) {
        break missingId;
      }

      id = R.id.tv_notice_description;
      TextView tvNoticeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDescription == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_obtained_point;
      TextView tvObtainedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainedPoint == null) {
        break missingId;
      }

      id = R.id.tv_participate_warning;
      TextView tvParticipateWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipateWarning == null) {
        break missingId;
      }

      id = R.id.tv_participation_count;
      TextView tvParticipationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipationCount == null) {
        break missingId;
      }

      id = R.id.tv_pass_count;
      TextView tvPassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassCount == null) {
        break missingId;
      }

      id = R.id.tv_qc_waiting_count;
      TextView tvQcWaitingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQcWaitingCount == null) {
        break missingId;
      }

      // view_network_error is checked last, so it is reported as missing only when all the earlier
      // views exist.
      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type throws ClassCastException
      // here, after all the child lookups have already succeeded.
      return new FragmentEventDetailBinding((CoordinatorLayout) rootView, btnJoin, cvNotice,
          cvObtainedPoint, cvParticipation, binding_eventInfo, ivParticipateWarning, layoutContents,
          layoutNotice, layoutObtainedPoint, layoutParticipation, layoutResult, nsvEventDetail,
          pbLoading, toolbar, tvFailCount, tvLabelFail, tvLabelObtainedPoint,
          tvLabelParticipationCount, tvLabelPass, tvLabelPoint, tvLabelQcWaiting,
          tvNoticeDescription, tvNoticeTitle, tvObtainedPoint, tvParticipateWarning,
          tvParticipationCount, tvPassCount, tvQcWaitingCount, viewNetworkError);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if
    // btn_join through cv_obtained_point exist but cv_participation does not, id is
    // R.id.cv_participation and the name ends in id/cv_participation.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is fixed: code that wants to detect a layout that lacks a required view
    // must catch NullPointerException, with the missing resource name at the end of the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
