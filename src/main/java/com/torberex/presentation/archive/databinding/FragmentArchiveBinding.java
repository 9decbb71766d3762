/*
 * Gives typed access to the views of the fragment_archive layout. inflate builds the view tree,
 * then bind looks up every required child by id and stores each in a public field. The root must
 * be a CoordinatorLayout; it serves both as getRoot() and as the container field. A missing child
 * stops binding with a NullPointerException naming the absent id, so this class and the layout
 * must keep the same ids and view types.
 */
package com.torberex.presentation.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.ColoredSwipeRefreshLayout;
import com.torberex.presentation.archive.R;

public final class FragmentArchiveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ConstraintLayout layoutFilter;

  @NonNull
  public final Flow layoutTag;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ColoredSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHistoryCount;

  @NonNull
  public final TextView tvRequestTypeTag;

  @NonNull
  public final TextView tvServiceTag;

  @NonNull
  public final TextView tvStatusTag;

  private FragmentArchiveBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton btnFilter,
      @NonNull CoordinatorLayout container, @NonNull Group groupEmpty, @NonNull ImageView ivEmpty,
      @NonNull ConstraintLayout layoutFilter, @NonNull Flow layoutTag,
      @NonNull RecyclerView rvHistory, @NonNull ColoredSwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmpty, @NonNull TextView tvHistoryCount,
      @NonNull TextView tvRequestTypeTag, @NonNull TextView tvServiceTag,
      @NonNull TextView tvStatusTag) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.container = container;
    this.groupEmpty = groupEmpty;
    this.ivEmpty = ivEmpty;
    this.layoutFilter = layoutFilter;
    this.layoutTag = layoutTag;
    this.rvHistory = rvHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvHistoryCount = tvHistoryCount;
    this.tvRequestTypeTag = tvRequestTypeTag;
    this.tvServiceTag = tvServiceTag;
    this.tvStatusTag = tvStatusTag;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because inflating with true returns the parent rather than the
    // new root. Attaching is done separately below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup breaks out on its first null and leaves id holding the view that
    // was not found. The return inside runs only when every lookup succeeds.
    missingId: {
      id = R.id.btn_filter;
      // findChildViewById searches rootView's descendants. A view of a different class under this
      // id fails with ClassCastException at the assignment, not with a null.
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      // The container field is the root itself, so no lookup is needed. A root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      ConstraintLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      Flow layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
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

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_history_count;
      TextView tvHistoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryCount == null) {
        break missingId;
      }

      id = R.id.tv_request_type_tag;
      TextView tvRequestTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_service_tag;
      TextView tvServiceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTag == null) {
        break missingId;
      }

      id = R.id.tv_status_tag;
      TextView tvStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTag == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several are TextViews, so swapping two
      // of them would still compile but bind the wrong views.
      return new FragmentArchiveBinding((CoordinatorLayout) rootView, btnFilter, container,
          groupEmpty, ivEmpty, layoutFilter, layoutTag, rvHistory, swipeRefreshLayout, toolbar,
          tvEmpty, tvHistoryCount, tvRequestTypeTag, tvServiceTag, tvStatusTag);
    }
    // getResourceName turns the numeric id into its resource name. For example, a missing tv_empty
    // yields a name ending in id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
