/*
 * Gives typed access to the rotate button, the BoxingImageView, the toolbar and the
 * CoordinatorLayout root of the fragment_arcade_image_viewer layout. inflate builds the tree,
 * attaches it to a parent by addView when asked, and passes it to bind. bind resolves the three
 * children by id in order and throws, naming the first one missing.
 */
package com.torberex.presentation.arcade.databinding;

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

import com.torberex.presentation.arcade.R;
import com.torberex.presentation.common.widget.boxingimageview.BoxingImageView;

public final class FragmentArcadeImageViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnRotate;

  /**
   * The same object as the private rootView and getRoot(); bind takes it from the root instead of
   * looking it up by id.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final BoxingImageView ivViewer;

  @NonNull
  public final Toolbar toolbar;

  private FragmentArcadeImageViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnRotate, @NonNull CoordinatorLayout container,
      @NonNull BoxingImageView ivViewer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnRotate = btnRotate;
    this.container = container;
    this.ivViewer = ivViewer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_arcade_image_viewer, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeImageViewerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.btn_rotate;
      TextView btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      // The root itself is cast and used as container, because findChildViewById searches only
      // below the root. A root that is not a CoordinatorLayout fails here with ClassCastException,
      // before iv_viewer is checked.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.iv_viewer;
      BoxingImageView ivViewer = ViewBindings.findChildViewById(rootView, id);
      if (ivViewer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentArcadeImageViewerBinding((CoordinatorLayout) rootView, btnRotate,
          container, ivViewer, toolbar);
    }
    // Turns the id left by the break into its resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
