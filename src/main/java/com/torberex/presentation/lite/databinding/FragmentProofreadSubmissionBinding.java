/*
 * Ties the views of fragment_proofread_submission to typed fields, among them an EditText, a
 * SwitchMaterial, a RecyclerView inside a NestedScrollView, and two TextView buttons. inflate
 * builds the layout and passes its root to bind. bind fetches thirteen children by id in a fixed
 * order, stops at the first one absent, and passes the rest with the root to the private
 * constructor. container is not looked up: it is the root itself cast to CoordinatorLayout, so the
 * container field and getRoot() return the same object.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentProofreadSubmissionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A Barrier takes part in ConstraintLayout positioning and draws nothing, yet bind still
   * requires it, so a layout without br_bottom makes binding fail.
   */
  @NonNull
  public final Barrier brBottom;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The same object as rootView, under a second name.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutMemo;

  @NonNull
  public final LinearLayout layoutOrigin;

  @NonNull
  public final NestedScrollView layoutScroll;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final SwitchMaterial swCompletion;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMemoDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentProofreadSubmissionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier brBottom, @NonNull TextView btnDone, @NonNull TextView btnSubmit,
      @NonNull CoordinatorLayout container, @NonNull EditText etMemo,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutMemo,
      @NonNull LinearLayout layoutOrigin, @NonNull NestedScrollView layoutScroll,
      @NonNull RecyclerView rvItem, @NonNull SwitchMaterial swCompletion,
      @NonNull Toolbar toolbar, @NonNull TextView tvMemoDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.brBottom = brBottom;
    this.btnDone = btnDone;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.etMemo = etMemo;
    this.layoutHeader = layoutHeader;
    this.layoutMemo = layoutMemo;
    this.layoutOrigin = layoutOrigin;
    this.layoutScroll = layoutScroll;
    this.rvItem = rvItem;
    this.swCompletion = swCompletion;
    this.toolbar = toolbar;
    this.tvMemoDescription = tvMemoDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProofreadSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProofreadSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's layout params to parent without
    // attaching it; addView below does the attaching. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_proofread_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProofreadSubmissionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.br_bottom;
      Barrier brBottom = ViewBindings.findChildViewById(rootView, id);
      if (brBottom == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // container is the root cast, not a child lookup, so it can never be missing and leaves id
      // untouched. A root of another type throws ClassCastException here, before the lookups that
      // follow.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.et_memo;
      EditText etMemo = ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_memo;
      LinearLayout layoutMemo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemo == null) {
        break missingId;
      }

      id = R.id.layout_origin;
      LinearLayout layoutOrigin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrigin == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.sw_completion;
      SwitchMaterial swCompletion = ViewBindings.findChildViewById(rootView, id);
      if (swCompletion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_memo_description;
      TextView tvMemoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView and yields the same instance as container.
      return new FragmentProofreadSubmissionBinding((CoordinatorLayout) rootView, brBottom, btnDone,
          btnSubmit, container, etMemo, layoutHeader, layoutMemo, layoutOrigin, layoutScroll,
          rvItem, swCompletion, toolbar, tvMemoDescription, tvTitle);
    }
    // id still holds the lookup that failed. If both et_memo and tv_title are missing, the message
    // names et_memo, because the search broke off there first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
