/*
 * Binds the main profile fragment layout to a holder whose root is a CoordinatorLayout. bind
 * collects the content layout, the sticky scroll view, the progress view, the toolbar and the
 * network error view as typed views. It wraps three included sections, pro-language, resume and
 * user overview, in their own binding classes. inflate always goes through bind, so inflating and
 * binding an existing view apply the same checks. The first required child that is absent ends the
 * lookups with a NullPointerException that carries its resource name.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.common.widget.StickyScrollView;
import com.torberex.presentation.profile.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the root view itself, cast once in bind, not to a separate child.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * A nested binding over the included pro-language section, built by passing the found child view
   * to that class's bind.
   */
  @NonNull
  public final LayoutProLanguageBinding layoutProLanguage;

  @NonNull
  public final LayoutResumeBinding layoutResume;

  /**
   * Kept with its concrete scroll view type, so callers can use its own methods without casting.
   */
  @NonNull
  public final StickyScrollView layoutSticky;

  @NonNull
  public final LayoutUserOverviewBinding layoutUserOverview;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull LinearLayout layoutContent,
      @NonNull LayoutProLanguageBinding layoutProLanguage,
      @NonNull LayoutResumeBinding layoutResume, @NonNull StickyScrollView layoutSticky,
      @NonNull LayoutUserOverviewBinding layoutUserOverview, @NonNull TorberexProgress pbLoading,
      @NonNull Toolbar toolbar, @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.container = container;
    this.layoutContent = layoutContent;
    this.layoutProLanguage = layoutProLanguage;
    this.layoutResume = layoutResume;
    this.layoutSticky = layoutSticky;
    this.layoutUserOverview = layoutUserOverview;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater does not add the view itself, but the parent still shapes
    // its layout params. If attachToParent is true, parent must not be null, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The cast is done up front, so a root that is not a CoordinatorLayout throws
    // ClassCastException before any missing child could be reported.
    CoordinatorLayout container = (CoordinatorLayout) rootView;
    int id;
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_pro_language;
      // Looked up as a generic View and checked only for null here, because the nested binding
      // decides how to read it.
      View layoutProLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutProLanguage == null) {
        break missingId;
      }
      // The nested binding is built before the resume lookup. A failure inside it therefore comes
      // ahead of checks on any later sibling.
      LayoutProLanguageBinding binding_layoutProLanguage = LayoutProLanguageBinding.bind(layoutProLanguage);

      id = R.id.layout_resume;
      View layoutResume = ViewBindings.findChildViewById(rootView, id);
      if (layoutResume == null) {
        break missingId;
      }
      LayoutResumeBinding binding_layoutResume = LayoutResumeBinding.bind(layoutResume);

      id = R.id.layout_sticky;
      StickyScrollView layoutSticky = ViewBindings.findChildViewById(rootView, id);
      if (layoutSticky == null) {
        break missingId;
      }

      id = R.id.layout_user_overview;
      View layoutUserOverview = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserOverview == null) {
        break missingId;
      }
      // The third nested binding, built right after its view is found, like the other two.
      LayoutUserOverviewBinding binding_layoutUserOverview = LayoutUserOverviewBinding.bind(layoutUserOverview);

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. rootView and container are given the same
      // object, cast separately.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, container, layoutContent, binding_layoutProLanguage, binding_layoutResume, layoutSticky, binding_layoutUserOverview, pbLoading, toolbar, viewNetworkError);
    }
    // For example, if layout_resume is absent, every later lookup is skipped and the message names
    // the layout_resume resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
