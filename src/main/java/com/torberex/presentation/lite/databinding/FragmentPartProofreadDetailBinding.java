/*
 * Gives typed access to the fragment_part_proofread_detail layout. inflate builds the tree and
 * passes its root to bind, which looks up eleven views in a fixed order. Five of those are
 * included layouts, each wrapped by its own binding class, so their fields hold nested bindings.
 * bind either returns a binding with every field set or throws naming the first missing ID.
 * getRoot returns the CoordinatorLayout root.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.ColoredSwipeRefreshLayout;
import com.torberex.presentation.lite.R;

public final class FragmentPartProofreadDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LayoutCommentListBinding layoutCommentList;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final LayoutDetailFooterBinding layoutDetailFooter;

  @NonNull
  public final ConstraintLayout layoutFooter;

  /**
   * The field name differs from the ID: this binding wraps the view found under
   * R.id.layout_header.
   */
  @NonNull
  public final LayoutProofreadHeaderBinding layoutHeader;

  @NonNull
  public final LayoutLiteInputBinding layoutLiteInput;

  /**
   * Wraps the view found under R.id.layout_proofread_result_list, using
   * LayoutProofreadListBinding.
   */
  @NonNull
  public final LayoutProofreadListBinding layoutProofreadResultList;

  @NonNull
  public final ColoredSwipeRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPartProofreadDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LayoutCommentListBinding layoutCommentList,
      @NonNull ConstraintLayout layoutDetail, @NonNull LayoutDetailFooterBinding layoutDetailFooter,
      @NonNull ConstraintLayout layoutFooter, @NonNull LayoutProofreadHeaderBinding layoutHeader,
      @NonNull LayoutLiteInputBinding layoutLiteInput,
      @NonNull LayoutProofreadListBinding layoutProofreadResultList,
      @NonNull ColoredSwipeRefreshLayout refresh, @NonNull NestedScrollView scrollview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.layoutCommentList = layoutCommentList;
    this.layoutDetail = layoutDetail;
    this.layoutDetailFooter = layoutDetailFooter;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutLiteInput = layoutLiteInput;
    this.layoutProofreadResultList = layoutProofreadResultList;
    this.refresh = refresh;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartProofreadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartProofreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used only for LayoutParams; attachToParent true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_part_proofread_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartProofreadDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup jumps out of this block to the throw, leaving id set to the ID that was not
    // found.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_comment_list;
      // Includes are fetched as plain View and null-checked before their binding's bind is called,
      // so a missing include is reported by its own ID.
      View layoutCommentList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentList == null) {
        break missingId;
      }
      LayoutCommentListBinding binding_layoutCommentList = LayoutCommentListBinding.bind(layoutCommentList);

      id = R.id.layout_detail;
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_detail_footer;
      View layoutDetailFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailFooter == null) {
        break missingId;
      }
      LayoutDetailFooterBinding binding_layoutDetailFooter = LayoutDetailFooterBinding.bind(layoutDetailFooter);

      id = R.id.layout_footer;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Looked up by R.id.layout_header and bound as a proofread header.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutProofreadHeaderBinding binding_layoutHeader = LayoutProofreadHeaderBinding.bind(layoutHeader);

      id = R.id.layout_lite_input;
      View layoutLiteInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiteInput == null) {
        break missingId;
      }
      LayoutLiteInputBinding binding_layoutLiteInput = LayoutLiteInputBinding.bind(layoutLiteInput);

      id = R.id.layout_proofread_result_list;
      View layoutProofreadResultList = ViewBindings.findChildViewById(rootView, id);
      if (layoutProofreadResultList == null) {
        break missingId;
      }
      LayoutProofreadListBinding binding_layoutProofreadResultList = LayoutProofreadListBinding.bind(layoutProofreadResultList);

      id = R.id.refresh;
      ColoredSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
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

      // The cast assumes the root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPartProofreadDetailBinding((CoordinatorLayout) rootView, container,
          binding_layoutCommentList, layoutDetail, binding_layoutDetailFooter, layoutFooter,
          binding_layoutHeader, binding_layoutLiteInput, binding_layoutProofreadResultList, refresh,
          scrollview, toolbar);
    }
    // Example: if layout_detail is found but layout_detail_footer is not, id holds
    // R.id.layout_detail_footer, and the message ends with something like
    // "pkg:id/layout_detail_footer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
