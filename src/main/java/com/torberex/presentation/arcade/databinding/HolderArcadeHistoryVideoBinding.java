/*
 * Holds typed references to the views of the holder_arcade_history_video layout: an
 * ArcadeYoutubePlayer view plus a CardView root, nested bottom, content and title layouts and a
 * LinearLayout. Each inflate overload delegates to bind, which checks the five children in a fixed
 * order and wraps the three nested layouts. The first missing id ends binding with a
 * NullPointerException that names it, and no partial object is returned.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;
import com.torberex.presentation.arcade.util.youtube.ArcadeYoutubePlayer;

public final class HolderArcadeHistoryVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LayoutArcadeHistoryBottomBinding layoutArcadeHistoryBottom;

  @NonNull
  public final LayoutArcadeHistoryContentBinding layoutArcadeHistoryContent;

  @NonNull
  public final LayoutArcadeHistoryTitleBinding layoutArcadeHistoryTitle;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Player view found by id like the other children; bind checks it last.
   */
  @NonNull
  public final ArcadeYoutubePlayer player;

  private HolderArcadeHistoryVideoBinding(@NonNull CardView rootView,
      @NonNull LayoutArcadeHistoryBottomBinding layoutArcadeHistoryBottom,
      @NonNull LayoutArcadeHistoryContentBinding layoutArcadeHistoryContent,
      @NonNull LayoutArcadeHistoryTitleBinding layoutArcadeHistoryTitle,
      @NonNull LinearLayout layoutContent, @NonNull ArcadeYoutubePlayer player) {
    this.rootView = rootView;
    this.layoutArcadeHistoryBottom = layoutArcadeHistoryBottom;
    this.layoutArcadeHistoryContent = layoutArcadeHistoryContent;
    this.layoutArcadeHistoryTitle = layoutArcadeHistoryTitle;
    this.layoutContent = layoutContent;
    this.player = player;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderArcadeHistoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArcadeHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters. Attaching is left to the lines
    // below, which call addView on parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_arcade_history_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArcadeHistoryVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks from this block and lands on the throw; success returns
    // before reaching it.
    missingId: {
      id = R.id.layout_arcade_history_bottom;
      View layoutArcadeHistoryBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeHistoryBottom == null) {
        break missingId;
      }
      // Made at once from the found view; it runs the nested layout's own checks and is thrown
      // away if a later lookup fails.
      LayoutArcadeHistoryBottomBinding binding_layoutArcadeHistoryBottom = LayoutArcadeHistoryBottomBinding.bind(layoutArcadeHistoryBottom);

      id = R.id.layout_arcade_history_content;
      View layoutArcadeHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeHistoryContent == null) {
        break missingId;
      }
      LayoutArcadeHistoryContentBinding binding_layoutArcadeHistoryContent = LayoutArcadeHistoryContentBinding.bind(layoutArcadeHistoryContent);

      id = R.id.layout_arcade_history_title;
      View layoutArcadeHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeHistoryTitle == null) {
        break missingId;
      }
      LayoutArcadeHistoryTitleBinding binding_layoutArcadeHistoryTitle = LayoutArcadeHistoryTitleBinding.bind(layoutArcadeHistoryTitle);

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.player;
      // findChildViewById returns the matched view cast to the requested type. A view at
      // R.id.player of another class would therefore fail here with a ClassCastException rather
      // than a null.
      ArcadeYoutubePlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      return new HolderArcadeHistoryVideoBinding((CardView) rootView,
          binding_layoutArcadeHistoryBottom, binding_layoutArcadeHistoryContent,
          binding_layoutArcadeHistoryTitle, layoutContent, player);
    }
    // Example: with all four earlier views present and player absent, id is R.id.player, and
    // getResourceName yields its package:id/player name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
