/*
 * Wraps the clipboard layout. inflate builds the view tree and passes its root to bind, which
 * checks for the paste button and the clipboard text view and returns them with the root. The
 * container field is not looked up but is the root itself, so container and getRoot() give the
 * same view.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;

public final class LayoutClipboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPaste;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvClipboard;

  private LayoutClipboardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPaste,
      @NonNull ConstraintLayout container, @NonNull TextView tvClipboard) {
    this.rootView = rootView;
    this.btnPaste = btnPaste;
    this.container = container;
    this.tvClipboard = tvClipboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached, so the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_clipboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClipboardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.btn_paste;
      TextView btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      // Cast rather than searched for, so container needs no null check and no id is set for it; a
      // root that is not a ConstraintLayout throws ClassCastException here, before tv_clipboard is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_clipboard;
      TextView tvClipboard = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboard == null) {
        break missingId;
      }

      return new LayoutClipboardBinding((ConstraintLayout) rootView, btnPaste, container,
          tvClipboard);
    }
    // Reached only through a break, so id names the first view, in btn_paste then tv_clipboard
    // order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
