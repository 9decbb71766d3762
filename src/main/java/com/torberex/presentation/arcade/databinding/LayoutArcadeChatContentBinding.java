/*
 * Wraps the layout_arcade_chat_content layout, whose root is a RecyclerView, and exposes that one
 * view both as getRoot() and as rvChat.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torberex.presentation.arcade.R;

public final class LayoutArcadeChatContentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The list view is the root itself, so adapter or layout manager settings made through either
   * reference affect the same RecyclerView.
   */
  @NonNull
  public final RecyclerView rvChat;

  private LayoutArcadeChatContentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvChat) {
    this.rootView = rootView;
    this.rvChat = rvChat;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeChatContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeChatContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_arcade_chat_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeChatContentBinding bind(@NonNull View rootView) {
    // Null is rejected up front because no id lookup happens. The cast below then requires the
    // root to be a RecyclerView, else a ClassCastException is thrown.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvChat = (RecyclerView) rootView;

    return new LayoutArcadeChatContentBinding((RecyclerView) rootView, rvChat);
  }
}
