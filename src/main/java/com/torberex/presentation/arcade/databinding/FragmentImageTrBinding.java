/*
 * Binds the view tree of the fragment_image_tr layout to typed fields. Inflate creates the tree,
 * and bind finds the header, content and footer sections and the scroll view under the root by id.
 * The three sections are wrapped in their own binding classes. The root must be an
 * InterceptableCoordinatorLayout, which also serves as the container field. A missing child ends
 * bind with an exception that names the first id not found.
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

public final class FragmentImageTrBinding implements ViewBinding {
  @NonNull
  private final InterceptableCoordinatorLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final InterceptableCoordinatorLayout container;

  @NonNull
  public final LayoutArcadeImageTrContentBinding layoutContent;

  /**
   * This footer uses the text-submit binding class, not the evaluation footer class.
   */
  @NonNull
  public final LayoutArcadeTextSubmitFooterBinding layoutFooter;

  @NonNull
  public final LayoutArcadePlayHeaderBinding layoutHeader;

  /**
   * Holds the view found under R.id.scrollview, all lower case, which is a different id from
   * scrollView.
   */
  @NonNull
  public final NestedScrollView scrollview;

  private FragmentImageTrBinding(@NonNull InterceptableCoordinatorLayout rootView,
      @NonNull InterceptableCoordinatorLayout container,
      @NonNull LayoutArcadeImageTrContentBinding layoutContent,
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
  public static FragmentImageTrBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the next step, so the root
    // handed to bind is this layout's own root.
    View root = inflater.inflate(R.layout.fragment_image_tr, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageTrBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast fails with ClassCastException when the root is some other view type, and the
      // root itself becomes container.
      InterceptableCoordinatorLayout container = (InterceptableCoordinatorLayout) rootView;

      // Each id is stored before its lookup. For example, if the content is found but the footer
      // is not, the break leaves id equal to R.id.layout_footer.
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
      LayoutArcadeTextSubmitFooterBinding binding_layoutFooter = LayoutArcadeTextSubmitFooterBinding.bind(layoutFooter);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutArcadePlayHeaderBinding binding_layoutHeader = LayoutArcadePlayHeaderBinding.bind(layoutHeader);

      id = R.id.scrollview;
      // The assignment types the result as NestedScrollView, so a wrong view type under this id
      // throws ClassCastException.
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      return new FragmentImageTrBinding((InterceptableCoordinatorLayout) rootView, container,
          binding_layoutContent, binding_layoutFooter, binding_layoutHeader, scrollview);
    }
    // The numeric id is turned into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
