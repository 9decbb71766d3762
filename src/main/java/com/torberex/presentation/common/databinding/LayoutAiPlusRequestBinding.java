/*
 * Wraps a small layout whose root ConstraintLayout contains a background view, an image and a text
 * view. The inflate overloads create the tree and hand its root to bind, which looks up the three
 * children in order and returns a binding or throws with the first missing ID.
 */
package com.torberex.presentation.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.common.R;

public final class LayoutAiPlusRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View aiPlusBackground;

  /**
   * Not a separate child: bind stores the root view here, so container and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAiPlus;

  @NonNull
  public final TextView tvAiPlus;

  private LayoutAiPlusRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull View aiPlusBackground, @NonNull ConstraintLayout container,
      @NonNull ImageView ivAiPlus, @NonNull TextView tvAiPlus) {
    this.rootView = rootView;
    this.aiPlusBackground = aiPlusBackground;
    this.container = container;
    this.ivAiPlus = ivAiPlus;
    this.tvAiPlus = tvAiPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiPlusRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiPlusRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the parent's layout params without
    // attaching. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_ai_plus_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiPlusRequestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ai_plus_background;
      View aiPlusBackground = ViewBindings.findChildViewById(rootView, id);
      if (aiPlusBackground == null) {
        break missingId;
      }

      // The root is cast only after the first child is found. A root that is not a
      // ConstraintLayout therefore yields the missing-ID error when ai_plus_background is absent,
      // and ClassCastException otherwise.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.iv_ai_plus;
      ImageView ivAiPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivAiPlus == null) {
        break missingId;
      }

      id = R.id.tv_ai_plus;
      TextView tvAiPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPlus == null) {
        break missingId;
      }

      return new LayoutAiPlusRequestBinding((ConstraintLayout) rootView, aiPlusBackground, root,
          ivAiPlus, tvAiPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
