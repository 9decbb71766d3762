/*
 * Wraps the fragment_crowd_statistics layout in typed final fields. The proofread and translate
 * sections each get a card, a linear layout, a title text and a list. There is also an empty-state
 * group with image, text and guideline, plus a loading indicator, scroll view and network error
 * view. inflate builds the tree and hands it to bind, which finds fifteen children by id in a
 * fixed order. bind calls the private constructor only if every one is found, so no field is ever
 * null. The root is cast to ConstraintLayout and stored twice, as rootView and container.
 */
package com.torberex.presentation.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.mypage.R;

public final class FragmentCrowdStatisticsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; the same object is also stored in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the cast root here, so container and getRoot refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvProofread;

  @NonNull
  public final CardView cvTranslate;

  /**
   * Guideline is a ConstraintLayout helper view. It is still found like any other child, so the
   * layout must keep the gl_empty id on it or bind throws.
   */
  @NonNull
  public final Guideline glEmpty;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * A nested ConstraintLayout found by the layout_empty id, distinct from the root that container
   * holds.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutProofread;

  @NonNull
  public final LinearLayout layoutTranslate;

  @NonNull
  public final TorberexProgress pbLoading;

  /**
   * rvProofread and rvTranslate share a type, so swapping their order in a constructor call would
   * compile yet bind each list to the other section.
   */
  @NonNull
  public final RecyclerView rvProofread;

  @NonNull
  public final RecyclerView rvTranslate;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvProofread;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  /**
   * Private so that only bind creates instances, after all fifteen lookups succeed.
   */
  private FragmentCrowdStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView cvProofread,
      @NonNull CardView cvTranslate, @NonNull Guideline glEmpty, @NonNull ImageView ivEmpty,
      @NonNull ConstraintLayout layoutEmpty, @NonNull LinearLayout layoutProofread,
      @NonNull LinearLayout layoutTranslate, @NonNull TorberexProgress pbLoading,
      @NonNull RecyclerView rvProofread, @NonNull RecyclerView rvTranslate,
      @NonNull NestedScrollView scrollview, @NonNull TextView tvEmpty,
      @NonNull TextView tvProofread, @NonNull TextView tvTranslate,
      @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.container = container;
    this.cvProofread = cvProofread;
    this.cvTranslate = cvTranslate;
    this.glEmpty = glEmpty;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutProofread = layoutProofread;
    this.layoutTranslate = layoutTranslate;
    this.pbLoading = pbLoading;
    this.rvProofread = rvProofread;
    this.rvTranslate = rvTranslate;
    this.scrollview = scrollview;
    this.tvEmpty = tvEmpty;
    this.tvProofread = tvProofread;
    this.tvTranslate = tvTranslate;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrowdStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached, and the caller decides where to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrowdStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the layout params. Attaching
    // happens only in the addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_crowd_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a fully populated binding or throws, so callers never get a partially
    // bound object.
    return bind(root);
  }

  @NonNull
  public static FragmentCrowdStatisticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // if every child exists.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Children are checked in this order and only the first absent one is reported: if
      // cv_translate and tv_empty are both missing, the message names cv_translate.
      id = R.id.cv_proofread;
      // The found view is cast to CardView by assignment, so a different view class under
      // cv_proofread throws ClassCastException instead of breaking out.
      CardView cvProofread = ViewBindings.findChildViewById(rootView, id);
      if (cvProofread == null) {
        break missingId;
      }

      id = R.id.cv_translate;
      CardView cvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (cvTranslate == null) {
        break missingId;
      }

      id = R.id.gl_empty;
      Guideline glEmpty = ViewBindings.findChildViewById(rootView, id);
      if (glEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_proofread;
      LinearLayout layoutProofread = ViewBindings.findChildViewById(rootView, id);
      if (layoutProofread == null) {
        break missingId;
      }

      id = R.id.layout_translate;
      LinearLayout layoutTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslate == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_proofread;
      RecyclerView rvProofread = ViewBindings.findChildViewById(rootView, id);
      if (rvProofread == null) {
        break missingId;
      }

      id = R.id.rv_translate;
      RecyclerView rvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (rvTranslate == null) {
        break missingId;
      }

      // The search runs against this rootView only, so another layout using a scrollview id has no
      // effect here.
      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_proofread;
      TextView tvProofread = ViewBindings.findChildViewById(rootView, id);
      if (tvProofread == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. rootView and container are the
      // same object, but adjacent same-typed pairs such as tvProofread and tvTranslate would
      // silently swap if reordered.
      return new FragmentCrowdStatisticsBinding((ConstraintLayout) rootView, container, cvProofread,
          cvTranslate, glEmpty, ivEmpty, layoutEmpty, layoutProofread, layoutTranslate, pbLoading,
          rvProofread, rvTranslate, scrollview, tvEmpty, tvProofread, tvTranslate,
          viewNetworkError);
    }
    // Reached only through a break, with id holding the failed lookup's id; getResourceName turns
    // it into a name such as package:id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, which keeps bind's @NonNull result true on
    // every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
