/*
 * View binding for the fragment_webview layout, exposing its CoordinatorLayout root and typed
 * references to a completion TextView inside a MaterialCardView, a ProgressBar, a Toolbar and a
 * WebView. inflate loads the layout and delegates to bind. bind checks the five children in a
 * fixed order and stops at the first one missing, so a returned binding has every field set.
 */
package com.torberex.presentation.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.webview.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentWebviewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final TextView btnComplete;

  public final MaterialCardView cvComplete;

  public final ProgressBar pbLoading;

  public final Toolbar toolbar;

  public final WebView webview;

  private FragmentWebviewBinding(CoordinatorLayout rootView, TextView btnComplete,
      MaterialCardView cvComplete, ProgressBar pbLoading,
      Toolbar toolbar, WebView webview) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.cvComplete = cvComplete;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentWebviewBinding inflate(LayoutInflater inflater) {
    // Produces a detached view: parent is null, so the addView branch below never runs.
    return inflate(inflater, null, false);
  }

  public static FragmentWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, so bind
    // searches the right tree; attaching happens manually afterwards.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWebviewBinding bind(View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // Lookups run in the order btn_complete, cv_complete, pb_loading, toolbar, webview; each miss
    // jumps straight past the return to the exception.
    missingId: {
      id = R.id.btn_complete;
      // Only the TextView type is asked for here, so any TextView subclass under that id satisfies
      // the lookup.
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.cv_complete;
      MaterialCardView cvComplete = ViewBindings.findChildViewById(rootView, id);
      if (cvComplete == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentWebviewBinding((CoordinatorLayout) rootView, btnComplete, cvComplete,
          pbLoading, toolbar, webview);
    }
    // Example: if btn_complete is found but cv_complete is not, the block exits with id =
    // R.id.cv_complete, the three later lookups never run, and the message reports the resource
    // name ending in id/cv_complete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
