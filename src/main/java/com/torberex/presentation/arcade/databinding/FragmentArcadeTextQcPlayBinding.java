/*
 * Inflates the fragment_arcade_text_qc_play layout, or wraps an inflated root, and holds typed
 * references to its InterceptableCoordinatorLayout root, a NestedScrollView and four included
 * layouts, each wrapped in its own binding. inflate passes the root to bind. bind casts the root,
 * then finds and binds the content, footer, header and QC-text includes in that order, checks the
 * scroll view, and builds the instance through the private constructor. If an ID is not found,
 * binding stops with a NullPointerException naming the first such ID.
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

public final class FragmentArcadeTextQcPlayBinding implements ViewBinding {
  @NonNull
  private final InterceptableCoordinatorLayout rootView;

  /**
   * Same object as rootView, taken from a cast of the root rather than from a lookup.
   */
  @NonNull
  public final InterceptableCoordinatorLayout container;

  @NonNull
  public final LayoutArcadeTrQcContentBinding layoutContent;

  @NonNull
  public final LayoutArcadeEvaluationFooterBinding layoutFooter;

  @NonNull
  public final LayoutArcadePlayHeaderBinding layoutHeader;

  /**
   * Fourth nested binding, built from the view under layout_qc_text; it is the one part this
   * layout adds beyond the content, footer and header includes.
   */
  @NonNull
  public final LayoutArcadeTextQcTextBinding layoutQcText;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Private; bind is the only caller, and it passes only references that were already found.
   */
  private FragmentArcadeTextQcPlayBinding(@NonNull InterceptableCoordinatorLayout rootView,
      @NonNull InterceptableCoordinatorLayout container,
      @NonNull LayoutArcadeTrQcContentBinding layoutContent,
      @NonNull LayoutArcadeEvaluationFooterBinding layoutFooter,
      @NonNull LayoutArcadePlayHeaderBinding layoutHeader,
      @NonNull LayoutArcadeTextQcTextBinding layoutQcText, @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.container = container;
    this.layoutContent = layoutContent;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutQcText = layoutQcText;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public InterceptableCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeTextQcPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeTextQcPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens next, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_arcade_text_qc_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeTextQcPlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException before
      // any child is looked up.
      InterceptableCoordinatorLayout container = (InterceptableCoordinatorLayout) rootView;

      id = R.id.layout_content;
      // findChildViewById looks only below the root, so the ID must be on a descendant.
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding is never given null.
      LayoutArcadeTrQcContentBinding binding_layoutContent = LayoutArcadeTrQcContentBinding.bind(layoutContent);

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
      // Looked up after content, footer and header; if it is missing, those three bindings are
      // already built and then discarded.
      View layoutQcText = ViewBindings.findChildViewById(rootView, id);
      if (layoutQcText == null) {
        break missingId;
      }
      // Built only once layout_qc_text is known to exist.
      LayoutArcadeTextQcTextBinding binding_layoutQcText = LayoutArcadeTextQcTextBinding.bind(layoutQcText);

      id = R.id.scrollview;
      // Last lookup; if it fails, all four nested bindings are dropped with the half-built result.
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      return new FragmentArcadeTextQcPlayBinding((InterceptableCoordinatorLayout) rootView,
          container, binding_layoutContent, binding_layoutFooter, binding_layoutHeader,
          binding_layoutQcText, scrollview);
    }
    // Only a break reaches here, with id set to the ID that failed. For example, if both
    // layout_header and scrollview are absent, the break fires at layout_header, so only that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
