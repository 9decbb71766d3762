/*
 * Binds the fragment_statistics_tabs layout to its root ConstraintLayout and five descendants: an
 * app bar, a tab container, a pager, a tab strip and a toolbar. Each inflate overload builds the
 * view tree without attaching it, adds it to the parent only on request, and hands the root to
 * bind. bind looks up each id in turn and either returns the finished object or throws, naming the
 * first id it could not find.
 */
package com.torberex.presentation.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torberex.presentation.mypage.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the layout: <code>fragment_statistics_tabs</code>
 *
 */
public final class FragmentStatisticsTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout statisticsTab;

  @NonNull
  public final Toolbar toolbar;

  private FragmentStatisticsTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout llTabContainer,
      @NonNull ViewPager2 pager, @NonNull TabLayout statisticsTab, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.llTabContainer = llTabContainer;
    this.pager = pager;
    this.statisticsTab = statisticsTab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root, which bind
    // casts. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_statistics_tabs, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsTabsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is updated before every lookup, so a break reports the view being searched for. For
    // example, if appbar and ll_tab_container are found but pager is not, the message names the
    // pager id, and statistics_tab and toolbar are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      LinearLayout llTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.statistics_tab;
      TabLayout statisticsTab = ViewBindings.findChildViewById(rootView, id);
      if (statisticsTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentStatisticsTabsBinding((ConstraintLayout) rootView, appbar, llTabContainer,
          pager, statisticsTab, toolbar);
    }
    // The resource name in package:type/entry form makes the failure readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
