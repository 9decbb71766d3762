/*
 * Binds the fragment_translate_home layout's views to fields, and holds the included timeline
 * layout as its own binding. Inflate creates the tree unattached, adds it to the parent on request
 * and hands the root to bind. Bind resolves each required child by id in a fixed order. It then
 * either builds the instance through the private constructor or throws an exception naming the
 * first absent id.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.ColoredSwipeRefreshLayout;
import com.torberex.presentation.translate.R;

public final class FragmentTranslateHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnAudio;

  @NonNull
  public final ImageButton btnCamera;

  @NonNull
  public final CoordinatorLayout container;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutFloating;

  /**
   * A nested binding rather than a view. Its getRoot is the included view found under
   * R.id.layout_translate_timeline.
   */
  @NonNull
  public final LayoutTranslateTimelineBinding layoutTranslateTimeline;

  @NonNull
  public final ColoredSwipeRefreshLayout refresh;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTranslateHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnAudio, @NonNull ImageButton btnCamera,
      @NonNull CoordinatorLayout container, @NonNull View divider,
      @NonNull LinearLayout layoutFloating,
      @NonNull LayoutTranslateTimelineBinding layoutTranslateTimeline,
      @NonNull ColoredSwipeRefreshLayout refresh, @NonNull NestedScrollView svContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnCamera = btnCamera;
    this.container = container;
    this.divider = divider;
    this.layoutFloating = layoutFloating;
    this.layoutTranslateTimeline = layoutTranslateTimeline;
    this.refresh = refresh;
    this.svContent = svContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back and reaches bind.
    // Attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_translate_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslateHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_audio;
      ImageButton btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      ImageButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      // The container is the root itself, since findChildViewById never matches the root. This
      // cast sits after the two button lookups. If a button is missing, the missing-view exception
      // is raised before a wrong root type could cause a ClassCastException.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_floating;
      LinearLayout layoutFloating = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloating == null) {
        break missingId;
      }

      id = R.id.layout_translate_timeline;
      View layoutTranslateTimeline = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslateTimeline == null) {
        break missingId;
      }
      // Delegates to the included layout's binding class, which resolves that layout's own
      // children.
      LayoutTranslateTimelineBinding binding_layoutTranslateTimeline = LayoutTranslateTimelineBinding.bind(layoutTranslateTimeline);

      id = R.id.refresh;
      ColoredSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and container.
      return new FragmentTranslateHomeBinding((CoordinatorLayout) rootView, btnAudio, btnCamera,
          container, divider, layoutFloating, binding_layoutTranslateTimeline, refresh, svContent,
          toolbar);
    }
    // Reached only through a break. For example, with no sv_content child, id is R.id.sv_content
    // and the message ends in id/sv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
