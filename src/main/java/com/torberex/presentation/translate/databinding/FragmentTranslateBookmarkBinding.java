/*
 * Binds the fragment_translate_bookmark layout's views to fields through an inflate-then-bind
 * path. Inflate builds the tree and bind resolves each required child by id before calling the
 * private constructor. The root is also stored as the container field, so both fields name one
 * CoordinatorLayout.
 */
package com.torberex.presentation.translate.databinding;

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
import com.torberex.presentation.common.widget.EmptyView;
import com.torberex.presentation.translate.R;

public final class FragmentTranslateBookmarkBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final EmptyView layoutEmpty;

  @NonNull
  public final ColoredSwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvBookmark;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTranslateBookmarkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull EmptyView layoutEmpty,
      @NonNull ColoredSwipeRefreshLayout refresh, @NonNull RecyclerView rvBookmark,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.layoutEmpty = layoutEmpty;
    this.refresh = refresh;
    this.rvBookmark = rvBookmark;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslateBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, not the parent. Attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_translate_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslateBookmarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The container is the root itself, taken by a cast rather than a lookup, because
      // findChildViewById only searches below the root. The cast runs first, so a root of another
      // type fails with ClassCastException before any child lookup.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.layout_empty;
      EmptyView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.refresh;
      ColoredSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_bookmark;
      RecyclerView rvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmark == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and container receive the same object, so getRoot() and container are identical.
      return new FragmentTranslateBookmarkBinding((CoordinatorLayout) rootView, container,
          layoutEmpty, refresh, rvBookmark, toolbar);
    }
    // id still holds the lookup that failed. For example, with no rv_bookmark child it is
    // R.id.rv_bookmark, and that id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
