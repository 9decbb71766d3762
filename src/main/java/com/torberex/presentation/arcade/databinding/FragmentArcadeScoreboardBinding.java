/*
 * Binds the views of the fragment_arcade_scoreboard layout to typed public fields. Callers can
 * reach the rank image and text, the two RecyclerViews, the cards container, the scroll view, the
 * toolbar and the date and guide texts without their own id lookups. inflate builds the view tree
 * and always finishes in bind, which resolves nine ids in a fixed order and constructs the binding
 * only if each is found. The root view is kept privately and returned by getRoot typed as a
 * CoordinatorLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class FragmentArcadeScoreboardBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to this type, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ConstraintLayout rootCards;

  @NonNull
  public final RecyclerView rvScoreboardUser;

  @NonNull
  public final RecyclerView rvStats;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScoreboardGuide;

  private FragmentArcadeScoreboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivRank, @NonNull ConstraintLayout rootCards,
      @NonNull RecyclerView rvScoreboardUser, @NonNull RecyclerView rvStats,
      @NonNull NestedScrollView scrollview,
      @NonNull Toolbar toolbar, @NonNull TextView tvDate,
      @NonNull TextView tvRank, @NonNull TextView tvScoreboardGuide) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.rootCards = rootCards;
    this.rvScoreboardUser = rvScoreboardUser;
    this.rvStats = rvStats;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvRank = tvRank;
    this.tvScoreboardGuide = tvScoreboardGuide;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller is responsible for adding
    // getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_arcade_scoreboard, parent, false);
    // attachToParent requires a non-null parent, since the root is added here with addView rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeScoreboardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order. For example, if rv_stats is absent, iv_rank, root_cards and
      // rv_scoreboard_user have already been found, id holds R.id.rv_stats at the break, and the
      // later ids are never searched.
      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.root_cards;
      ConstraintLayout rootCards = ViewBindings.findChildViewById(rootView, id);
      if (rootCards == null) {
        break missingId;
      }

      id = R.id.rv_scoreboard_user;
      RecyclerView rvScoreboardUser = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreboardUser == null) {
        break missingId;
      }

      id = R.id.rv_stats;
      RecyclerView rvStats = ViewBindings.findChildViewById(rootView, id);
      if (rvStats == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_scoreboard_guide;
      TextView tvScoreboardGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreboardGuide == null) {
        break missingId;
      }

      // All nine views exist at this point, and only now is rootView cast.
      return new FragmentArcadeScoreboardBinding((CoordinatorLayout) rootView, ivRank, rootCards,
          rvScoreboardUser, rvStats, scrollview, toolbar, tvDate, tvRank, tvScoreboardGuide);
    }
    // Converts the last id tried into its full resource name, giving a message such as Missing
    // required view with ID: followed by package:id/rv_stats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
