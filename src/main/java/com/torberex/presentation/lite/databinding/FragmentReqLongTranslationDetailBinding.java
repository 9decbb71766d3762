/*
 * Connects fragment_req_long_translation_detail to typed fields for a toolbar, a TabLayout, a
 * RecyclerView and a TorberexProgress. inflate builds the tree, and bind resolves four children by
 * id in order and hands them to the private constructor. getRoot returns the root view. Any
 * missing child makes bind throw instead of returning, so a returned binding has every field
 * non-null.
 */
package com.torberex.presentation.lite.databinding;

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
import com.torberex.presentation.lite.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the views of fragment_req_long_translation_detail, including a TorberexProgress. container
 * and the root are the same CoordinatorLayout.
 */
public final class FragmentReqLongTranslationDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TabLayout layoutTab;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final Toolbar toolbar;

  private FragmentReqLongTranslationDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull TabLayout layoutTab,
      @NonNull TorberexProgress pbLoading, @NonNull RecyclerView rvItem, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.layoutTab = layoutTab;
    this.pbLoading = pbLoading;
    this.rvItem = rvItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReqLongTranslationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReqLongTranslationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sizes the root's layout params. The branch below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_req_long_translation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReqLongTranslationDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before a missing child could be reported.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.layout_tab;
      TabLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // The lookup is typed as TorberexProgress, so a view with the pb_loading id but a different
      // class fails with ClassCastException, not with the missing-view error.
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentReqLongTranslationDetailBinding((CoordinatorLayout) rootView, container,
          layoutTab, pbLoading, rvItem, toolbar);
    }
    // id holds the first failed lookup. If pb_loading and toolbar are both missing, pb_loading is
    // the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
