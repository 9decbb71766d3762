/*
 * Binds a screen layout whose root CoordinatorLayout holds a toolbar, a RecyclerView list, a
 * progress indicator and a NetworkErrorView. inflate builds the tree and calls bind, which
 * resolves the four children by ID in a fixed order. bind returns one binding holding them, or
 * throws a NullPointerException whose message names the ID it failed to find. The fields are final
 * and set once, so a binding stays tied to the view tree it was made from.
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
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.event.R;

public final class FragmentCountryRegionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final RecyclerView rvCountryRegion;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  private FragmentCountryRegionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TorberexProgress pbLoading, @NonNull RecyclerView rvCountryRegion,
      @NonNull Toolbar toolbar, @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvCountryRegion = rvCountryRegion;
    this.toolbar = toolbar;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the root, not the parent, reaches bind. attachToParent true
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_country_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryRegionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so on a break out of this labelled block it still
    // holds the ID that failed. With both the list and the toolbar absent, rv_country_region is
    // named because it is tried before toolbar.
    missingId: {
      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_country_region;
      RecyclerView rvCountryRegion = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryRegion == null) {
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

      return new FragmentCountryRegionBinding((CoordinatorLayout) rootView, pbLoading,
          rvCountryRegion, toolbar, viewNetworkError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
