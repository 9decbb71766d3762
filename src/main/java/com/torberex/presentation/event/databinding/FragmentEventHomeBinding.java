/*
 * Binds the fragment_event_home layout, whose root is itself the container, and gives typed access
 * to that root plus a progress view and a network error view. inflate builds the tree and passes
 * it to bind. bind checks the two children in order and throws on the first one missing, naming it
 * by resource name.
 */
package com.torberex.presentation.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.event.R;

public final class FragmentEventHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  private FragmentEventHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TorberexProgress pbLoading,
      @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.container = container;
    this.pbLoading = pbLoading;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens after inflation, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_event_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // container and rootView are the same object. The root is cast instead of searched for,
      // because findChildViewById only searches descendants and would never match the root's own
      // ID.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      return new FragmentEventHomeBinding((ConstraintLayout) rootView, container, pbLoading,
          viewNetworkError);
    }
    // id still holds the ID whose lookup failed. For example, if pb_loading exists but
    // view_network_error does not, the message ends with the name for id/view_network_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
