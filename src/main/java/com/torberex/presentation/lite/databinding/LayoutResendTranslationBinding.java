/*
 * Binds the layout_resend_translation layout, a CardView root with a resend TextView, a content
 * LinearLayout, a title, and point views (an image, a ConstraintLayout, a RecyclerView and a
 * description), to an object with one final field per view. bind finds seven children by id, each
 * of which must exist or NullPointerException names it, and takes the root itself as
 * layoutResendTranslation. Both inflate overloads end in bind, so a binding never exists with a
 * missing view.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class LayoutResendTranslationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as a TextView, so the layout's btn_resend must be a TextView or subclass; another
   * type fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView btnResend;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivPointCircle;

  @NonNull
  public final ConstraintLayout layoutPointSelector;

  /**
   * Same object as rootView; bind takes it from the root cast rather than from a lookup.
   */
  @NonNull
  public final CardView layoutResendTranslation;

  /**
   * Bound only; this class attaches no adapter.
   */
  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final TextView tvPointDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private LayoutResendTranslationBinding(@NonNull CardView rootView, @NonNull TextView btnResend,
      @NonNull LinearLayout content, @NonNull ImageView ivPointCircle,
      @NonNull ConstraintLayout layoutPointSelector, @NonNull CardView layoutResendTranslation,
      @NonNull RecyclerView rvPoint, @NonNull TextView tvPointDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.content = content;
    this.ivPointCircle = ivPointCircle;
    this.layoutPointSelector = layoutPointSelector;
    this.layoutResendTranslation = layoutResendTranslation;
    this.rvPoint = rvPoint;
    this.tvPointDescription = tvPointDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResendTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResendTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so its return value is the CardView root; when
    // attachToParent is true the root is added to parent right after, which throws
    // NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.layout_resend_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResendTranslationBinding bind(@NonNull View rootView) {
      String resourceName;
          // Lookups run in the order of the fields; the first missing id ends bind with its
          // resource name in the message.
          int id = R.id.btn_resend;
          TextView btnResend = ViewBindings.findChildViewById(rootView, id);
          if (btnResend == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.content;
          LinearLayout content = ViewBindings.findChildViewById(rootView, id);
          if (content == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.iv_point_circle;
          ImageView ivPointCircle = ViewBindings.findChildViewById(rootView, id);
          if (ivPointCircle == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.layout_point_selector;
          ConstraintLayout layoutPointSelector = ViewBindings.findChildViewById(rootView, id);
          if (layoutPointSelector == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
      // The root cast sits between lookups, so a root that is not a CardView is reported only
      // after btn_resend through layout_point_selector were found.
      CardView layoutResendTranslation = (CardView) rootView;
          id = R.id.rv_point;
          RecyclerView rvPoint = ViewBindings.findChildViewById(rootView, id);
          if (rvPoint == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.tv_point_description;
          TextView tvPointDescription = ViewBindings.findChildViewById(rootView, id);
          if (tvPointDescription == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.tv_title;
          TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvTitle == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }

    // rootView is cast a second time here; both casts yield the same object, so getRoot() and
    // layoutResendTranslation agree.
    return new LayoutResendTranslationBinding((CardView) rootView, btnResend, content, ivPointCircle,
        layoutPointSelector, layoutResendTranslation, rvPoint, tvPointDescription, tvTitle);
  }
}
