/*
 * Binds the fragment_participate_intro layout under a CoordinatorLayout root to seventeen typed
 * fields: nine TextViews, three RecyclerViews, two LinearLayouts, a NestedScrollView, a Toolbar
 * and an ImageView. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up every child by id, in the same order as the fields are declared, and builds the binding only
 * if each one exists. At the first missing id it stops and throws with that id's resource name.
 * All fields are final and set once, so one binding always describes the same inflated view tree.
 */
package com.torberex.presentation.participate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.participate.R;

/**
 * @see com.torberex.presentation.participate.R.layout#fragment_participate_intro
 */
@SuppressWarnings("all")
public final class FragmentParticipateIntroBinding implements ViewBinding {
  /**
   * The CoordinatorLayout that bind received; getRoot returns it so the caller can place it in the
   * view hierarchy.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView btnParticipate;

  @NonNull
  public final LinearLayout callout;

  @NonNull
  public final ImageView ivIllust;

  @NonNull
  public final LinearLayout layoutReview;

  @NonNull
  public final RecyclerView rvQna;

  @NonNull
  public final RecyclerView rvReview;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBigDescription;

  @NonNull
  public final TextView tvCalloutDescription;

  @NonNull
  public final TextView tvPointStepTitle;

  @NonNull
  public final TextView tvQnaTitle;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvSmallDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are matched by position, and many share the type TextView or RecyclerView, so a
   * swapped argument in bind would still compile but put a view in the wrong field.
   */
  private FragmentParticipateIntroBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnMore, @NonNull TextView btnParticipate, @NonNull LinearLayout callout,
      @NonNull ImageView ivIllust, @NonNull LinearLayout layoutReview, @NonNull RecyclerView rvQna,
      @NonNull RecyclerView rvReview, @NonNull RecyclerView rvStep,
      @NonNull NestedScrollView scrollview, @NonNull Toolbar toolbar,
      @NonNull TextView tvBigDescription, @NonNull TextView tvCalloutDescription,
      @NonNull TextView tvPointStepTitle, @NonNull TextView tvQnaTitle,
      @NonNull TextView tvReviewTitle, @NonNull TextView tvSmallDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnParticipate = btnParticipate;
    this.callout = callout;
    this.ivIllust = ivIllust;
    this.layoutReview = layoutReview;
    this.rvQna = rvQna;
    this.rvReview = rvReview;
    this.rvStep = rvStep;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvBigDescription = tvBigDescription;
    this.tvCalloutDescription = tvCalloutDescription;
    this.tvPointStepTitle = tvPointStepTitle;
    this.tvQnaTitle = tvQnaTitle;
    this.tvReviewTitle = tvReviewTitle;
    this.tvSmallDescription = tvSmallDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root is neither given parent layout params nor
   * attached.
   */
  @NonNull
  public static FragmentParticipateIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipateIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind requires, while a
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_participate_intro, parent, false);
    // When true, parent must be non-null; the view is added after inflation so that bind still
    // receives the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipateIntroBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so that, after a break, the throw below names the view that was
    // absent.
    int id;
    // Each step sets id, looks the view up below rootView and breaks on null; for example, with
    // rv_review missing, the six lookups from btn_more through rv_qna succeed, the block exits
    // with id equal to R.id.rv_review, and the ten later lookups never run.
    missingId: {
      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_participate;
      TextView btnParticipate = ViewBindings.findChildViewById(rootView, id);
      if (btnParticipate == null) {
        break missingId;
      }

      id = R.id.callout;
      LinearLayout callout = ViewBindings.findChildViewById(rootView, id);
      if (callout == null) {
        break missingId;
      }

      id = R.id.iv_illust;
      ImageView ivIllust = ViewBindings.findChildViewById(rootView, id);
      if (ivIllust == null) {
        break missingId;
      }

      id = R.id.layout_review;
      LinearLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.rv_qna;
      RecyclerView rvQna = ViewBindings.findChildViewById(rootView, id);
      if (rvQna == null) {
        break missingId;
      }

      id = R.id.rv_review;
      RecyclerView rvReview = ViewBindings.findChildViewById(rootView, id);
      if (rvReview == null) {
        break missingId;
      }

      id = R.id.rv_step;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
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

      id = R.id.tv_big_description;
      TextView tvBigDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBigDescription == null) {
        break missingId;
      }

      id = R.id.tv_callout_description;
      TextView tvCalloutDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCalloutDescription == null) {
        break missingId;
      }

      id = R.id.tv_point_step_title;
      TextView tvPointStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_qna_title;
      TextView tvQnaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQnaTitle == null) {
        break missingId;
      }

      id = R.id.tv_review_title;
      TextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_small_description;
      TextView tvSmallDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast to CoordinatorLayout
      // throws ClassCastException if the layout's root is of another type.
      return new FragmentParticipateIntroBinding((CoordinatorLayout) rootView, btnMore,
          btnParticipate, callout, ivIllust, layoutReview, rvQna, rvReview, rvStep, scrollview,
          toolbar, tvBigDescription, tvCalloutDescription, tvPointStepTitle, tvQnaTitle,
          tvReviewTitle, tvSmallDescription, tvTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the id
    // without its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
