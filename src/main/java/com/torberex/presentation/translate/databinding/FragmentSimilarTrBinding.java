/*
 * Gives typed access to the views of the similar-translation fragment layout: a toolbar in an app
 * bar, a list, a progress indicator and an included request layout. Both inflate overloads end in
 * bind, and bind can also take a root inflated elsewhere. bind looks up each required child by id
 * in a fixed order, wraps the include in its own binding, and throws with the resource name of the
 * first child it cannot find.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.databinding.LayoutCrowdRequestBinding;
import com.torberex.presentation.translate.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentSimilarTrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds a nested binding, not a raw view: bind wraps the included layout's root with
   * LayoutCrowdRequestBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final LayoutCrowdRequestBinding layoutRequest;

  @NonNull
  public final TorberexProgress progressBar;

  @NonNull
  public final RecyclerView rvSimilarTranslation;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSimilarTrBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LayoutCrowdRequestBinding layoutRequest,
      @NonNull TorberexProgress progressBar, @NonNull RecyclerView rvSimilarTranslation,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutRequest = layoutRequest;
    this.progressBar = progressBar;
    this.rvSimilarTranslation = rvSimilarTranslation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimilarTrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimilarTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and a non-null parent only supplies layout params.
    // Attaching is done below, so bind sees the same root either way; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_similar_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimilarTrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view, and
    // the first absent view in this order is the one reported. Example: with appbar and
    // layout_request present but no progressBar, id still holds R.id.progressBar when the break
    // runs.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.layout_request;
      View layoutRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequest == null) {
        break missingId;
      }
      LayoutCrowdRequestBinding binding_layoutRequest = LayoutCrowdRequestBinding.bind(layoutRequest);

      id = R.id.progressBar;
      TorberexProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_similar_translation;
      RecyclerView rvSimilarTranslation = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilarTranslation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSimilarTrBinding((ConstraintLayout) rootView, appbar, binding_layoutRequest,
          progressBar, rvSimilarTranslation, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
