/*
 * Binds the fragment_proofread_lang_selector layout. Its CoordinatorLayout root also serves as
 * layoutContainer and holds a content LinearLayout, two LinearLayout lists with their title
 * TextViews, a TorberexProgress indicator, a scroll view and a toolbar. bind takes the root first,
 * then finds eight children in order and passes them with the root to the private constructor. The
 * inflate overloads end in bind. Because rootView and layoutContainer are the same object,
 * getRoot() and layoutContainer can be used interchangeably.
 */
package com.torberex.presentation.proofread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.proofread.R;

public final class FragmentProofreadLangSelectorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same instance as rootView. It is assigned from the cast root in bind, not found by id.
   */
  @NonNull
  public final CoordinatorLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutProofreadLanguageList;

  @NonNull
  public final LinearLayout layoutRecentLanguageList;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvProofreadLanguageListTitle;

  @NonNull
  public final TextView tvRecentLanguageListTitle;

  private FragmentProofreadLangSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout layoutContainer, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutProofreadLanguageList,
      @NonNull LinearLayout layoutRecentLanguageList, @NonNull TorberexProgress pbLoading,
      @NonNull NestedScrollView scrollview, @NonNull Toolbar toolbar,
      @NonNull TextView tvProofreadLanguageListTitle,
      @NonNull TextView tvRecentLanguageListTitle) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.layoutProofreadLanguageList = layoutProofreadLanguageList;
    this.layoutRecentLanguageList = layoutRecentLanguageList;
    this.pbLoading = pbLoading;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvProofreadLanguageListTitle = tvProofreadLanguageListTitle;
    this.tvRecentLanguageListTitle = tvRecentLanguageListTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProofreadLangSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProofreadLangSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the inflated CoordinatorLayout that bind casts.
    // Attaching to parent, when asked, is done on the next line.
    View root = inflater.inflate(R.layout.fragment_proofread_lang_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProofreadLangSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // The root itself plays this role, and findChildViewById only searches below the root, so
      // the container comes from a cast. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before any child id is checked.
      CoordinatorLayout layoutContainer = (CoordinatorLayout) rootView;

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_proofread_language_list;
      LinearLayout layoutProofreadLanguageList = ViewBindings.findChildViewById(rootView, id);
      if (layoutProofreadLanguageList == null) {
        break missingId;
      }

      id = R.id.layout_recent_language_list;
      LinearLayout layoutRecentLanguageList = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentLanguageList == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // The view under pb_loading must actually be a TorberexProgress. The generic lookup does not
      // check the type, so a mismatch throws a ClassCastException at this assignment.
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_proofread_language_list_title;
      TextView tvProofreadLanguageListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProofreadLanguageListTitle == null) {
        break missingId;
      }

      id = R.id.tv_recent_language_list_title;
      TextView tvRecentLanguageListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentLanguageListTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so the first and second constructor arguments refer to the
      // same view.
      return new FragmentProofreadLangSelectorBinding((CoordinatorLayout) rootView,
          layoutContainer, layoutContent, layoutProofreadLanguageList, layoutRecentLanguageList,
          pbLoading, scrollview, toolbar, tvProofreadLanguageListTitle, tvRecentLanguageListTitle);
    }
    // Only a break reaches this line. With layout_recent_language_list absent, id is that
    // resource, the five later lookups are skipped, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
