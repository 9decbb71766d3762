/*
 * Binds the views of the dialog_torberex_style layout to typed fields, either through inflate,
 * which builds the view tree and hands its root to bind, or through bind on a root the caller
 * already has. bind looks up six child views by ID in a fixed order, stops at the first one that
 * is absent, and throws with that ID's resource name; otherwise it builds a binding whose root is
 * the given view.
 */
package com.torberex.design.system.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.system.R;

/**
 * Typed view references for R.layout.dialog_torberex_style. Once bind returns, every public field is
 * non-null.
 */
public final class DialogTorberexStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root itself instead of searching for a
   * child with this ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivIllust;

  @NonNull
  public final Flow layoutButton;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  private DialogTorberexStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivIllust,
      @NonNull Flow layoutButton, @NonNull TextView tvMessage, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivIllust = ivIllust;
    this.layoutButton = layoutButton;
    this.tvMessage = tvMessage;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTorberexStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTorberexStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and attaching
    // is then done by hand below; so when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_torberex_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTorberexStyleBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException here, before any child
    // lookup.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup so that a break leaves it holding the ID that was not found;
    // the checks run in field order, so if tv_message and tv_title are both missing, only
    // tv_message is reported.
    missingId: {
      id = R.id.iv_illust;
      ImageView ivIllust = ViewBindings.findChildViewById(rootView, id);
      if (ivIllust == null) {
        break missingId;
      }

      id = R.id.layout_button;
      Flow layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTorberexStyleBinding((ConstraintLayout) rootView, container, ivIllust,
          layoutButton, tvMessage, tvNegative, tvPositive, tvTitle);
    }
    // getResourceName gives the full package, type and entry name, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
