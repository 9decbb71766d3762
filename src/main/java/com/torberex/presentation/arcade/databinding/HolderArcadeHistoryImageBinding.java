/*
 * Binds the holder_arcade_history_image layout, rooted at a CardView. Bind looks up four included
 * sections (image content, history bottom, history content and history title) and wraps each in
 * its own binding class. It also finds two plain layouts, a ConstraintLayout and a LinearLayout.
 * Lookups follow a fixed order, and the first missing id stops bind with an exception. The root is
 * cast only after all six children are found, and no container field is kept.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class HolderArcadeHistoryImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Made by that class's bind on the view found under layout_arcade_content_image.
   */
  @NonNull
  public final LayoutArcadeContentImageBinding layoutArcadeContentImage;

  /**
   * The history bottom section, which the chat history holder does not include.
   */
  @NonNull
  public final LayoutArcadeHistoryBottomBinding layoutArcadeHistoryBottom;

  @NonNull
  public final LayoutArcadeHistoryContentBinding layoutArcadeHistoryContent;

  @NonNull
  public final LayoutArcadeHistoryTitleBinding layoutArcadeHistoryTitle;

  /**
   * This is a ConstraintLayout here, while the chat history holder types its layout_content as a
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * A plain LinearLayout under layout_primary_content, taken straight from the lookup.
   */
  @NonNull
  public final LinearLayout layoutPrimaryContent;

  private HolderArcadeHistoryImageBinding(@NonNull CardView rootView,
      @NonNull LayoutArcadeContentImageBinding layoutArcadeContentImage,
      @NonNull LayoutArcadeHistoryBottomBinding layoutArcadeHistoryBottom,
      @NonNull LayoutArcadeHistoryContentBinding layoutArcadeHistoryContent,
      @NonNull LayoutArcadeHistoryTitleBinding layoutArcadeHistoryTitle,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutPrimaryContent) {
    this.rootView = rootView;
    this.layoutArcadeContentImage = layoutArcadeContentImage;
    this.layoutArcadeHistoryBottom = layoutArcadeHistoryBottom;
    this.layoutArcadeHistoryContent = layoutArcadeHistoryContent;
    this.layoutArcadeHistoryTitle = layoutArcadeHistoryTitle;
    this.layoutContent = layoutContent;
    this.layoutPrimaryContent = layoutPrimaryContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderArcadeHistoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArcadeHistoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is separate, so bind always
    // receives the CardView root.
    View root = inflater.inflate(R.layout.holder_arcade_history_image, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArcadeHistoryImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Order: image content, bottom, history content, title, layout_content, primary content. If
      // the first five are found and layout_primary_content is not, id is left as
      // R.id.layout_primary_content.
      id = R.id.layout_arcade_content_image;
      View layoutArcadeContentImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeContentImage == null) {
        break missingId;
      }
      LayoutArcadeContentImageBinding binding_layoutArcadeContentImage = LayoutArcadeContentImageBinding.bind(layoutArcadeContentImage);

      id = R.id.layout_arcade_history_bottom;
      View layoutArcadeHistoryBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeHistoryBottom == null) {
        break missingId;
      }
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
      // A view under layout_content that is not a ConstraintLayout fails with ClassCastException
      // rather than breaking out.
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_primary_content;
      LinearLayout layoutPrimaryContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrimaryContent == null) {
        break missingId;
      }

      // The CardView cast happens here, so a root of another type fails only after all six lookups
      // succeed.
      return new HolderArcadeHistoryImageBinding((CardView) rootView, binding_layoutArcadeContentImage,
          binding_layoutArcadeHistoryBottom, binding_layoutArcadeHistoryContent,
          binding_layoutArcadeHistoryTitle, layoutContent, layoutPrimaryContent);
    }
    // getResourceName gives the "package:id/name" string, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
