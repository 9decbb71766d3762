/*
 * Gives typed access to the views of the fragment_arcade_video_dic_qc_play layout. These are a
 * coordinator root, a LinearLayout, a NestedScrollView and four included sub-layouts, among them
 * an evaluation footer and a QC text block, each held as its own binding. inflate builds the view
 * tree and delegates to bind. bind looks up every required child by id in a fixed order and either
 * returns a fully populated instance or throws, naming the first absent id. Fields are final and
 * assigned once, so the object does not change after bind.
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

public final class FragmentArcadeVideoDicQcPlayBinding implements ViewBinding {
  @NonNull
  private final InterceptableCoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final InterceptableCoordinatorLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LayoutArcadeEvaluationFooterBinding layoutArcadeEvaluationFooter;

  @NonNull
  public final LayoutArcadePlayHeaderBinding layoutArcadePlayHeader;

  /**
   * Named after its id, layout_content, rather than after its binding type; bind fills it from
   * that child.
   */
  @NonNull
  public final LayoutArcadeVideoDicQcContentBinding layoutContent;

  @NonNull
  public final LayoutArcadeVideoDicQcTextBinding layoutQcText;

  @NonNull
  public final NestedScrollView scrollview;

  private FragmentArcadeVideoDicQcPlayBinding(@NonNull InterceptableCoordinatorLayout rootView,
      @NonNull InterceptableCoordinatorLayout container, @NonNull LinearLayout content,
      @NonNull LayoutArcadeEvaluationFooterBinding layoutArcadeEvaluationFooter,
      @NonNull LayoutArcadePlayHeaderBinding layoutArcadePlayHeader,
      @NonNull LayoutArcadeVideoDicQcContentBinding layoutContent,
      @NonNull LayoutArcadeVideoDicQcTextBinding layoutQcText, @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.layoutArcadeEvaluationFooter = layoutArcadeEvaluationFooter;
    this.layoutArcadePlayHeader = layoutArcadePlayHeader;
    this.layoutContent = layoutContent;
    this.layoutQcText = layoutQcText;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public InterceptableCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeVideoDicQcPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeVideoDicQcPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself rather than the parent. Attaching
    // happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_arcade_video_dic_qc_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeVideoDicQcPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id of the lookup in progress, so leaving this block early tells the code after
    // it which view was missing. The first absent view in the order below is the one reported.
    missingId: {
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

      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      LayoutArcadeVideoDicQcContentBinding binding_layoutContent = LayoutArcadeVideoDicQcContentBinding.bind(layoutContent);

      // The QC text block is the last included layout checked, so its absence is reported only
      // when every earlier lookup succeeded.
      id = R.id.layout_qc_text;
      View layoutQcText = ViewBindings.findChildViewById(rootView, id);
      if (layoutQcText == null) {
        break missingId;
      }
      LayoutArcadeVideoDicQcTextBinding binding_layoutQcText = LayoutArcadeVideoDicQcTextBinding.bind(layoutQcText);

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      return new FragmentArcadeVideoDicQcPlayBinding((InterceptableCoordinatorLayout) rootView,
          container, content, binding_layoutArcadeEvaluationFooter, binding_layoutArcadePlayHeader,
          binding_layoutContent, binding_layoutQcText, scrollview);
    }
    // Turns the stored id into a package:id/name string for the NullPointerException message, for
    // example one ending in id/layout_qc_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
