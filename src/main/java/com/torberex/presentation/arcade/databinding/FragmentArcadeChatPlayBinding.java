/*
 * Holds typed references to the fragment_arcade_chat_play layout, a LinearLayout root whose four
 * named children are included layouts. Each of those children is wrapped in its own binding class
 * rather than held as a plain view. bind finds each included view by ID and immediately calls that
 * layout's own bind on it. That nests the child lookups inside this one, and the holder is
 * returned only when every level succeeds. The inflate overloads inflate the layout and funnel
 * into bind, just as the other holders do.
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

public final class FragmentArcadeChatPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * These four fields are binding objects, not views. The included layout's views are reached
   * through them, such as layoutArcadeChatFooter followed by one of its fields, and each exposes
   * its own root through getRoot().
   */
  @NonNull
  public final LayoutArcadeChatFooterBinding layoutArcadeChatFooter;

  @NonNull
  public final LayoutArcadePlayHeaderBinding layoutArcadePlayHeader;

  @NonNull
  public final LayoutArcadeChatContentBinding layoutChatContent;

  @NonNull
  public final LayoutArcadeChatContentTitleBinding layoutContentTitle;

  private FragmentArcadeChatPlayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LayoutArcadeChatFooterBinding layoutArcadeChatFooter,
      @NonNull LayoutArcadePlayHeaderBinding layoutArcadePlayHeader,
      @NonNull LayoutArcadeChatContentBinding layoutChatContent,
      @NonNull LayoutArcadeChatContentTitleBinding layoutContentTitle) {
    this.rootView = rootView;
    this.container = container;
    this.layoutArcadeChatFooter = layoutArcadeChatFooter;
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
  public static FragmentArcadeChatPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into container
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeChatPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is this layout's root, which bind casts to
    // LinearLayout. Attaching to a non-null parent is done by hand.
    View root = inflater.inflate(R.layout.fragment_arcade_chat_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeChatPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // container is the root itself, cast rather than looked up, so it has no missing-ID case and
      // is the same object as getRoot().
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_arcade_chat_footer;
      // The included layout is first found as a plain View, and only its presence is checked here.
      View layoutArcadeChatFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeChatFooter == null) {
        break missingId;
      }
      // The inner bind checks the included layout's own children. If one of them is absent, that
      // call throws with the inner ID, and the outer lookups below never run.
      LayoutArcadeChatFooterBinding binding_layoutArcadeChatFooter = LayoutArcadeChatFooterBinding.bind(layoutArcadeChatFooter);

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
      // Each outer lookup is completed and bound before the next starts. For example, a missing
      // child inside layout_chat_content stops bind before layout_content_title is looked for.
      LayoutArcadeChatContentBinding binding_layoutChatContent = LayoutArcadeChatContentBinding.bind(layoutChatContent);

      id = R.id.layout_content_title;
      View layoutContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentTitle == null) {
        break missingId;
      }
      LayoutArcadeChatContentTitleBinding binding_layoutContentTitle = LayoutArcadeChatContentTitleBinding.bind(layoutContentTitle);

      // The cast repeats the one done for container, so both refer to the same LinearLayout.
      return new FragmentArcadeChatPlayBinding((LinearLayout) rootView, container,
          binding_layoutArcadeChatFooter, binding_layoutArcadePlayHeader, binding_layoutChatContent,
          binding_layoutContentTitle);
    }
    // Only outer lookups reach this point; failures inside an included layout's bind have already
    // thrown from that bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
