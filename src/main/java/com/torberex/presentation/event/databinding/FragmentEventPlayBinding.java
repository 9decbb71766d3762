/*
 * Binds the fragment_event_play layout, with its CoordinatorLayout root doubling as the container
 * field. Two included sections are wrapped in their own bindings, LayoutEventControllerBinding and
 * LayoutEventHeaderBinding. inflate builds the tree and hands it to bind, which looks up each
 * child in a fixed order. It builds the instance only if every required view is found, and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package com.torberex.presentation.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.event.R;

public final class FragmentEventPlayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LayoutEventControllerBinding layoutController;

  @NonNull
  public final LayoutEventHeaderBinding layoutHeader;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRecordCount;

  private FragmentEventPlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull LayoutEventControllerBinding layoutController,
      @NonNull LayoutEventHeaderBinding layoutHeader, @NonNull TorberexProgress pbLoading,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView tvContent,
      @NonNull TextView tvRecordCount) {
    this.rootView = rootView;
    this.container = container;
    this.layoutController = layoutController;
    this.layoutHeader = layoutHeader;
    this.pbLoading = pbLoading;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvRecordCount = tvRecordCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done manually below, so the same root reaches bind either way. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_event_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventPlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // The root is reused as container rather than looked up, because findChildViewById searches
      // only descendants. A root that is not a CoordinatorLayout fails with ClassCastException
      // here, before any child lookup.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      // The controller include is checked before the header, so when both are absent,
      // layout_controller is the ID reported.
      id = R.id.layout_controller;
      View layoutController = ViewBindings.findChildViewById(rootView, id);
      if (layoutController == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind call propagates directly and skips the missing-ID
      // message built after the block.
      LayoutEventControllerBinding binding_layoutController = LayoutEventControllerBinding.bind(layoutController);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutEventHeaderBinding binding_layoutHeader = LayoutEventHeaderBinding.bind(layoutHeader);

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // This lookup uses the ID scrollView exactly as spelled, in camel case, unlike the
      // snake_case IDs around it, so the layout must define that same spelling.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_record_count;
      TextView tvRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCount == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root returned by getRoot and once as the
      // public container field, so both always refer to the same view.
      return new FragmentEventPlayBinding((CoordinatorLayout) rootView, container,
          binding_layoutController, binding_layoutHeader, pbLoading, scrollView, toolbar, tvContent,
          tvRecordCount);
    }
    // id still holds the ID whose lookup failed. For example, if every view up to toolbar exists
    // but tv_content does not, the message ends with the name for id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
