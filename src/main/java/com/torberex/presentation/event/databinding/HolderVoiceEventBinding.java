/*
 * Gives typed access to a voice event card: a CardView root holding an image, an inner
 * ConstraintLayout and three texts for the date, status and title. The inflate overloads inflate
 * holder_voice_event and pass the root to bind. bind checks five children in a fixed order and
 * stops at the first one that is absent. Otherwise it hands them, together with the root, to the
 * private constructor, whose final fields keep the binding tied to that one card.
 */
package com.torberex.presentation.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.event.R;

public final class HolderVoiceEventBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The card root itself, the same object as rootView, exposed as a public field.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView ivEvent;

  /**
   * An inner layout found by id under the card, unlike container, which is the root.
   */
  @NonNull
  public final ConstraintLayout layoutEvent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private HolderVoiceEventBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull ImageView ivEvent, @NonNull ConstraintLayout layoutEvent,
      @NonNull TextView tvDate, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivEvent = ivEvent;
    this.layoutEvent = layoutEvent;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderVoiceEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated without parent layout params and stays detached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderVoiceEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card root is returned for bind; a requested attachment is done
    // by the addView that follows.
    View root = inflater.inflate(R.layout.holder_voice_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderVoiceEventBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Casting first means a root that is not a CardView throws ClassCastException before any
      // child lookup.
      CardView container = (CardView) rootView;

      // The lookups run as iv_event, layout_event, tv_date, tv_status, tv_title; with tv_date and
      // tv_title both missing, the exception names tv_date.
      id = R.id.iv_event;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.layout_event;
      ConstraintLayout layoutEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, so every field of the binding is
      // non-null.
      return new HolderVoiceEventBinding((CardView) rootView, container, ivEvent, layoutEvent,
          tvDate, tvStatus, tvTitle);
    }
    // id holds the value assigned just before the lookup that returned null, and getResourceName
    // makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
