/*
 * Gives typed access to the fragment_image_dic layout. This is a coordinator root, a
 * NestedScrollView and three included sub-layouts (content, footer and header), each held as its
 * own binding. inflate builds the tree unattached, adds it to the parent when asked and hands it
 * to bind. bind checks each required id in turn and either builds the instance or throws, naming
 * the first missing id.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.InterceptableCoordinatorLayout;
import com.torberex.presentation.arcade.R;

public final class FragmentImageDicBinding implements ViewBinding {
  @NonNull
  private final InterceptableCoordinatorLayout rootView;

  /**
   * Same reference as rootView, taken from the single cast in bind.
   */
  @NonNull
  public final InterceptableCoordinatorLayout container;

  /**
   * Fields are named for their ids rather than their binding types: layoutContent comes from
   * layout_content, layoutFooter from layout_footer and layoutHeader from layout_header.
   */
  @NonNull
  public final LayoutArcadeImageDicContentBinding layoutContent;

  @NonNull
  public final LayoutArcadeTextSubmitFooterBinding layoutFooter;

  @NonNull
  public final LayoutArcadePlayHeaderBinding layoutHeader;

  @NonNull
  public final NestedScrollView scrollview;

  private FragmentImageDicBinding(@NonNull InterceptableCoordinatorLayout rootView,
      @NonNull InterceptableCoordinatorLayout container,
      @NonNull LayoutArcadeImageDicContentBinding layoutContent,
      @NonNull LayoutArcadeTextSubmitFooterBinding layoutFooter,
      @NonNull LayoutArcadePlayHeaderBinding layoutHeader, @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.container = container;
    this.layoutContent = layoutContent;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public InterceptableCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageDicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageDicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the root. A non-null parent is required only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_dic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageDicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, and leaving the block early hands it to the error below.
    // Checks run content, footer, header, then scrollview, so the first absent one is reported.
    missingId: {
      InterceptableCoordinatorLayout container = (InterceptableCoordinatorLayout) rootView;

      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      LayoutArcadeImageDicContentBinding binding_layoutContent = LayoutArcadeImageDicContentBinding.bind(layoutContent);

      id = R.id.layout_footer;
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      LayoutArcadeTextSubmitFooterBinding binding_layoutFooter = LayoutArcadeTextSubmitFooterBinding.bind(layoutFooter);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutArcadePlayHeaderBinding binding_layoutHeader = LayoutArcadePlayHeaderBinding.bind(layoutHeader);

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      return new FragmentImageDicBinding((InterceptableCoordinatorLayout) rootView, container,
          binding_layoutContent, binding_layoutFooter, binding_layoutHeader, scrollview);
    }
    // Resolves to package:id/name text, for example <package>:id/layout_footer when the footer is
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
