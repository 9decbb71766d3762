/*
 * Binds holder_guide_card, a ConstraintLayout with two ImageViews and two TextViews beneath it.
 * The root is exposed twice, as getRoot() and as cvGuide. The other four views are found under it
 * by id in bind. Both inflate overloads end in bind, which either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.torberex.presentation.proofread.databinding;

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

import com.torberex.presentation.proofread.R;

public final class HolderGuideCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken by a cast in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout cvGuide;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private HolderGuideCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvGuide, @NonNull ImageView ivIcon, @NonNull ImageView ivNext,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvGuide = cvGuide;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGuideCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGuideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the card's own root, and bind can cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.holder_guide_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGuideCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // Cast rather than looked up, since the child lookup never matches rootView itself. A root
      // that is not a ConstraintLayout fails here with ClassCastException before any id is
      // checked.
      ConstraintLayout cvGuide = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderGuideCardBinding((ConstraintLayout) rootView, cvGuide, ivIcon, ivNext,
          tvDescription, tvTitle);
    }
    // With tv_description absent, id is R.id.tv_description, tv_title is never searched, and the
    // message names tv_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
