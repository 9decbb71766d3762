/*
 * Holds typed references to the views of the fragment_other_mt layout, including a nested binding
 * for an included crowd-request layout. inflate creates the layout, optionally attaches it, and
 * calls bind. bind checks 14 ids in order, takes container straight from the root, and hands the
 * included view to LayoutCrowdRequestBinding.bind. The result is either a full binding or a
 * NullPointerException naming the first missing id.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.databinding.LayoutCrowdRequestBinding;
import com.torberex.presentation.translate.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentOtherMtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The same object as rootView, because bind assigns the root to both container and rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivInputCopy;

  @NonNull
  public final ImageView ivInputTts;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final ConstraintLayout layoutInputHeader;

  /**
   * A nested binding rather than a view; its root is the view found under the layout_request id,
   * and its own views are reached through it.
   */
  @NonNull
  public final LayoutCrowdRequestBinding layoutRequest;

  @NonNull
  public final TorberexProgress progressBar;

  @NonNull
  public final RecyclerView rvOtherMtResult;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvInputRomanize;

  @NonNull
  public final TextView tvInputTitle;

  /**
   * Private so that instances come only from bind, where each argument has already been checked
   * for null.
   */
  private FragmentOtherMtBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout container, @NonNull ImageView ivInputCopy,
      @NonNull ImageView ivInputTts, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutInput, @NonNull ConstraintLayout layoutInputHeader,
      @NonNull LayoutCrowdRequestBinding layoutRequest, @NonNull TorberexProgress progressBar,
      @NonNull RecyclerView rvOtherMtResult, @NonNull NestedScrollView scrollview,
      @NonNull Toolbar toolbar, @NonNull TextView tvInput, @NonNull TextView tvInputRomanize,
      @NonNull TextView tvInputTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.ivInputCopy = ivInputCopy;
    this.ivInputTts = ivInputTts;
    this.layoutContent = layoutContent;
    this.layoutInput = layoutInput;
    this.layoutInputHeader = layoutInputHeader;
    this.layoutRequest = layoutRequest;
    this.progressBar = progressBar;
    this.rvOtherMtResult = rvOtherMtResult;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvInput = tvInput;
    this.tvInputRomanize = tvInputRomanize;
    this.tvInputTitle = tvInputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherMtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentOtherMtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root instead of the parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_other_mt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherMtBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Only the first missing id is reported: if appbar and tv_input are both absent, the message
    // names appbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // No lookup is needed because container is the root itself; the cast fails with
      // ClassCastException at this point if the layout's root is not a ConstraintLayout, before
      // later ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_input_copy;
      ImageView ivInputCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivInputCopy == null) {
        break missingId;
      }

      id = R.id.iv_input_tts;
      ImageView ivInputTts = ViewBindings.findChildViewById(rootView, id);
      if (ivInputTts == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_input_header;
      ConstraintLayout layoutInputHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputHeader == null) {
        break missingId;
      }

      id = R.id.layout_request;
      // Typed as a plain View because the nested binding, not this one, checks what the included
      // layout contains.
      View layoutRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequest == null) {
        break missingId;
      }
      // Runs the included layout's own lookups; any exception it throws propagates from here, so
      // ids after layout_request are not checked in that case.
      LayoutCrowdRequestBinding binding_layoutRequest = LayoutCrowdRequestBinding.bind(layoutRequest);

      // The id is progressBar in camel case, unlike the snake_case ids around it, so it must match
      // that spelling in the layout.
      id = R.id.progressBar;
      TorberexProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_other_mt_result;
      RecyclerView rvOtherMtResult = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherMtResult == null) {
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

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_input_romanize;
      TextView tvInputRomanize = ViewBindings.findChildViewById(rootView, id);
      if (tvInputRomanize == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      TextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already passed as
      // container.
      return new FragmentOtherMtBinding((ConstraintLayout) rootView, appbar, container, ivInputCopy,
          ivInputTts, layoutContent, layoutInput, layoutInputHeader, binding_layoutRequest,
          progressBar, rvOtherMtResult, scrollview, toolbar, tvInput, tvInputRomanize,
          tvInputTitle);
    }
    // Turns the numeric id kept at the break into its resource name so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so that callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
