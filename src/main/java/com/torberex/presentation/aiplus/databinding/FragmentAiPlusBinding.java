/*
 * Binds the fragment_ai_plus layout, whose ConstraintLayout root holds a loading ProgressBar and a
 * WebView. inflate creates the views and hands the root to bind, which looks up each required
 * child by ID and throws a NullPointerException naming the first one that is absent.
 */
package com.torberex.presentation.aiplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.aiplus.R;

public final class FragmentAiPlusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final WebView webview;

  private FragmentAiPlusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ProgressBar pbLoading,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.container = container;
    this.pbLoading = pbLoading;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPlusBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a different root type fails here with
    // ClassCastException; container is this same root object.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves the ID of the first missing view: if
    // pb_loading exists but webview does not, the message names webview.
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentAiPlusBinding((ConstraintLayout) rootView, container, pbLoading, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
