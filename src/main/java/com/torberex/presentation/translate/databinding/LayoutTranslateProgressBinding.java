/*
 * Gives typed access to the views of the layout_translate_progress layout, whose root is a
 * LinearLayout holding an image and a progress text. The inflate overloads build the tree and
 * delegate to bind. bind looks up the two required children by id and throws, naming the first one
 * that is absent.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;

public final class LayoutTranslateProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, the cast root, not a nested child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvTranslateProgress;

  private LayoutTranslateProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivNext,
      @NonNull TextView tvTranslateProgress) {
    this.rootView = rootView;
    this.container = container;
    this.ivNext = ivNext;
    this.tvTranslateProgress = tvTranslateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true, as
    // it is then used for addView.
    View root = inflater.inflate(R.layout.layout_translate_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // even if both children exist.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_next;
      // If iv_next is absent, tv_translate_progress is never checked and only iv_next is reported.
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_translate_progress;
      TextView tvTranslateProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateProgress == null) {
        break missingId;
      }

      return new LayoutTranslateProgressBinding((LinearLayout) rootView, container, ivNext,
          tvTranslateProgress);
    }
    // id still holds the id of the failing lookup at this point, which becomes a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
