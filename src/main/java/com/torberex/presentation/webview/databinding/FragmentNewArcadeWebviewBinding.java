/*
 * View binding for the fragment_new_arcade_webview layout, exposing its CoordinatorLayout root and
 * typed references to the loading ProgressBar, Toolbar and WebView. Both inflate overloads end in
 * bind. bind looks up each child by id and either returns a complete binding or throws, so a
 * binding never holds a null view.
 */
package com.torberex.presentation.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.webview.R;

public final class FragmentNewArcadeWebviewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ProgressBar pbLoading;

  public final Toolbar toolbar;

  public final WebView webview;

  private FragmentNewArcadeWebviewBinding(CoordinatorLayout rootView,
      ProgressBar pbLoading, Toolbar toolbar, WebView webview) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentNewArcadeWebviewBinding inflate(LayoutInflater inflater) {
    // With parent null and attachToParent false, the addView branch is never reached.
    return inflate(inflater, null, false);
  }

  public static FragmentNewArcadeWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs; passing
    // parent still gives the root layout params fitted to that parent.
    View root = inflater.inflate(R.layout.fragment_new_arcade_webview, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewArcadeWebviewBinding bind(View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // Any failed lookup breaks out of this block to the exception below; the return is reached
    // only when all three views exist.
    missingId: {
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

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new FragmentNewArcadeWebviewBinding((CoordinatorLayout) rootView, pbLoading, toolbar,
          webview);
    }
    // Example: if pb_loading exists but toolbar does not, the block exits with id = R.id.toolbar,
    // the webview lookup never runs, and the message ends with the resource name ending in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
