/*
 * Gives typed access to the views of the fragment_arcade_video_dic_play layout. These are a
 * coordinator root, a LinearLayout, a NestedScrollView and three included sub-layouts, each held
 * as its own binding object. Both inflate overloads inflate the layout unattached, add it to the
 * parent if asked, then hand the root to bind. bind resolves every required view by id and either
 * builds the instance or throws. All fields are final and set once in the private constructor, so
 * bind is the only way to obtain an instance.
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

import com.torberex.design.resource.InterceptableCoordinatorLayout;
import com.torberex.presentation.arcade.R;

public final class FragmentArcadeVideoDicPlayBinding implements ViewBinding {
  @NonNull
  private final InterceptableCoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both constructor
   * parameters.
   */
  @NonNull
  public final InterceptableCoordinatorLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LayoutArcadePlayHeaderBinding layoutArcadePlayHeader;

  @NonNull
  public final LayoutArcadeTextSubmitFooterBinding layoutArcadeTextSubmitFooter;

  @NonNull
  public final LayoutArcadeVideoDicContentBinding layoutArcadeVideoDicContent;

  @NonNull
  public final NestedScrollView scrollview;

  private FragmentArcadeVideoDicPlayBinding(@NonNull InterceptableCoordinatorLayout rootView,
      @NonNull InterceptableCoordinatorLayout container, @NonNull LinearLayout content,
      @NonNull LayoutArcadePlayHeaderBinding layoutArcadePlayHeader,
      @NonNull LayoutArcadeTextSubmitFooterBinding layoutArcadeTextSubmitFooter,
      @NonNull LayoutArcadeVideoDicContentBinding layoutArcadeVideoDicContent,
      @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.layoutArcadePlayHeader = layoutArcadePlayHeader;
    this.layoutArcadeTextSubmitFooter = layoutArcadeTextSubmitFooter;
    this.layoutArcadeVideoDicContent = layoutArcadeVideoDicContent;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public InterceptableCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeVideoDicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeVideoDicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root itself. A given parent
    // only supplies layout params, and attaching is done by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_arcade_video_dic_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeVideoDicPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first view not found in the order below. For example, a layout missing both
    // content and scrollview reports content.
    missingId: {
      // The cast throws ClassCastException before any id check if the root is not an
      // InterceptableCoordinatorLayout.
      InterceptableCoordinatorLayout container = (InterceptableCoordinatorLayout) rootView;

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_arcade_play_header;
      View layoutArcadePlayHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadePlayHeader == null) {
        break missingId;
      }
      // The sub-binding is built only after its view is confirmed present.
      LayoutArcadePlayHeaderBinding binding_layoutArcadePlayHeader = LayoutArcadePlayHeaderBinding.bind(layoutArcadePlayHeader);

      id = R.id.layout_arcade_text_submit_footer;
      View layoutArcadeTextSubmitFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeTextSubmitFooter == null) {
        break missingId;
      }
      LayoutArcadeTextSubmitFooterBinding binding_layoutArcadeTextSubmitFooter = LayoutArcadeTextSubmitFooterBinding.bind(layoutArcadeTextSubmitFooter);

      id = R.id.layout_arcade_video_dic_content;
      View layoutArcadeVideoDicContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeVideoDicContent == null) {
        break missingId;
      }
      LayoutArcadeVideoDicContentBinding binding_layoutArcadeVideoDicContent = LayoutArcadeVideoDicContentBinding.bind(layoutArcadeVideoDicContent);

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      return new FragmentArcadeVideoDicPlayBinding((InterceptableCoordinatorLayout) rootView,
          container, content, binding_layoutArcadePlayHeader,
          binding_layoutArcadeTextSubmitFooter, binding_layoutArcadeVideoDicContent, scrollview);
    }
    // Yields the full package:id/name form, such as <package>:id/scrollview when the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
