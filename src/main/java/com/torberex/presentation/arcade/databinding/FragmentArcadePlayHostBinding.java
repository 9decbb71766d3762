/*
 * Inflates the fragment_arcade_play_host layout, or wraps an already inflated root, and holds
 * typed, final references to its CoordinatorLayout root and to views found inside it. Both inflate
 * overloads end in bind. bind looks up each required view by ID under the root, wraps the included
 * empty-card view in its own binding, and only then calls the private constructor, so an instance
 * exists only when every reference is non-null. A missing view stops binding with a
 * NullPointerException that names that view's resource, and a root that is not a CoordinatorLayout
 * fails at the cast.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.arcade.R;
import com.torberex.presentation.common.databinding.LayoutEmptyCardBinding;
import com.torberex.presentation.common.widget.AnimateCountTextView;

public final class FragmentArcadePlayHostBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; the public container field points at this same
   * object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View blurCover;

  @NonNull
  public final TextView btnGuide;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so it is identical to rootView.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FragmentContainerView contentContainerView;

  @NonNull
  public final ImageView icGuidePoint;

  /**
   * A binding for an included layout rather than a plain view; bind builds it from the view found
   * under layout_empty.
   */
  @NonNull
  public final LayoutEmptyCardBinding layoutEmpty;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final ConstraintLayout pointGuideView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AnimateCountTextView tvPoint;

  @NonNull
  public final TextView tvPointGuideDesc;

  @NonNull
  public final TextView tvPointGuideTitle;

  /**
   * Private, so bind is the only way to create an instance; it stores the references as given and
   * checks none of them itself.
   */
  private FragmentArcadePlayHostBinding(@NonNull CoordinatorLayout rootView, @NonNull View blurCover,
      @NonNull TextView btnGuide, @NonNull CoordinatorLayout container,
      @NonNull FragmentContainerView contentContainerView, @NonNull ImageView icGuidePoint,
      @NonNull LayoutEmptyCardBinding layoutEmpty, @NonNull TorberexProgress pbLoading,
      @NonNull ConstraintLayout pointGuideView, @NonNull Toolbar toolbar,
      @NonNull AnimateCountTextView tvPoint, @NonNull TextView tvPointGuideDesc,
      @NonNull TextView tvPointGuideTitle) {
    this.rootView = rootView;
    this.blurCover = blurCover;
    this.btnGuide = btnGuide;
    this.container = container;
    this.contentContainerView = contentContainerView;
    this.icGuidePoint = icGuidePoint;
    this.layoutEmpty = layoutEmpty;
    this.pbLoading = pbLoading;
    this.pointGuideView = pointGuideView;
    this.toolbar = toolbar;
    this.tvPoint = tvPoint;
    this.tvPointGuideDesc = tvPointGuideDesc;
    this.tvPointGuideTitle = tvPointGuideTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadePlayHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadePlayHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot is
    // false and attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_arcade_play_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout that lacks a required view throws after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentArcadePlayHostBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.blurCover;
      // findChildViewById searches the root's descendants, so each ID must sit on a child view and
      // not on the root itself.
      View blurCover = ViewBindings.findChildViewById(rootView, id);
      if (blurCover == null) {
        break missingId;
      }

      id = R.id.btn_guide;
      TextView btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      // The cast comes after two lookups: if the root is not a CoordinatorLayout and blurCover is
      // also missing, the NullPointerException for blurCover is thrown and the ClassCastException
      // is never reached.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.content_container_view;
      FragmentContainerView contentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerView == null) {
        break missingId;
      }

      id = R.id.ic_guide_point;
      ImageView icGuidePoint = ViewBindings.findChildViewById(rootView, id);
      if (icGuidePoint == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Runs only after layout_empty was found, so the nested binding is never handed null.
      LayoutEmptyCardBinding binding_layoutEmpty = LayoutEmptyCardBinding.bind(layoutEmpty);

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.point_guide_view;
      ConstraintLayout pointGuideView = ViewBindings.findChildViewById(rootView, id);
      if (pointGuideView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_point;
      AnimateCountTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_guide_desc;
      TextView tvPointGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPointGuideDesc == null) {
        break missingId;
      }

      id = R.id.tv_point_guide_title;
      TextView tvPointGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointGuideTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast again here, giving the
      // same object already held in container.
      return new FragmentArcadePlayHostBinding((CoordinatorLayout) rootView, blurCover, btnGuide,
          container, contentContainerView, icGuidePoint, binding_layoutEmpty, pbLoading,
          pointGuideView, toolbar, tvPoint, tvPointGuideDesc, tvPointGuideTitle);
    }
    // Only a break reaches this point, and id still holds the ID that failed. For example, if both
    // btn_guide and toolbar are absent, the break fires at btn_guide, so only btn_guide is
    // reported; getResourceName turns the int into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
