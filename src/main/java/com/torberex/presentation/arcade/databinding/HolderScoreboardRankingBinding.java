/*
 * Binds the scoreboard ranking row layout to typed fields for its profile image, rank, gained
 * points and user name. inflate builds the tree and delegates to bind. bind checks each required
 * child by ID and throws on the first one missing. The row container itself is not looked up; it
 * is taken from the root.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class HolderScoreboardRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvRankId;

  @NonNull
  public final TextView tvUserGainPoint;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, and only after every view has been found.
   */
  private HolderScoreboardRankingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProfile, @NonNull LinearLayout layoutItem, @NonNull TextView tvRankId,
      @NonNull TextView tvUserGainPoint, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.layoutItem = layoutItem;
    this.tvRankId = tvRankId;
    this.tvUserGainPoint = tvUserGainPoint;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderScoreboardRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderScoreboardRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens in the next step and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.holder_scoreboard_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderScoreboardRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the error path below can report this ID if the image is absent.
      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // layoutItem is the root itself, cast to LinearLayout, so it is the same object getRoot
      // returns. A root of any other type throws ClassCastException here, after iv_profile has
      // already been found.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.tv_rank_id;
      TextView tvRankId = ViewBindings.findChildViewById(rootView, id);
      if (tvRankId == null) {
        break missingId;
      }

      id = R.id.tv_user_gain_point;
      TextView tvUserGainPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGainPoint == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and layoutItem end up
      // as one object.
      return new HolderScoreboardRankingBinding((LinearLayout) rootView, ivProfile, layoutItem,
          tvRankId, tvUserGainPoint, tvUserName);
    }
    // Reached only through a break. id still holds the last ID tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
