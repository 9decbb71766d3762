/*
 * Binds the fragment_participate layout, which holds a fragment container and a loading indicator,
 * to typed fields under a ConstraintLayout root. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up both children in order and builds the binding only when both
 * exist; otherwise it throws, naming the missing id.
 */
package com.torberex.presentation.participate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.participate.R;

/**
 * @see com.torberex.presentation.participate.R.layout#fragment_participate
 */
@SuppressWarnings("all")
public final class FragmentParticipateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final TorberexProgress pbLoading;

  private FragmentParticipateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull TorberexProgress pbLoading) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; parent, if given, only
    // supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_participate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipateBinding bind(@NonNull View rootView) {
    // Records the id being searched so the exception below can name it; with
    // fragment_container_view absent, the message ends with its resource name and pb_loading is
    // never looked up.
    int id;
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // A view under this id that is not a TorberexProgress fails with ClassCastException here.
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException when the root view is of
      // another type.
      return new FragmentParticipateBinding((ConstraintLayout) rootView, fragmentContainerView,
          pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
