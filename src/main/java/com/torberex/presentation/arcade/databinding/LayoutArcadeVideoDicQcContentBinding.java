/*
 * Gives typed references to the views of layout_arcade_video_dic_qc_content, either by inflating
 * that layout or by binding an existing LinearLayout root. The divider child is exposed as a
 * SeparatorBinding wrapped around that child, not as a bare View. bind checks btn_report, divider,
 * player and tv_title in that order and stops at the first one absent, throwing with its resource
 * name. The container field is the root itself.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.arcade.R;
import com.torberex.presentation.arcade.util.youtube.ArcadeYoutubePlayer;

public final class LayoutArcadeVideoDicQcContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final LinearLayout container;

  /**
   * Wraps the view found under R.id.divider; that view's own children are reached through this
   * binding.
   */
  @NonNull
  public final SeparatorBinding divider;

  @NonNull
  public final ArcadeYoutubePlayer player;

  @NonNull
  public final TextView tvTitle;

  private LayoutArcadeVideoDicQcContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReport, @NonNull LinearLayout container,
      @NonNull SeparatorBinding divider, @NonNull ArcadeYoutubePlayer player,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.container = container;
    this.divider = divider;
    this.player = player;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeVideoDicQcContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeVideoDicQcContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the new root. With attachToParent true, the
    // following addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_arcade_video_dic_qc_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeVideoDicQcContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_report;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      // Same object as rootView, so container and getRoot() are interchangeable. A
      // non-LinearLayout root fails here with ClassCastException after btn_report is found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.divider;
      // Looked up as a plain View, because it is handed to SeparatorBinding.bind rather than
      // stored directly.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Runs before player and tv_title are looked up, so an exception from SeparatorBinding.bind
      // would surface ahead of their missing-view message.
      SeparatorBinding binding_divider = SeparatorBinding.bind(divider);

      id = R.id.player;
      ArcadeYoutubePlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutArcadeVideoDicQcContentBinding((LinearLayout) rootView, btnReport, container,
          binding_divider, player, tvTitle);
    }
    // For example, if the divider is present but player is absent, id still holds R.id.player
    // here, and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
