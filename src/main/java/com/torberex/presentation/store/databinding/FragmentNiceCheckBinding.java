/*
 * Binds the nice-check layout into one holder whose fields are set once in the private
 * constructor: a CoordinatorLayout root with a ProgressBar, a Toolbar and a WebView. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up the three children in a
 * fixed order and returns the holder only when all of them are found, otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.torberex.presentation.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.store.R;

/**
 * A view binding class for the layout R.layout.fragment_nice_check.
 */
public final class FragmentNiceCheckBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ProgressBar pbLoading;

  public final Toolbar toolbar;

  public final WebView webview;

  private FragmentNiceCheckBinding(CoordinatorLayout rootView,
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

  public static FragmentNiceCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNiceCheckBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, though the parent still supplies layout params.
    // Because attaching is done by the addView call, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nice_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNiceCheckBinding bind(View rootView) {
    int id;
    // Lookups run pb_loading, then toolbar, then webview, and the first null breaks out with id
    // left at that view. Only the first missing view is reported: a layout lacking both toolbar
    // and webview reports toolbar.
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

      // The root is cast without a check, so a root that is not a CoordinatorLayout fails here
      // with a ClassCastException.
      return new FragmentNiceCheckBinding((CoordinatorLayout) rootView, pbLoading, toolbar,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
