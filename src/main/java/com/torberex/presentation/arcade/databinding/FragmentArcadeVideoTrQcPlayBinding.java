/*
 * Gives typed access to the views of the fragment_arcade_video_tr_qc_play layout. These are a
 * coordinator root, a LinearLayout, a NestedScrollView and three included sub-layouts (an
 * evaluation footer, a header and a content block), each held as its own binding. inflate creates
 * the tree without attaching, adds it to the parent on request and passes it to bind. bind
 * resolves each required child by id in a fixed order and throws on the first one missing. The
 * resulting fields do not change after construction.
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

public final class FragmentArcadeVideoTrQcPlayBinding implements ViewBinding {
  @NonNull
  private final InterceptableCoordinatorLayout rootView;

  /**
   * Holds the root itself, the same reference that getRoot returns.
   */
  @NonNull
  public final InterceptableCoordinatorLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LayoutArcadeEvaluationFooterBinding layoutArcadeEvaluationFooter;

  @NonNull
  public final LayoutArcadePlayHeaderBinding layoutArcadePlayHeader;

  @NonNull
  public final LayoutArcadeVideoTrQcContentBinding layoutArcadeVideoTrQcContent;

  @NonNull
  public final NestedScrollView scrollview;

  private FragmentArcadeVideoTrQcPlayBinding(@NonNull InterceptableCoordinatorLayout rootView,
      @NonNull InterceptableCoordinatorLayout container, @NonNull LinearLayout content,
      @NonNull LayoutArcadeEvaluationFooterBinding layoutArcadeEvaluationFooter,
      @NonNull LayoutArcadePlayHeaderBinding layoutArcadePlayHeader,
      @NonNull LayoutArcadeVideoTrQcContentBinding layoutArcadeVideoTrQcContent,
      @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.layoutArcadeEvaluationFooter = layoutArcadeEvaluationFooter;
    this.layoutArcadePlayHeader = layoutArcadePlayHeader;
    this.layoutArcadeVideoTrQcContent = layoutArcadeVideoTrQcContent;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public InterceptableCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeVideoTrQcPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeVideoTrQcPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root. attachToParent may be true only
    // with a non-null parent, since addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_arcade_video_tr_qc_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeVideoTrQcPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id, so when a lookup finds nothing the break leaves id
    // pointing at that view for the message below. The evaluation footer is checked before the
    // header and content.
    missingId: {
      // Throws ClassCastException before any lookup when the root is some other view type.
      InterceptableCoordinatorLayout container = (InterceptableCoordinatorLayout) rootView;

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_arcade_evaluation_footer;
      View layoutArcadeEvaluationFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeEvaluationFooter == null) {
        break missingId;
      }
      LayoutArcadeEvaluationFooterBinding binding_layoutArcadeEvaluationFooter = LayoutArcadeEvaluationFooterBinding.bind(layoutArcadeEvaluationFooter);

      id = R.id.layout_arcade_play_header;
      View layoutArcadePlayHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadePlayHeader == null) {
        break missingId;
      }
      LayoutArcadePlayHeaderBinding binding_layoutArcadePlayHeader = LayoutArcadePlayHeaderBinding.bind(layoutArcadePlayHeader);

      id = R.id.layout_arcade_video_tr_qc_content;
      View layoutArcadeVideoTrQcContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeVideoTrQcContent == null) {
        break missingId;
      }
      // Built only once the content view was found, like the two sub-bindings before it.
      LayoutArcadeVideoTrQcContentBinding binding_layoutArcadeVideoTrQcContent = LayoutArcadeVideoTrQcContentBinding.bind(layoutArcadeVideoTrQcContent);

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      return new FragmentArcadeVideoTrQcPlayBinding((InterceptableCoordinatorLayout) rootView,
          container, content, binding_layoutArcadeEvaluationFooter, binding_layoutArcadePlayHeader,
          binding_layoutArcadeVideoTrQcContent, scrollview);
    }
    // Gives the full package:id/name text, for example
    // <package>:id/layout_arcade_evaluation_footer if that was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
