/*
 * Binds the fragment_participate_home layout: a CoordinatorLayout root with an included
 * empty-state layout, a RecyclerView, a ColoredSwipeRefreshLayout and a toolbar. inflate produces
 * the root and hands it to bind. bind resolves each child in order and stops at the first id it
 * cannot find. The included layout is wrapped in its own LayoutEmptyBinding, so its inner views
 * are reached through layoutEmpty rather than directly.
 */
package com.torberex.presentation.participate.databinding;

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
import com.torberex.presentation.common.databinding.LayoutEmptyBinding;
import com.torberex.presentation.participate.R;

/**
 * @see com.torberex.presentation.participate.R.layout#fragment_participate_home
 */
@SuppressWarnings("all")
public final class FragmentParticipateHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself, not from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * Nested binding for the included layout; its views belong to LayoutEmptyBinding, not to this
   * class.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ColoredSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentParticipateHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull LayoutEmptyBinding layoutEmpty,
      @NonNull RecyclerView recyclerView, @NonNull ColoredSwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_participate_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipateHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root, so no lookup can fail for it, and id is first set by the next
      // step.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.layout_empty;
      // Found as a plain View because LayoutEmptyBinding.bind decides the type of the included
      // layout's root.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Runs only once layout_empty exists; an exception thrown inside the nested bind ends this
      // method before recycler_view is checked.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      return new FragmentParticipateHomeBinding((CoordinatorLayout) rootView, container,
          binding_layoutEmpty, recyclerView, swipeRefreshLayout, toolbar);
    }
    // Reached only through a break, when id holds the first missing child, for example toolbar if
    // the three earlier views were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
