/*
 * Binds the layout_terms_list_bottom_sheet layout to typed fields: a close image, a title, and
 * three text views for terms entries, all under a ConstraintLayout root. Both inflate overloads
 * produce the view tree and pass it to bind. bind resolves the five children in a fixed order and
 * builds the binding only when every one is present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id that was absent. Click listeners and text are set by
 * callers through the public fields.
 */
package com.torberex.presentation.setting.databinding;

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

import com.torberex.presentation.setting.R;

public final class LayoutTermsListBottomSheetBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a different root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvTermsLocation;

  @NonNull
  public final TextView tvTermsPrivacy;

  @NonNull
  public final TextView tvTermsService;

  @NonNull
  public final TextView tvTitle;

  private LayoutTermsListBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView tvTermsLocation,
      @NonNull TextView tvTermsPrivacy, @NonNull TextView tvTermsService,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvTermsLocation = tvTermsLocation;
    this.tvTermsPrivacy = tvTermsPrivacy;
    this.tvTermsService = tvTermsService;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermsListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout params come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermsListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView call, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_terms_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTermsListBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The five lookups run in a fixed order, from btn_close through tv_title. When several views
      // are absent, id still holds the earliest one when the block breaks, and only that one is
      // reported.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_terms_location;
      TextView tvTermsLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsLocation == null) {
        break missingId;
      }

      id = R.id.tv_terms_privacy;
      TextView tvTermsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_terms_service;
      TextView tvTermsService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor runs only after all five lookups return non-null, so every field of a
      // returned binding is set.
      return new LayoutTermsListBottomSheetBinding((ConstraintLayout) rootView, btnClose,
          tvTermsLocation, tvTermsPrivacy, tvTermsService, tvTitle);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
