/*
 * Holds typed references to the five child views of the point-history screen layout plus its
 * CoordinatorLayout root. Either inflate overload inflates R.layout.fragment_my_point and hands
 * the tree to bind. Bind finds each child by ID in a fixed order and passes them to the private
 * constructor. A missing view ends bind with a NullPointerException naming the first absent ID, so
 * a returned binding never has null fields.
 */
package com.torberex.presentation.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.ColoredSwipeRefreshLayout;
import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.mypage.R;

public final class FragmentMyPointBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * [R.id.pb_loading]
   * android:id="@+id/pb_loading"
   */
  @NonNull
  public final TorberexProgress pbLoading;

  /**
   * [R.id.rv_point_history]
   * android:id="@+id/rv_point_history"
   */
  @NonNull
  public final RecyclerView rvPointHistory;

  /**
   * [R.id.srl_point]
   * android:id="@+id/srl_point"
   */
  @NonNull
  public final ColoredSwipeRefreshLayout srlPoint;

  /**
   * [R.id.toolbar]
   * android:id="@+id/toolbar"
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * [R.id.view_network_error]
   * android:id="@+id/view_network_error"
   */
  @NonNull
  public final NetworkErrorView viewNetworkError;

  private FragmentMyPointBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TorberexProgress pbLoading, @NonNull RecyclerView rvPointHistory,
      @NonNull ColoredSwipeRefreshLayout srlPoint, @NonNull Toolbar toolbar,
      @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvPointHistory = rvPointHistory;
    this.srlPoint = srlPoint;
    this.toolbar = toolbar;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentMyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so bind always receives the layout root
    // rather than the parent.
    View view = inflater.inflate(R.layout.fragment_my_point, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentMyPointBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // Any break skips the return and reaches the resource-name lookup with id set to the failed
    // view. Lookups run pb_loading, rv_point_history, srl_point, toolbar, view_network_error, so
    // the earliest missing one in that order is reported.
    missingId: {
      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_point_history;
      RecyclerView rvPointHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPointHistory == null) {
        break missingId;
      }

      id = R.id.srl_point;
      ColoredSwipeRefreshLayout srlPoint = ViewBindings.findChildViewById(rootView, id);
      if (srlPoint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a CoordinatorLayout, even when
      // all five children were found.
      return new FragmentMyPointBinding((CoordinatorLayout) rootView, pbLoading, rvPointHistory,
          srlPoint, toolbar, viewNetworkError);
    }
    // Converts the failed integer ID to its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
