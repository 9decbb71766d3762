/*
 * Binds the layout_arcade_content_chat layout: a LinearLayout root holding a shared separator and
 * a QC state label. bind wraps the divider view in SeparatorBinding from the design resource
 * module and exposes the root a second time as layoutChatContent. Both inflate overloads lead to
 * bind, so every instance has all three fields set.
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

public final class LayoutArcadeContentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeparatorBinding divider;

  /**
   * The same view as getRoot(); the root carries this id, so no lookup is made for it.
   */
  @NonNull
  public final LinearLayout layoutChatContent;

  @NonNull
  public final TextView tvQcState;

  private LayoutArcadeContentChatBinding(@NonNull LinearLayout rootView,
      @NonNull SeparatorBinding divider, @NonNull LinearLayout layoutChatContent,
      @NonNull TextView tvQcState) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutChatContent = layoutChatContent;
    this.tvQcState = tvQcState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeContentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeContentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent; attaching
    // is done below only when asked.
    View root = inflater.inflate(R.layout.layout_arcade_content_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeContentChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider is an included layout, so its own children are reached through the
      // SeparatorBinding.
      SeparatorBinding binding_divider = SeparatorBinding.bind(divider);

      // This cast sits between the two lookups, so a wrong root type throws ClassCastException
      // after the divider is found but before tv_qc_state is checked.
      LinearLayout layoutChatContent = (LinearLayout) rootView;

      id = R.id.tv_qc_state;
      TextView tvQcState = ViewBindings.findChildViewById(rootView, id);
      if (tvQcState == null) {
        break missingId;
      }

      return new LayoutArcadeContentChatBinding((LinearLayout) rootView, binding_divider,
          layoutChatContent, tvQcState);
    }
    // id names the first missing child, divider or tv_qc_state, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
