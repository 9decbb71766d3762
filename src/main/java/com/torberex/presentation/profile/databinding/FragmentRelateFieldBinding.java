/*
 * Binds the related-field fragment layout. bind finds six children, including an apply button, a
 * ConstraintLayout named container and a RecyclerView, and stores them with the root. Unlike the
 * sibling bindings, container here is a real child looked up by ID, not the root. The root is cast
 * to CoordinatorLayout only when the holder is constructed. Any child missing along the fixed
 * lookup order ends bind with a NullPointerException that names it.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.profile.R;

public final class FragmentRelateFieldBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnApply;

  /**
   * A distinct child found under the container ID, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final RecyclerView rvRelatedField;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  private FragmentRelateFieldBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnApply, @NonNull ConstraintLayout container,
      @NonNull TorberexProgress pbLoading, @NonNull RecyclerView rvRelatedField,
      @NonNull Toolbar toolbar, @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.container = container;
    this.pbLoading = pbLoading;
    this.rvRelatedField = rvRelatedField;
    this.toolbar = toolbar;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelateFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelateFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields parent-appropriate layout params without adding
    // the view. The manual add below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_relate_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelateFieldBinding bind(@NonNull View rootView) {
    // No cast happens before the lookups, so a wrongly typed root is only detected after all six
    // children are found.
    int id;
    missingId: {
      id = R.id.btn_apply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // Searched like any other child, so a layout whose container ID sits only on the root itself
      // would not satisfy this lookup.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_related_field;
      RecyclerView rvRelatedField = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedField == null) {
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

      // The single cast of the root happens here. If it is not a CoordinatorLayout, a
      // ClassCastException is thrown even though every child lookup succeeded.
      return new FragmentRelateFieldBinding((CoordinatorLayout) rootView, btnApply, container,
          pbLoading, rvRelatedField, toolbar, viewNetworkError);
    }
    // id holds the first missing child's ID, which getResourceName expands into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
