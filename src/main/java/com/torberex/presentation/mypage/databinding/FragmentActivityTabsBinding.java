/*
 * Holds typed references to the TabLayout, app bar, tab container, ViewPager2 pager and Toolbar of
 * the fragment_activity_tabs layout, whose root is a ConstraintLayout. inflate builds the layout
 * and hands the root to bind. bind resolves the five children by id in a fixed order and either
 * returns the binding or throws, naming the first id that is missing.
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

public final class FragmentActivityTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout activityTab;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Toolbar toolbar;

  private FragmentActivityTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout activityTab, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout llTabContainer, @NonNull ViewPager2 pager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityTab = activityTab;
    this.appbar = appbar;
    this.llTabContainer = llTabContainer;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view without a parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, which bind
    // requires. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_activity_tabs, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityTabsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out before the return with id still set, so the error path knows
    // which lookup failed.
    missingId: {
      id = R.id.activity_tab;
      TabLayout activityTab = ViewBindings.findChildViewById(rootView, id);
      if (activityTab == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentActivityTabsBinding((ConstraintLayout) rootView, activityTab, appbar,
          llTabContainer, pager, toolbar);
    }
    // Full resource name, package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
