/*
 * Gives typed access to the views of the fragment_arcade_video_tr_play layout. These are a
 * coordinator root, a LinearLayout, a NestedScrollView, and a header, a text-submit footer and a
 * content sub-layout, the last three each held as their own binding. Callers either call inflate,
 * which creates the tree unattached, optionally adds it to a parent and then binds, or call bind
 * on a root they already have. bind checks every required id in turn and throws if any is missing,
 * so an instance is built only once every lookup has found its view.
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

public final class FragmentArcadeVideoTrPlayBinding implements ViewBinding {
  @NonNull
  private final InterceptableCoordinatorLayout rootView;

  /**
   * Alias of rootView; both come from the same cast in bind.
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
  public final LayoutArcadeVideoTrContentBinding layoutArcadeVideoTrContent;

  @NonNull
  public final NestedScrollView scrollview;

  private FragmentArcadeVideoTrPlayBinding(@NonNull InterceptableCoordinatorLayout rootView,
      @NonNull InterceptableCoordinatorLayout container, @NonNull LinearLayout content,
      @NonNull LayoutArcadePlayHeaderBinding layoutArcadePlayHeader,
      @NonNull LayoutArcadeTextSubmitFooterBinding layoutArcadeTextSubmitFooter,
      @NonNull LayoutArcadeVideoTrContentBinding layoutArcadeVideoTrContent,
      @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.layoutArcadePlayHeader = layoutArcadePlayHeader;
    this.layoutArcadeTextSubmitFooter = layoutArcadeTextSubmitFooter;
    this.layoutArcadeVideoTrContent = layoutArcadeVideoTrContent;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public InterceptableCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeVideoTrPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeVideoTrPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here. Adding to it is left to the
    // explicit addView so that inflate can return the root view.
    View root = inflater.inflate(R.layout.fragment_arcade_video_tr_play, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeVideoTrPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so the break into the throw below carries the id of
    // the missing view. Checks stop at the first failure.
    missingId: {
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
      // Wrapped right after its null check, so a missing footer or content view is detected only
      // after the header binding has been built.
      LayoutArcadePlayHeaderBinding binding_layoutArcadePlayHeader = LayoutArcadePlayHeaderBinding.bind(layoutArcadePlayHeader);

      id = R.id.layout_arcade_text_submit_footer;
      View layoutArcadeTextSubmitFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeTextSubmitFooter == null) {
        break missingId;
      }
      LayoutArcadeTextSubmitFooterBinding binding_layoutArcadeTextSubmitFooter = LayoutArcadeTextSubmitFooterBinding.bind(layoutArcadeTextSubmitFooter);

      id = R.id.layout_arcade_video_tr_content;
      View layoutArcadeVideoTrContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeVideoTrContent == null) {
        break missingId;
      }
      LayoutArcadeVideoTrContentBinding binding_layoutArcadeVideoTrContent = LayoutArcadeVideoTrContentBinding.bind(layoutArcadeVideoTrContent);

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      return new FragmentArcadeVideoTrPlayBinding((InterceptableCoordinatorLayout) rootView,
          container, content, binding_layoutArcadePlayHeader,
          binding_layoutArcadeTextSubmitFooter, binding_layoutArcadeVideoTrContent, scrollview);
    }
    // getResourceName turns the id into package:id/name text, such as
    // <package>:id/layout_arcade_video_tr_content, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
