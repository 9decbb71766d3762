/*
 * Wraps an inflated arcade YouTube player layout and exposes each required child view as a typed,
 * final field. Both inflate overloads inflate the layout resource and pass the resulting root to
 * bind; callers that already hold an inflated root can call bind directly. bind looks up every
 * child by resource ID in a fixed order and builds the instance only after all of them are found.
 * If any lookup fails, bind throws a NullPointerException that names the first missing ID. The
 * binding holds only these references, so it stays tied to the one view tree it was built from.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Every field is set once by the private constructor, so bind is the only route to an instance,
 * and every reference in it is non-null.
 */
public final class LayoutArcadeYoutubePlayerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as layoutYoutubePlayer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnYoutubeCover;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so the views
   * listed for it in the layout resource can be shown or hidden with one call.
   */
  @NonNull
  public final Group groupMaxPlayer;

  @NonNull
  public final Group groupMiniPlayer;

  /**
   * Guidelines are invisible anchors; views constrained to one move with it when its position
   * changes.
   */
  @NonNull
  public final Guideline guideProgress;

  @NonNull
  public final Guideline guideProgressEnd;

  @NonNull
  public final Guideline guideProgressStart;

  @NonNull
  public final ImageButton ivCoverFast;

  @NonNull
  public final ImageButton ivCoverPlay;

  @NonNull
  public final ImageButton ivCoverReplay;

  @NonNull
  public final ImageButton ivCoverRewind;

  @NonNull
  public final ImageButton ivCoverShrink;

  @NonNull
  public final ImageButton ivFullScreen;

  @NonNull
  public final ImageButton ivPlay;

  @NonNull
  public final ImageButton ivReplay;

  @NonNull
  public final ConstraintLayout layoutCover;

  @NonNull
  public final ConstraintLayout layoutVideoCover;

  /**
   * Not looked up by ID: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout layoutYoutubePlayer;

  @NonNull
  public final YouTubePlayerView player;

  @NonNull
  public final View progressBack;

  @NonNull
  public final View progressMain;

  @NonNull
  public final View progressTime;

  /**
   * Private so that every argument is known to come from a successful lookup in bind.
   */
  private LayoutArcadeYoutubePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnYoutubeCover, @NonNull View divider1, @NonNull View divider2,
      @NonNull Group groupMaxPlayer, @NonNull Group groupMiniPlayer,
      @NonNull Guideline guideProgress, @NonNull Guideline guideProgressEnd,
      @NonNull Guideline guideProgressStart, @NonNull ImageButton ivCoverFast,
      @NonNull ImageButton ivCoverPlay, @NonNull ImageButton ivCoverReplay,
      @NonNull ImageButton ivCoverRewind, @NonNull ImageButton ivCoverShrink,
      @NonNull ImageButton ivFullScreen, @NonNull ImageButton ivPlay, @NonNull ImageButton ivReplay,
      @NonNull ConstraintLayout layoutCover, @NonNull ConstraintLayout layoutVideoCover,
      @NonNull ConstraintLayout layoutYoutubePlayer, @NonNull YouTubePlayerView player,
      @NonNull View progressBack, @NonNull View progressMain, @NonNull View progressTime) {
    this.rootView = rootView;
    this.btnYoutubeCover = btnYoutubeCover;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.groupMaxPlayer = groupMaxPlayer;
    this.groupMiniPlayer = groupMiniPlayer;
    this.guideProgress = guideProgress;
    this.guideProgressEnd = guideProgressEnd;
    this.guideProgressStart = guideProgressStart;
    this.ivCoverFast = ivCoverFast;
    this.ivCoverPlay = ivCoverPlay;
    this.ivCoverReplay = ivCoverReplay;
    this.ivCoverRewind = ivCoverRewind;
    this.ivCoverShrink = ivCoverShrink;
    this.ivFullScreen = ivFullScreen;
    this.ivPlay = ivPlay;
    this.ivReplay = ivReplay;
    this.layoutCover = layoutCover;
    this.layoutVideoCover = layoutVideoCover;
    this.layoutYoutubePlayer = layoutYoutubePlayer;
    this.player = player;
    this.progressBack = progressBack;
    this.progressMain = progressMain;
    this.progressTime = progressTime;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is attached nowhere;
   * the caller must add it to a view tree.
   */
  @NonNull
  public static LayoutArcadeYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, and bind receives the right view; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_arcade_youtube_player, parent, false);
    // Attachment is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeYoutubePlayerBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it names the view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks straight to the error path after it, so reaching the
    // return means every required view exists.
    missingId: {
      id = R.id.btn_youtube_cover;
      // findChildViewById searches only beneath rootView, not the root itself, and returns null
      // when nothing matches; the generic result is cast to the variable's declared type.
      TextView btnYoutubeCover = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutubeCover == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.group_max_player;
      Group groupMaxPlayer = ViewBindings.findChildViewById(rootView, id);
      if (groupMaxPlayer == null) {
        break missingId;
      }

      id = R.id.group_mini_player;
      Group groupMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (groupMiniPlayer == null) {
        break missingId;
      }

      id = R.id.guide_progress;
      Guideline guideProgress = ViewBindings.findChildViewById(rootView, id);
      if (guideProgress == null) {
        break missingId;
      }

      id = R.id.guide_progress_end;
      Guideline guideProgressEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideProgressEnd == null) {
        break missingId;
      }

      id = R.id.guide_progress_start;
      Guideline guideProgressStart = ViewBindings.findChildViewById(rootView, id);
      if (guideProgressStart == null) {
        break missingId;
      }

      id = R.id.iv_cover_fast;
      ImageButton ivCoverFast = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverFast == null) {
        break missingId;
      }

      id = R.id.iv_cover_play;
      ImageButton ivCoverPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverPlay == null) {
        break missingId;
      }

      id = R.id.iv_cover_replay;
      ImageButton ivCoverReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverReplay == null) {
        break missingId;
      }

      id = R.id.iv_cover_rewind;
      ImageButton ivCoverRewind = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverRewind == null) {
        break missingId;
      }

      id = R.id.iv_cover_shrink;
      ImageButton ivCoverShrink = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverShrink == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageButton ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageButton ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      ImageButton ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      ConstraintLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layout_video_cover;
      ConstraintLayout layoutVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoCover == null) {
        break missingId;
      }

      // The root is this layout, so it is cast rather than looked up, since findChildViewById
      // skips the root. A root of any other type fails here with a ClassCastException, and id
      // keeps its previous value.
      ConstraintLayout layoutYoutubePlayer = (ConstraintLayout) rootView;

      id = R.id.player;
      YouTubePlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progress_back;
      View progressBack = ViewBindings.findChildViewById(rootView, id);
      if (progressBack == null) {
        break missingId;
      }

      id = R.id.progress_main;
      View progressMain = ViewBindings.findChildViewById(rootView, id);
      if (progressMain == null) {
        break missingId;
      }

      id = R.id.progress_time;
      View progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as layoutYoutubePlayer.
      return new LayoutArcadeYoutubePlayerBinding((ConstraintLayout) rootView, btnYoutubeCover,
          divider1, divider2, groupMaxPlayer, groupMiniPlayer, guideProgress, guideProgressEnd,
          guideProgressStart, ivCoverFast, ivCoverPlay, ivCoverReplay, ivCoverRewind, ivCoverShrink,
          ivFullScreen, ivPlay, ivReplay, layoutCover, layoutVideoCover, layoutYoutubePlayer,
          player, progressBack, progressMain, progressTime);
    }
    // Converts the numeric ID into its package:type/entry resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need not catch it. For example, if
    // divider2 is absent, the lookups for btnYoutubeCover and divider1 succeed, id becomes
    // R.id.divider2, and the message names that ID; the later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
