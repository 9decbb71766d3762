/*
 * Gives typed references to the views of layout_arcade_video_tr_qc_content, either by inflating
 * that layout or by binding an existing LinearLayout root. bind looks up btn_report, divider,
 * player, tv_content, tv_origin and tv_title in that order and builds the holder only when all six
 * are found. Otherwise it throws with the resource name of the first one absent. The divider is
 * wrapped in its own SeparatorBinding, and container is the root itself.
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

public final class LayoutArcadeVideoTrQcContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReport;

  /**
   * Same object as getRoot(), since bind casts the root view into both.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Binding over the view found under R.id.divider; that view's children are reached through it.
   */
  @NonNull
  public final SeparatorBinding divider;

  @NonNull
  public final ArcadeYoutubePlayer player;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvTitle;

  private LayoutArcadeVideoTrQcContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReport, @NonNull LinearLayout container,
      @NonNull SeparatorBinding divider, @NonNull ArcadeYoutubePlayer player,
      @NonNull TextView tvContent, @NonNull TextView tvOrigin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.container = container;
    this.divider = divider;
    this.player = player;
    this.tvContent = tvContent;
    this.tvOrigin = tvOrigin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeVideoTrQcContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeVideoTrQcContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the new root rather than the parent. Attaching
    // with attachToParent true needs a non-null parent on the next line.
    View root = inflater.inflate(R.layout.layout_arcade_video_tr_qc_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeVideoTrQcContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_report;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the btn_report
      // check.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Runs before player and the three text views are checked, so an exception thrown by
      // SeparatorBinding.bind would come ahead of their missing-view message.
      SeparatorBinding binding_divider = SeparatorBinding.bind(divider);

      id = R.id.player;
      ArcadeYoutubePlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      return new LayoutArcadeVideoTrQcContentBinding((LinearLayout) rootView, btnReport, container,
          binding_divider, player, tvContent, tvOrigin, tvTitle);
    }
    // For example, with btn_report, divider and player present but tv_content absent, id is
    // R.id.tv_content, and the message names it even if tv_origin or tv_title is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
