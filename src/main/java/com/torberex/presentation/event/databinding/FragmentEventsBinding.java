/*
 * Gives typed access to the views of the fragment_events layout: a coordinator root, an
 * empty-state card wrapped in its own binding, a progress indicator, a list, a toolbar and a
 * network error view. Both inflate overloads end in bind. bind looks up each child by id once and
 * hands the results to the private constructor, so every instance is built by bind. The fields are
 * final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.torberex.presentation.event.databinding;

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

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.databinding.LayoutEmptyCardBinding;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.event.R;

public final class FragmentEventsBinding implements ViewBinding {
  /**
   * Same object as container; it is private so that getRoot is the way to reach the root through
   * the ViewBinding interface.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout container;

  /**
   * A nested binding rather than a plain View, so callers reach the card's own children through
   * it.
   */
  @NonNull
  public final LayoutEmptyCardBinding layoutEmpty;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  private FragmentEventsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull LayoutEmptyCardBinding layoutEmpty,
      @NonNull TorberexProgress pbLoading, @NonNull RecyclerView rvEvent, @NonNull Toolbar toolbar,
      @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.container = container;
    this.layoutEmpty = layoutEmpty;
    this.pbLoading = pbLoading;
    this.rvEvent = rvEvent;
    this.toolbar = toolbar;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because attaching
    // through the inflater would return the parent instead of the layout root; addView attaches
    // afterwards, and bind still receives the root.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The cast fails with ClassCastException if the layout's root is not a CoordinatorLayout;
      // container and rootView then hold the same view.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      // id is reassigned before each lookup, so a break leaves it naming the view that was not
      // found; if both rv_event and toolbar were absent, the message would name rv_event because
      // it is checked first.
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The card is wrapped as soon as it is found, before the remaining children are looked up.
      LayoutEmptyCardBinding binding_layoutEmpty = LayoutEmptyCardBinding.bind(layoutEmpty);

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_event;
      RecyclerView rvEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvEvent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewNetworkError;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      return new FragmentEventsBinding((CoordinatorLayout) rootView, container,
          binding_layoutEmpty, pbLoading, rvEvent, toolbar, viewNetworkError);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
