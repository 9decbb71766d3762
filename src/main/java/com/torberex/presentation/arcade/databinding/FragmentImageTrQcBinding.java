/*
 * Binds the view tree of the fragment_image_tr_qc layout to typed fields. Inflate creates the
 * tree, and bind resolves four included sections by id, each wrapped in its own binding class:
 * content, evaluation footer, header and QC text. No scroll view is looked up here. The
 * InterceptableCoordinatorLayout root is stored both as the private root and as the public
 * container. Bind stops at the first missing id and throws an exception naming it.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.InterceptableCoordinatorLayout;
import com.torberex.presentation.arcade.R;

public final class FragmentImageTrQcBinding implements ViewBinding {
  @NonNull
  private final InterceptableCoordinatorLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final InterceptableCoordinatorLayout container;

  /**
   * The content section reuses the binding class of the fragment_image_tr content section.
   */
  @NonNull
  public final LayoutArcadeImageTrContentBinding layoutContent;

  /**
   * The footer uses the evaluation footer binding class, not the text-submit one.
   */
  @NonNull
  public final LayoutArcadeEvaluationFooterBinding layoutFooter;

  @NonNull
  public final LayoutArcadePlayHeaderBinding layoutHeader;

  /**
   * Built from the view under layout_qc_text by that binding class's own bind.
   */
  @NonNull
  public final LayoutArcadeImageQcTextBinding layoutQcText;

  private FragmentImageTrQcBinding(@NonNull InterceptableCoordinatorLayout rootView,
      @NonNull InterceptableCoordinatorLayout container,
      @NonNull LayoutArcadeImageTrContentBinding layoutContent,
      @NonNull LayoutArcadeEvaluationFooterBinding layoutFooter,
      @NonNull LayoutArcadePlayHeaderBinding layoutHeader,
      @NonNull LayoutArcadeImageQcTextBinding layoutQcText) {
    this.rootView = rootView;
    this.container = container;
    this.layoutContent = layoutContent;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutQcText = layoutQcText;
  }

  @Override
  @NonNull
  public InterceptableCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageTrQcBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageTrQcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching gives correct layout params. The returned view
    // is still this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_image_tr_qc, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageTrQcBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, and the root itself is used as
      // container.
      InterceptableCoordinatorLayout container = (InterceptableCoordinatorLayout) rootView;

      // Lookups run in the order content, footer, header, QC text. If the first three succeed and
      // layout_qc_text is absent, id ends as R.id.layout_qc_text.
      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      LayoutArcadeImageTrContentBinding binding_layoutContent = LayoutArcadeImageTrContentBinding.bind(layoutContent);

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
      // Once this last lookup passes, every required child exists, so construction cannot fail for
      // lack of a view.
      LayoutArcadeImageQcTextBinding binding_layoutQcText = LayoutArcadeImageQcTextBinding.bind(layoutQcText);

      return new FragmentImageTrQcBinding((InterceptableCoordinatorLayout) rootView, container,
          binding_layoutContent, binding_layoutFooter, binding_layoutHeader, binding_layoutQcText);
    }
    // Converts the stored id into its "package:id/name" string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
