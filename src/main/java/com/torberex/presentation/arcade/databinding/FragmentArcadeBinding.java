/*
 * Holds typed references to the fragment_arcade layout: a FragmentContainerView and a
 * NetworkErrorView under a ConstraintLayout root. Each inflate overload inflates the layout and
 * hands the root to bind. bind finds both children by ID and returns the holder. If either child
 * is absent, it throws a NullPointerException naming the first ID it could not find.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;
import com.torberex.presentation.common.widget.NetworkErrorView;

public final class FragmentArcadeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  private FragmentArcadeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root's own layout_ attributes get no container to
    // produce params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // requires. Attaching happens afterwards, and only when a non-null parent is given.
    View root = inflater.inflate(R.layout.fragment_arcade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The checks run in order, so a missing fragment_container_view breaks out before
    // view_network_error is ever looked up, and only the first ID is reported.
    missingId: {
      id = R.id.fragment_container_view;
      // findChildViewById searches the views below rootView and skips rootView itself, so the root
      // can never satisfy either lookup.
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a ConstraintLayout.
      return new FragmentArcadeBinding((ConstraintLayout) rootView, fragmentContainerView,
          viewNetworkError);
    }
    // The message carries the ID's package:type/entry resource name, taken from the root's own
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
