/*
 * Gives typed references to the views of layout_arcade_video_dic_content, including an
 * ArcadeYoutubePlayer, either by inflating that layout or by binding an existing root. Each
 * inflate path ends in bind, which requires btn_report, player and tv_title under a LinearLayout
 * root. If one is absent, bind throws and names the first one missing. The container field is the
 * root itself.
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

import com.torberex.presentation.arcade.R;
import com.torberex.presentation.arcade.util.youtube.ArcadeYoutubePlayer;

public final class LayoutArcadeVideoDicContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReport;

  /**
   * Same object as getRoot(); bind casts the one root view into both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ArcadeYoutubePlayer player;

  @NonNull
  public final TextView tvTitle;

  private LayoutArcadeVideoDicContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReport, @NonNull LinearLayout container,
      @NonNull ArcadeYoutubePlayer player, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.container = container;
    this.player = player;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeVideoDicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeVideoDicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so bind gets the new root and not the parent.
    // Attaching, when requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_arcade_video_dic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeVideoDicContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_report;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, but only once
      // btn_report has been found.
      LinearLayout container = (LinearLayout) rootView;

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

      return new LayoutArcadeVideoDicContentBinding((LinearLayout) rootView, btnReport, container,
          player, tvTitle);
    }
    // For example, if btn_report and player exist but tv_title does not, id is R.id.tv_title and
    // the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
