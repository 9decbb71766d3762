/*
 * Wraps the dialog_signup_complete layout, exposing its button, two images and two text views as
 * typed final fields. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each child by id and only then calls the private constructor, so an instance always has every
 * field set. The root is reachable only through getRoot, since no separate container field is
 * kept.
 */
package com.torberex.presentation.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.mypage.R;

public final class DialogSignupCompleteBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to ConstraintLayout and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final TextView tvCompleteDescription;

  @NonNull
  public final TextView tvCompleteTitle;

  /**
   * Private so that only bind creates instances, after every child lookup has succeeded.
   */
  private DialogSignupCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComplete, @NonNull ImageView ivClose, @NonNull ImageView ivComplete,
      @NonNull TextView tvCompleteDescription, @NonNull TextView tvCompleteTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.ivClose = ivClose;
    this.ivComplete = ivComplete;
    this.tvCompleteDescription = tvCompleteDescription;
    this.tvCompleteTitle = tvCompleteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated tree detached, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params. Attaching
    // happens only through addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_signup_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignupCompleteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Children are checked in this order, so if btn_complete and iv_close are both absent, only
      // btn_complete is reported.
      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.tv_complete_description;
      TextView tvCompleteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteDescription == null) {
        break missingId;
      }

      id = R.id.tv_complete_title;
      TextView tvCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. A root of another type fails here with
      // ClassCastException, even after every lookup has succeeded.
      return new DialogSignupCompleteBinding((ConstraintLayout) rootView, btnComplete, ivClose,
          ivComplete, tvCompleteDescription, tvCompleteTitle);
    }
    // id holds the id whose lookup failed, and getResourceName gives a name such as
    // package:id/iv_close for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
