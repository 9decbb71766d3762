/*
 * Inflates the fragment_arcade_proofread layout, or wraps an already inflated root, and holds
 * typed references to its LinearLayout root, a NestedScrollView and three included layouts, each
 * wrapped in its own binding. inflate hands the root to bind. bind casts the root, finds each
 * included view by ID and binds it, then builds the instance through the private constructor. The
 * first ID that is not found stops binding with a NullPointerException that names that resource.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class FragmentArcadeProofreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Nested binding over the view found under layout_content; its own children are resolved by that
   * binding's bind.
   */
  @NonNull
  public final LayoutArcadeProofreadContentBinding layoutContent;

  @NonNull
  public final LayoutArcadeProofreadEvaluationFooterBinding layoutFooter;

  @NonNull
  public final LayoutArcadePlayHeaderBinding layoutHeader;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Private; bind is the only caller, and every argument it passes has already been checked for
   * null.
   */
  private FragmentArcadeProofreadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LayoutArcadeProofreadContentBinding layoutContent,
      @NonNull LayoutArcadeProofreadEvaluationFooterBinding layoutFooter,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeProofreadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeProofreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params; attaching is manual, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_arcade_proofread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeProofreadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Cast first here, so a root that is not a LinearLayout throws ClassCastException before any
      // child is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // Nested bind runs only once layout_content is known to be present.
      LayoutArcadeProofreadContentBinding binding_layoutContent = LayoutArcadeProofreadContentBinding.bind(layoutContent);

      id = R.id.layout_footer;
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      LayoutArcadeProofreadEvaluationFooterBinding binding_layoutFooter = LayoutArcadeProofreadEvaluationFooterBinding.bind(layoutFooter);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutArcadePlayHeaderBinding binding_layoutHeader = LayoutArcadePlayHeaderBinding.bind(layoutHeader);

      id = R.id.scrollview;
      // Checked last; if it is missing, the three nested bindings already built are simply
      // dropped.
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      return new FragmentArcadeProofreadBinding((LinearLayout) rootView, container,
          binding_layoutContent, binding_layoutFooter, binding_layoutHeader, scrollview);
    }
    // id holds the ID that failed. For example, with layout_footer absent, layout_content has
    // already been found and bound, and the message names layout_footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
