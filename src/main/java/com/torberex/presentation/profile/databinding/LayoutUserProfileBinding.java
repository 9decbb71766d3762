/*
 * Binds the user profile block by inflating R.layout.layout_user_profile or taking a root that is
 * already inflated. It then finds seven required children by ID, from the name barrier to the name
 * text, and keeps them in final fields. bind only looks views up; it sets no text, image, adapter
 * or listener, so configuring them is left to code holding the binding. The first absent ID ends
 * binding with an exception.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.profile.R;

public final class LayoutUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier brUserName;

  /**
   * The root layout itself under a second name; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivProfileEdit;

  /**
   * Returned exactly as found; bind attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvBadge;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNativeLanguage;

  @NonNull
  public final TextView tvUserName;

  private LayoutUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brUserName, @NonNull ConstraintLayout container,
      @NonNull ImageView ivProfile, @NonNull ImageView ivProfileEdit,
      @NonNull RecyclerView rvBadge, @NonNull TextView tvCountry,
      @NonNull TextView tvNativeLanguage, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.brUserName = brUserName;
    this.container = container;
    this.ivProfile = ivProfile;
    this.ivProfileEdit = ivProfileEdit;
    this.rvBadge = rvBadge;
    this.tvCountry = tvCountry;
    this.tvNativeLanguage = tvNativeLanguage;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent shape layout params without adding the view. The addView
    // below does the adding and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.br_user_name;
      Barrier brUserName = ViewBindings.findChildViewById(rootView, id);
      if (brUserName == null) {
        break missingId;
      }

      // Cast rather than looked up, because the container is the root; a root of another type
      // throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_profile;
      // Each lookup also casts to the declared type, so an ID on a different kind of view throws
      // ClassCastException instead of breaking out.
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_profile_edit;
      ImageView ivProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEdit == null) {
        break missingId;
      }

      id = R.id.rv_badge;
      RecyclerView rvBadge = ViewBindings.findChildViewById(rootView, id);
      if (rvBadge == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_native_language;
      TextView tvNativeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new LayoutUserProfileBinding((ConstraintLayout) rootView, brUserName, container,
          ivProfile, ivProfileEdit, rvBadge, tvCountry, tvNativeLanguage, tvUserName);
    }
    // With seven lookups, the order matters for diagnosis. If tv_country and tv_user_name are both
    // absent, only tv_country's package:type/entry name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
