/*
 * Binds the edit-introduction fragment layout. inflate creates the view tree and then calls bind,
 * which finds the save button, the self-introduction input, the progress view, the toolbar and the
 * network error view, and stores them with the CoordinatorLayout root in final fields. A lookup
 * that comes back null ends the search and throws a NullPointerException that names that view's
 * resource ID. Callers reach the tree only through this holder, because the constructor is private
 * and bind is the only place it is called.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.profile.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditIntroductionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnSave;

  /**
   * Holds the same object as the root view, cast to CoordinatorLayout, rather than a separately
   * looked-up child.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextInputLayout inputSelfIntroduction;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  private FragmentEditIntroductionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnSave, @NonNull CoordinatorLayout container,
      @NonNull TextInputLayout inputSelfIntroduction, @NonNull TorberexProgress pbLoading,
      @NonNull Toolbar toolbar, @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.container = container;
    this.inputSelfIntroduction = inputSelfIntroduction;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while still passing the parent gives the root layout
    // params that fit that parent. The manual addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, starting with btn_save, and whichever one fails first
    // decides the ID that ends up in the exception message.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The root is cast only after btn_save is found. So a non-CoordinatorLayout root that also
      // lacks the save button reports the missing button rather than throwing ClassCastException.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.input_self_introduction;
      TextInputLayout inputSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (inputSelfIntroduction == null) {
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

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and container always point to the
      // same view.
      return new FragmentEditIntroductionBinding((CoordinatorLayout) rootView, btnSave, container,
          inputSelfIntroduction, pbLoading, toolbar, viewNetworkError);
    }
    // id still holds the last ID assigned before the break, and getResourceName expands it into a
    // readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
