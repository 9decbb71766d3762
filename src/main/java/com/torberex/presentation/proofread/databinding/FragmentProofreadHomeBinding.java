/*
 * Binds the views of the fragment_proofread_home layout: a CoordinatorLayout root holding a
 * RecyclerView, a ColoredSwipeRefreshLayout and a Toolbar. Both inflate overloads end in bind,
 * which is also the entry point for a view that is already inflated. bind finds each child by id
 * and only then calls the private constructor, so a binding exists only when every view was found.
 * The views are stored once in final fields and are not looked up again.
 */
package com.torberex.presentation.proofread.databinding;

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
import com.torberex.presentation.proofread.R;

public final class FragmentProofreadHomeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows ViewBinding's View to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvProofreadList;

  @NonNull
  public final ColoredSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentProofreadHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvProofreadList,
      @NonNull ColoredSwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvProofreadList = rvProofreadList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProofreadHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view stays detached, and layout_ attributes on the layout's root have
    // no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProofreadHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root and not parent. parent
    // only supplies layout params here, and attaching is done by addView, so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_proofread_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProofreadHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.rv_proofread_list;
      RecyclerView rvProofreadList = ViewBindings.findChildViewById(rootView, id);
      if (rvProofreadList == null) {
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

      // The root is cast only after all three lookups succeed. A missing child is therefore
      // reported before a root of the wrong type would raise ClassCastException.
      return new FragmentProofreadHomeBinding((CoordinatorLayout) rootView, rvProofreadList,
          swipeRefreshLayout, toolbar);
    }
    // Only a break reaches this line. If swipeRefreshLayout is absent, id still holds
    // R.id.swipeRefreshLayout, toolbar is never searched, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
