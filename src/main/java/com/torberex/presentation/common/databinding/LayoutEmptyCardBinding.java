/*
 * Binds the scrollable empty-state card layout, a scroll-view root holding titles, subtitles, an
 * image, a reason card and two text buttons. Each of these is kept in a public final field.
 * inflate turns the layout resource into views and hands the root to bind. bind finds all nine
 * children in a fixed order, then either returns one object holding them or throws naming the
 * first one not found. The fields are set once in the private constructor and never change, so a
 * binding stays tied to the view tree it was built from.
 */
package com.torberex.presentation.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.common.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutEmptyCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final TextView btnNotification;

  @NonNull
  public final MaterialCardView cvEmptyReason;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final TextView tvEmptyReasonSubtitle;

  @NonNull
  public final TextView tvEmptyReasonTitle;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvNotification;

  /**
   * Only bind calls this, after every reference has been found, so no field is ever null.
   */
  private LayoutEmptyCardBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnHome,
      @NonNull TextView btnNotification, @NonNull MaterialCardView cvEmptyReason,
      @NonNull AppCompatImageView ivEmpty, @NonNull TextView tvEmptyReasonSubtitle,
      @NonNull TextView tvEmptyReasonTitle, @NonNull TextView tvEmptySubtitle,
      @NonNull TextView tvEmptyTitle, @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnNotification = btnNotification;
    this.cvEmptyReason = cvEmptyReason;
    this.ivEmpty = ivEmpty;
    this.tvEmptyReasonSubtitle = tvEmptyReasonSubtitle;
    this.tvEmptyReasonTitle = tvEmptyReasonTitle;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout parameters, so
    // the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asked to attach, then adds the root itself
    // below; a true flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_empty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyCardBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path, and id always holds the id
    // of the lookup that just failed. Lookups run from btn_home to tv_notification, so if both
    // btn_notification and tv_empty_title are missing, the exception names btn_notification.
    missingId: {
      id = R.id.btn_home;
      TextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      TextView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.cv_empty_reason;
      MaterialCardView cvEmptyReason = ViewBindings.findChildViewById(rootView, id);
      if (cvEmptyReason == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_reason_subtitle;
      TextView tvEmptyReasonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyReasonSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_reason_title;
      TextView tvEmptyReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_subtitle;
      TextView tvEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException here, after all children were found.
      return new LayoutEmptyCardBinding((NestedScrollView) rootView, btnHome, btnNotification,
          cvEmptyReason, ivEmpty, tvEmptyReasonSubtitle, tvEmptyReasonTitle, tvEmptySubtitle,
          tvEmptyTitle, tvNotification);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
