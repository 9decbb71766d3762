/*
 * Holds typed references to the fragment_arcade_history layout under a CoordinatorLayout root. Its
 * children are two Groups, an empty-state image and text, a content ConstraintLayout, a
 * ColoredSwipeRefreshLayout, a RecyclerView, a Toolbar and a select-language text. It also holds
 * an included filter layout wrapped in its own binding. Both inflate overloads inflate the layout
 * and call bind. bind casts the root for container, then looks up ten children in a fixed order,
 * binding the filter include as it goes. It throws a NullPointerException naming the first missing
 * ID.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.ColoredSwipeRefreshLayout;
import com.torberex.presentation.arcade.R;

public final class FragmentArcadeHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * container is the same object as the private root, so getRoot() and container are
   * interchangeable.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * groupContent and groupEmpty are ConstraintLayout Group views. This holder only looks them up
   * and does not set their visibility.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * This field is a binding object, not a view. The filter layout's views are reached through its
   * fields, and its root through its getRoot().
   */
  @NonNull
  public final LayoutArcadeHistoryFilterBinding layoutFilter;

  @NonNull
  public final ColoredSwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSelectLanguage;

  private FragmentArcadeHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull Group groupContent, @NonNull Group groupEmpty,
      @NonNull ImageView ivEmpty, @NonNull ConstraintLayout layoutContent,
      @NonNull LayoutArcadeHistoryFilterBinding layoutFilter,
      @NonNull ColoredSwipeRefreshLayout refresh, @NonNull RecyclerView rvList,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmpty, @NonNull TextView tvSelectLanguage) {
    this.rootView = rootView;
    this.container = container;
    this.groupContent = groupContent;
    this.groupEmpty = groupEmpty;
    this.ivEmpty = ivEmpty;
    this.layoutContent = layoutContent;
    this.layoutFilter = layoutFilter;
    this.refresh = refresh;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvSelectLanguage = tvSelectLanguage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no container params, and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns the layout root, not the parent.
    // attachToParent true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_arcade_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // container is cast from the root rather than looked up, so it cannot fail as missing. A
      // root that is not a CoordinatorLayout throws ClassCastException here, before any lookup.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      // Each lookup casts to the declared type, so a view of another class under one of these IDs
      // throws ClassCastException at that step.
      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      // The filter include is found as a plain View, and its presence is all that is checked here.
      View layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }
      // The inner bind checks the filter layout's own children. A child missing there throws from
      // this call with the inner ID, and the lookups from refresh onward never run.
      LayoutArcadeHistoryFilterBinding binding_layoutFilter = LayoutArcadeHistoryFilterBinding.bind(layoutFilter);

      id = R.id.refresh;
      ColoredSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The order matters for the message. For example, if rv_list and tv_empty are both absent,
      // only rv_list is named, because the rv_list check breaks out first.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // tv_select_language is the last check, so its absence is reported only when every earlier
      // child and the filter include were found.
      id = R.id.tv_select_language;
      TextView tvSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLanguage == null) {
        break missingId;
      }

      // rootView is passed as both the private root and container, and the filter is stored as its
      // binding, not as the found View.
      return new FragmentArcadeHistoryBinding((CoordinatorLayout) rootView, container, groupContent,
          groupEmpty, ivEmpty, layoutContent, binding_layoutFilter, refresh, rvList, toolbar, tvEmpty,
          tvSelectLanguage);
    }
    // This runs only after a break, so id always names an outer child that findChildViewById did
    // not return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
