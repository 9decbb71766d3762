/*
 * Holds typed references to the fragment_arcade_guide_tabs layout under a ConstraintLayout root:
 * an AppBarLayout, a TabLayout, a ViewPager2 and a Toolbar. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the four children by ID in a fixed order. It
 * returns the holder when all four are present, and throws a NullPointerException naming the first
 * missing ID otherwise. No wiring between the tabs and the pager is done here.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torberex.presentation.arcade.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentArcadeGuideTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TabLayout guideTab;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Toolbar toolbar;

  private FragmentArcadeGuideTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TabLayout guideTab, @NonNull ViewPager2 pager,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.guideTab = guideTab;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeGuideTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeGuideTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value for bind. Attaching is done
    // separately and only works with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_arcade_guide_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeGuideTabsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The checks go appbar, guide_tab, pager, then toolbar. For example, if pager and toolbar are
    // both absent, the exception names pager only.
    missingId: {
      id = R.id.appbar;
      // The assignment casts the found view, so a view of another class under appbar throws
      // ClassCastException here instead of reaching the missing-ID path.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.guide_tab;
      TabLayout guideTab = ViewBindings.findChildViewById(rootView, id);
      if (guideTab == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById searches only below rootView, so a root carrying the toolbar ID would
      // still count as missing.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentArcadeGuideTabsBinding((ConstraintLayout) rootView, appbar, guideTab, pager,
          toolbar);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
