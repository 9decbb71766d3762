/*
 * Holds typed references to the views of the holder_arcade_history_text layout: a CardView root,
 * nested bottom, content and title layouts, and a LinearLayout. Inflating and binding both lead
 * into bind, which resolves the four children in order and converts each nested layout into its
 * own binding. It stops at the first missing id by throwing a NullPointerException that names it.
 * The finished object exposes only final fields and holds no other state.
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

public final class HolderArcadeHistoryTextBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind after a cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Binding for the nested bottom layout, created inside bind right after its view was found.
   */
  @NonNull
  public final LayoutArcadeHistoryBottomBinding layoutArcadeHistoryBottom;

  @NonNull
  public final LayoutArcadeHistoryContentBinding layoutArcadeHistoryContent;

  @NonNull
  public final LayoutArcadeHistoryTitleBinding layoutArcadeHistoryTitle;

  @NonNull
  public final LinearLayout layoutContent;

  private HolderArcadeHistoryTextBinding(@NonNull CardView rootView,
      @NonNull LayoutArcadeHistoryBottomBinding layoutArcadeHistoryBottom,
      @NonNull LayoutArcadeHistoryContentBinding layoutArcadeHistoryContent,
      @NonNull LayoutArcadeHistoryTitleBinding layoutArcadeHistoryTitle,
      @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.layoutArcadeHistoryBottom = layoutArcadeHistoryBottom;
    this.layoutArcadeHistoryContent = layoutArcadeHistoryContent;
    this.layoutArcadeHistoryTitle = layoutArcadeHistoryTitle;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderArcadeHistoryTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArcadeHistoryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_arcade_history_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArcadeHistoryTextBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The label lets each failed lookup jump past the return to the shared error path, while id
    // records which lookup was running.
    missingId: {
      id = R.id.layout_arcade_history_bottom;
      View layoutArcadeHistoryBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeHistoryBottom == null) {
        break missingId;
      }
      // Binding the nested layout here validates its own children before the next lookup; a
      // missing view inside it throws from that bind rather than from this method.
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

      return new HolderArcadeHistoryTextBinding((CardView) rootView,
          binding_layoutArcadeHistoryBottom, binding_layoutArcadeHistoryContent,
          binding_layoutArcadeHistoryTitle, layoutContent);
    }
    // If both layout_arcade_history_content and layout_content are missing, the content lookup
    // fails first, so only layout_arcade_history_content is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
