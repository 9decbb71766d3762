/*
 * Binds the holder_arcade_history_chat layout, whose root is a CardView. Bind looks up three
 * included sections by id: chat content, history content and history title. Each is wrapped in its
 * own binding class and stored with a LinearLayout. Unlike the fragment bindings, the root is not
 * exposed as a container field. Bind throws, naming the id, as soon as one required child is
 * missing, so inflate either returns a full binding or fails.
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

public final class HolderArcadeHistoryChatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Made by that binding class's bind on the view found under layout_arcade_content_chat.
   */
  @NonNull
  public final LayoutArcadeContentChatBinding layoutArcadeContentChat;

  @NonNull
  public final LayoutArcadeHistoryContentBinding layoutArcadeHistoryContent;

  @NonNull
  public final LayoutArcadeHistoryTitleBinding layoutArcadeHistoryTitle;

  /**
   * This is a plain LinearLayout found under layout_content, not an included binding.
   */
  @NonNull
  public final LinearLayout layoutContent;

  private HolderArcadeHistoryChatBinding(@NonNull CardView rootView,
      @NonNull LayoutArcadeContentChatBinding layoutArcadeContentChat,
      @NonNull LayoutArcadeHistoryContentBinding layoutArcadeHistoryContent,
      @NonNull LayoutArcadeHistoryTitleBinding layoutArcadeHistoryTitle,
      @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.layoutArcadeContentChat = layoutArcadeContentChat;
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
  public static HolderArcadeHistoryChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached item view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArcadeHistoryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only for layout params keeps the return value as the CardView root that
    // bind casts.
    View root = inflater.inflate(R.layout.holder_arcade_history_chat, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArcadeHistoryChatBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The first lookup sets id before any cast. If the root is not a CardView, the
      // ClassCastException comes only after all four lookups succeed.
      id = R.id.layout_arcade_content_chat;
      View layoutArcadeContentChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeContentChat == null) {
        break missingId;
      }
      LayoutArcadeContentChatBinding binding_layoutArcadeContentChat = LayoutArcadeContentChatBinding.bind(layoutArcadeContentChat);

      id = R.id.layout_arcade_history_content;
      View layoutArcadeHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeHistoryContent == null) {
        break missingId;
      }
      LayoutArcadeHistoryContentBinding binding_layoutArcadeHistoryContent = LayoutArcadeHistoryContentBinding.bind(layoutArcadeHistoryContent);

      // If the content views are found but the title is not, the break leaves id at
      // R.id.layout_arcade_history_title.
      id = R.id.layout_arcade_history_title;
      View layoutArcadeHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeHistoryTitle == null) {
        break missingId;
      }
      LayoutArcadeHistoryTitleBinding binding_layoutArcadeHistoryTitle = LayoutArcadeHistoryTitleBinding.bind(layoutArcadeHistoryTitle);

      id = R.id.layout_content;
      // A view under layout_content that is not a LinearLayout throws ClassCastException at this
      // assignment.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root is cast to CardView only here, so a wrong root type surfaces after every child is
      // found.
      return new HolderArcadeHistoryChatBinding((CardView) rootView, binding_layoutArcadeContentChat,
          binding_layoutArcadeHistoryContent, binding_layoutArcadeHistoryTitle, layoutContent);
    }
    // Builds the "package:id/name" text for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
