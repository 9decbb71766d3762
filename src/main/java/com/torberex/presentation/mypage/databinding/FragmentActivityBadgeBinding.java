/*
 * Holds typed references to the six required child views of the fragment_activity_badge layout and
 * to its ConstraintLayout root. inflate builds the layout and hands the root to bind. bind looks
 * up each child by id in a fixed order and either builds the binding from all of them or throws,
 * naming the first id it could not find. Fields are final and set only by the private constructor,
 * so every instance comes from bind.
 */
package com.torberex.presentation.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.mypage.R;

public final class FragmentActivityBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBadgeRequirement;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final RecyclerView rvBadge;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ImageView tvArrow;

  @NonNull
  public final TextView tvBadgeRequirement;

  private FragmentActivityBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBadgeRequirement, @NonNull TorberexProgress pbLoading,
      @NonNull RecyclerView rvBadge, @NonNull NestedScrollView scrollview,
      @NonNull ImageView tvArrow, @NonNull TextView tvBadgeRequirement) {
    this.rootView = rootView;
    this.btnBadgeRequirement = btnBadgeRequirement;
    this.pbLoading = pbLoading;
    this.rvBadge = rvBadge;
    this.scrollview = scrollview;
    this.tvArrow = tvArrow;
    this.tvBadgeRequirement = tvBadgeRequirement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that inflate returns the layout's own root rather
    // than the parent. The view is added by hand below, and a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_activity_badge, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBadgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, so id still holds
    // the missing view's id. When several views are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.btn_badge_requirement;
      LinearLayout btnBadgeRequirement = ViewBindings.findChildViewById(rootView, id);
      if (btnBadgeRequirement == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_badge;
      RecyclerView rvBadge = ViewBindings.findChildViewById(rootView, id);
      if (rvBadge == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      ImageView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_badge_requirement;
      TextView tvBadgeRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeRequirement == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new FragmentActivityBadgeBinding((ConstraintLayout) rootView, btnBadgeRequirement,
          pbLoading, rvBadge, scrollview, tvArrow, tvBadgeRequirement);
    }
    // getResourceName gives the full name of the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
