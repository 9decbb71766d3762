/*
 * Gives typed references to the views of layout_arcade_video_tr_content, including an
 * ArcadeYoutubePlayer, either by inflating that layout or by binding an existing root. Both
 * inflate overloads finish in bind, which requires btn_report, player, tv_origin and tv_title
 * under a LinearLayout root. If one is absent, bind throws, naming the first one missing. The
 * container field is that root itself.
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

public final class LayoutArcadeVideoTrContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReport;

  /**
   * Assigned the root view in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ArcadeYoutubePlayer player;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvTitle;

  private LayoutArcadeVideoTrContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReport, @NonNull LinearLayout container,
      @NonNull ArcadeYoutubePlayer player, @NonNull TextView tvOrigin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.container = container;
    this.player = player;
    this.tvOrigin = tvOrigin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeVideoTrContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeVideoTrContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned view the layout root for bind. With
    // attachToParent true, the next line needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_arcade_video_tr_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeVideoTrContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_report;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after
      // btn_report has been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.player;
      ArcadeYoutubePlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutArcadeVideoTrContentBinding((LinearLayout) rootView, btnReport, container,
          player, tvOrigin, tvTitle);
    }
    // If tv_origin is the first absent view, id keeps R.id.tv_origin, because the tv_title
    // assignment is never reached, so the message names tv_origin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
