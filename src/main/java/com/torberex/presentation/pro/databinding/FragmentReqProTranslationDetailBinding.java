/*
 * Binds the views of the fragment_req_pro_translation_detail layout to typed, final fields, so
 * callers can reach them without repeated lookups. The inflate methods build the view tree and
 * hand its root to bind, or a caller can pass bind a root it already has. bind finds every
 * required child by ID, wraps the included request_detail_content subtree in its own
 * HolderTrDetailContentBinding, and passes everything to the private constructor. The instance
 * holds only references into that one view tree and no other state.
 */
package com.torberex.presentation.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.ColoredSwipeRefreshLayout;
import com.torberex.presentation.pro.R;
import com.torberex.presentation.pro.widget.ProAutoCancellationSnackbar;
import com.torberex.presentation.pro.widget.ProWaitingEstimateView;

public final class FragmentReqProTranslationDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProAutoCancellationSnackbar layProAutoCancellation;

  @NonNull
  public final ProWaitingEstimateView layWaitingEstimate;

  /**
   * A nested binding rather than a raw view, so the included layout's children are reached through
   * this object's own fields.
   */
  @NonNull
  public final HolderTrDetailContentBinding requestDetailContent;

  @NonNull
  public final RecyclerView rvAssignee;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ColoredSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancelMessage;

  private FragmentReqProTranslationDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ProAutoCancellationSnackbar layProAutoCancellation,
      @NonNull ProWaitingEstimateView layWaitingEstimate,
      @NonNull HolderTrDetailContentBinding requestDetailContent, @NonNull RecyclerView rvAssignee,
      @NonNull NestedScrollView scrollview, @NonNull ColoredSwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvCancelMessage) {
    this.rootView = rootView;
    this.container = container;
    this.layProAutoCancellation = layProAutoCancellation;
    this.layWaitingEstimate = layWaitingEstimate;
    this.requestDetailContent = requestDetailContent;
    this.rvAssignee = rvAssignee;
    this.scrollview = scrollview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvCancelMessage = tvCancelMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReqProTranslationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReqProTranslationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, so the inflater returns the new root rather than parent,
    // while a given parent still supplies layout params. When attachToParent is true the root is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_req_pro_translation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReqProTranslationDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break out of this labelled block
    // leaves id naming the first view not found; the later lookups never run.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_pro_auto_cancellation;
      ProAutoCancellationSnackbar layProAutoCancellation = ViewBindings.findChildViewById(rootView, id);
      if (layProAutoCancellation == null) {
        break missingId;
      }

      id = R.id.lay_waiting_estimate;
      ProWaitingEstimateView layWaitingEstimate = ViewBindings.findChildViewById(rootView, id);
      if (layWaitingEstimate == null) {
        break missingId;
      }

      id = R.id.request_detail_content;
      // Looked up as a plain View because it is the root of an included layout; the next line
      // builds the typed nested binding from it.
      View requestDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailContent == null) {
        break missingId;
      }
      HolderTrDetailContentBinding binding_requestDetailContent = HolderTrDetailContentBinding.bind(requestDetailContent);

      id = R.id.rv_assignee;
      RecyclerView rvAssignee = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignee == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      ColoredSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_message;
      TextView tvCancelMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelMessage == null) {
        break missingId;
      }

      // Needs the root to be a CoordinatorLayout; any other root type fails here with
      // ClassCastException even when every child was found.
      return new FragmentReqProTranslationDetailBinding((CoordinatorLayout) rootView, container,
          layProAutoCancellation, layWaitingEstimate, binding_requestDetailContent, rvAssignee,
          scrollview, swipeRefreshLayout, toolbar, tvCancelMessage);
    }
    // Reached only by a break. If the RecyclerView lookup failed, getResourceName yields a name
    // ending in id/rv_assignee, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
