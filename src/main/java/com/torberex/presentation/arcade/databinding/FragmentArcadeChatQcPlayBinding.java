/*
 * Holds typed references to the fragment_arcade_chat_qc_play layout: a LinearLayout root with four
 * included layouts, each wrapped in its own binding. The play header and the chat content use the
 * same binding classes as FragmentArcadeChatPlayBinding. The footer and the content title use
 * separate Qc binding types. bind finds each included view by ID and binds it at once, so missing
 * views at either level throw. The two inflate overloads inflate the layout and end in bind.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class FragmentArcadeChatQcPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * This field's type is LayoutArcadeChatQcFooterBinding, so code written against the non-Qc
   * footer binding cannot be pointed at it.
   */
  @NonNull
  public final LayoutArcadeChatQcFooterBinding layoutArcadeChatQcFooter;

  @NonNull
  public final LayoutArcadePlayHeaderBinding layoutArcadePlayHeader;

  @NonNull
  public final LayoutArcadeChatContentBinding layoutChatContent;

  /**
   * This field shares the name layoutContentTitle with FragmentArcadeChatPlayBinding, but its type
   * is the Qc title binding.
   */
  @NonNull
  public final LayoutArcadeChatQcContentTitleBinding layoutContentTitle;

  private FragmentArcadeChatQcPlayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull LayoutArcadeChatQcFooterBinding layoutArcadeChatQcFooter,
      @NonNull LayoutArcadePlayHeaderBinding layoutArcadePlayHeader,
      @NonNull LayoutArcadeChatContentBinding layoutChatContent,
      @NonNull LayoutArcadeChatQcContentTitleBinding layoutContentTitle) {
    this.rootView = rootView;
    this.container = container;
    this.layoutArcadeChatQcFooter = layoutArcadeChatQcFooter;
    this.layoutArcadePlayHeader = layoutArcadePlayHeader;
    this.layoutChatContent = layoutChatContent;
    this.layoutContentTitle = layoutContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeChatQcPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are created and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeChatQcPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, which bind needs to cast to
    // LinearLayout. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_arcade_chat_qc_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeChatQcPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The root doubles as container, so this holder gets no lookup or null check for it, and
      // getRoot() returns the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_arcade_chat_qc_footer;
      // Only the included view's presence is checked here. Its internal children are checked by
      // the bind call that follows.
      View layoutArcadeChatQcFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeChatQcFooter == null) {
        break missingId;
      }
      // If a child inside the Qc footer is absent, this inner bind throws with that inner ID, and
      // the header, content and title lookups are skipped.
      LayoutArcadeChatQcFooterBinding binding_layoutArcadeChatQcFooter = LayoutArcadeChatQcFooterBinding.bind(layoutArcadeChatQcFooter);

      id = R.id.layout_arcade_play_header;
      View layoutArcadePlayHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadePlayHeader == null) {
        break missingId;
      }
      LayoutArcadePlayHeaderBinding binding_layoutArcadePlayHeader = LayoutArcadePlayHeaderBinding.bind(layoutArcadePlayHeader);

      id = R.id.layout_chat_content;
      View layoutChatContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatContent == null) {
        break missingId;
      }
      LayoutArcadeChatContentBinding binding_layoutChatContent = LayoutArcadeChatContentBinding.bind(layoutChatContent);

      // layout_content_title is the same ID name used in the non-Qc play holder, but here it is
      // bound with LayoutArcadeChatQcContentTitleBinding.
      id = R.id.layout_content_title;
      View layoutContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentTitle == null) {
        break missingId;
      }
      LayoutArcadeChatQcContentTitleBinding binding_layoutContentTitle = LayoutArcadeChatQcContentTitleBinding.bind(layoutContentTitle);

      // Both rootView and container are the same cast LinearLayout.
      return new FragmentArcadeChatQcPlayBinding((LinearLayout) rootView, container,
          binding_layoutArcadeChatQcFooter, binding_layoutArcadePlayHeader, binding_layoutChatContent,
          binding_layoutContentTitle);
    }
    // This point is reached only when an outer include is absent; id then names that include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
