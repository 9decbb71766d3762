/*
 * Binds the view tree of the fragment_image_dic_qc layout to typed fields. The two-argument
 * inflate builds the tree and hands its root to bind, which looks up each required child by id.
 * Bind wraps the four included sections in their own binding classes and keeps the scroll view as
 * a plain field. The root must be an InterceptableCoordinatorLayout, and it is held twice: as the
 * private root returned by getRoot and as the public container field. If bind cannot find a child,
 * it throws an exception naming that id, so a caller never gets a partly filled binding.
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

public final class FragmentImageDicQcBinding implements ViewBinding {
  @NonNull
  private final InterceptableCoordinatorLayout rootView;

  @NonNull
  public final InterceptableCoordinatorLayout container;

  @NonNull
  public final LayoutArcadeImageDicContentBinding layoutContent;

  @NonNull
  public final LayoutArcadeEvaluationFooterBinding layoutFooter;

  @NonNull
  public final LayoutArcadePlayHeaderBinding layoutHeader;

  @NonNull
  public final LayoutArcadeImageQcTextBinding layoutQcText;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentImageDicQcBinding(@NonNull InterceptableCoordinatorLayout rootView,
      @NonNull InterceptableCoordinatorLayout container,
      @NonNull LayoutArcadeImageDicContentBinding layoutContent,
      @NonNull LayoutArcadeEvaluationFooterBinding layoutFooter,
      @NonNull LayoutArcadePlayHeaderBinding layoutHeader,
      @NonNull LayoutArcadeImageQcTextBinding layoutQcText,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.layoutContent = layoutContent;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutQcText = layoutQcText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public InterceptableCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageDicQcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageDicQcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's type supply the root's layout
    // params. Attaching is done separately below, so bind gets the layout's own root rather than
    // the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_image_dic_qc, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageDicQcBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not an InterceptableCoordinatorLayout,
      // before any child is checked.
      InterceptableCoordinatorLayout container = (InterceptableCoordinatorLayout) rootView;

      // Lookups run in a fixed order. Say layout_content and layout_footer are found but
      // layout_header is missing: id then holds R.id.layout_header, and only that id is reported.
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
      LayoutArcadeEvaluationFooterBinding binding_layoutFooter = LayoutArcadeEvaluationFooterBinding.bind(layoutFooter);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutArcadePlayHeaderBinding binding_layoutHeader = LayoutArcadePlayHeaderBinding.bind(layoutHeader);

      id = R.id.layout_qc_text;
      View layoutQcText = ViewBindings.findChildViewById(rootView, id);
      if (layoutQcText == null) {
        break missingId;
      }
      LayoutArcadeImageQcTextBinding binding_layoutQcText = LayoutArcadeImageQcTextBinding.bind(layoutQcText);

      id = R.id.scrollView;
      // The assignment types the found view as NestedScrollView, so a view of another type under
      // this id fails with ClassCastException instead of breaking out.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentImageDicQcBinding((InterceptableCoordinatorLayout) rootView, container,
          binding_layoutContent, binding_layoutFooter, binding_layoutHeader, binding_layoutQcText,
          scrollView);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
