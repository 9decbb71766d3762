/*
 * Binds the language test layout to typed view references, through the same inflate-then-bind path
 * as the other bindings in this package. Unlike them, the container field is not looked up: it is
 * the root view itself, cast to CoordinatorLayout. bind checks the other fourteen children in
 * order, including two ConstraintLayout Group helpers and two custom views from the mypage util
 * package. The first missing ID ends the lookup with a NullPointerException naming that ID.
 */
package com.torberex.presentation.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.mypage.R;
import com.torberex.presentation.mypage.util.TestAnswerItemView;
import com.torberex.presentation.mypage.util.TestStatusView;

/**
 * Holds fifteen public views plus the private root; container and rootView refer to the same
 * object.
 */
public final class FragmentLanguageTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final NestedScrollView containerTest;

  /**
   * Both dividers are held as plain View, unlike the level-selector binding, which wraps its
   * dividers in SeparatorBinding.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references;
   * which views those are is set in the layout, not here.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupTest;

  @NonNull
  public final TestAnswerItemView layoutAnswer;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final TestStatusView layoutStatus;

  @NonNull
  public final ConstraintLayout layoutTestContent;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTestCount;

  /**
   * Private, so every instance comes from bind with all arguments already checked for null.
   */
  private FragmentLanguageTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnSubmit, @NonNull CoordinatorLayout container,
      @NonNull NestedScrollView containerTest, @NonNull View divider1, @NonNull View divider2,
      @NonNull Group groupLoading, @NonNull Group groupTest, @NonNull TestAnswerItemView layoutAnswer,
      @NonNull LinearLayout layoutLoading, @NonNull TestStatusView layoutStatus,
      @NonNull ConstraintLayout layoutTestContent, @NonNull TorberexProgress pbLoading,
      @NonNull Toolbar toolbar, @NonNull TextView tvQuestion, @NonNull TextView tvTestCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.containerTest = containerTest;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.groupLoading = groupLoading;
    this.groupTest = groupTest;
    this.layoutAnswer = layoutAnswer;
    this.layoutLoading = layoutLoading;
    this.layoutStatus = layoutStatus;
    this.layoutTestContent = layoutTestContent;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvQuestion = tvQuestion;
    this.tvTestCount = tvTestCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params; the caller adds getRoot
    // where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the value handed to bind is the layout root even when the
    // caller asked for attaching.
    View root = inflater.inflate(R.layout.fragment_language_test, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageTestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // container is the root view itself rather than a looked-up child, so it cannot be missing;
      // a non-CoordinatorLayout root throws ClassCastException here, after btn_submit passed and
      // before container_test is tried.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.container_test;
      NestedScrollView containerTest = ViewBindings.findChildViewById(rootView, id);
      if (containerTest == null) {
        break missingId;
      }

      // The IDs are divider1 and divider2, without the underscore used in the level-selector
      // layout's divider_1.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.group_test;
      Group groupTest = ViewBindings.findChildViewById(rootView, id);
      if (groupTest == null) {
        break missingId;
      }

      id = R.id.layout_answer;
      TestAnswerItemView layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_status;
      TestStatusView layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_test_content;
      ConstraintLayout layoutTestContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTestContent == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_test_count;
      TextView tvTestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCount == null) {
        break missingId;
      }

      // The root is cast again here and passed as both rootView and container, so getRoot and the
      // container field return the same instance.
      return new FragmentLanguageTestBinding((CoordinatorLayout) rootView, btnSubmit, container,
          containerTest, divider1, divider2, groupLoading, groupTest, layoutAnswer, layoutLoading,
          layoutStatus, layoutTestContent, pbLoading, toolbar, tvQuestion, tvTestCount);
    }
    // Only a break reaches this line, and id then holds the failed lookup: a missing tv_question,
    // for example, is named in the message and tv_test_count is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
