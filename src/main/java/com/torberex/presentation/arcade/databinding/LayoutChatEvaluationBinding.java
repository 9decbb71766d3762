/*
 * Binds the chat evaluation layout and exposes its two text buttons, three visibility groups, two
 * radio groups, two close icons and its text views as final fields. The inflate overloads inflate
 * the layout resource and hand the root to bind. bind resolves each child by ID in declaration
 * order and constructs the binding only when all of them are present. Otherwise it throws a
 * NullPointerException that names the first absent ID.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

/**
 * Immutable after construction; each public view reference is guaranteed non-null because only
 * bind calls the constructor.
 */
public final class LayoutChatEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSuitable;

  @NonNull
  public final TextView btnUnsuitable;

  @NonNull
  public final View divider;

  /**
   * Each Group changes the visibility of all the views the layout resource assigns to it, so
   * groupEntry, groupSuitable and groupUnsuitable can each be toggled as a unit.
   */
  @NonNull
  public final Group groupEntry;

  @NonNull
  public final Group groupSuitable;

  @NonNull
  public final Group groupUnsuitable;

  /**
   * RadioGroup keeps at most one of its RadioButton children checked at a time.
   */
  @NonNull
  public final RadioGroup rgSuitable;

  @NonNull
  public final RadioGroup rgUnsuitable;

  @NonNull
  public final ImageView suitableBtnClose;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvTitleAppropriate;

  @NonNull
  public final TextView tvTitleInappropriate;

  @NonNull
  public final ImageView unsuitableBtnClose;

  private LayoutChatEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSuitable, @NonNull TextView btnUnsuitable, @NonNull View divider,
      @NonNull Group groupEntry, @NonNull Group groupSuitable, @NonNull Group groupUnsuitable,
      @NonNull RadioGroup rgSuitable, @NonNull RadioGroup rgUnsuitable,
      @NonNull ImageView suitableBtnClose, @NonNull TextView tvGuide,
      @NonNull TextView tvTitleAppropriate, @NonNull TextView tvTitleInappropriate,
      @NonNull ImageView unsuitableBtnClose) {
    this.rootView = rootView;
    this.btnSuitable = btnSuitable;
    this.btnUnsuitable = btnUnsuitable;
    this.divider = divider;
    this.groupEntry = groupEntry;
    this.groupSuitable = groupSuitable;
    this.groupUnsuitable = groupUnsuitable;
    this.rgSuitable = rgSuitable;
    this.rgUnsuitable = rgUnsuitable;
    this.suitableBtnClose = suitableBtnClose;
    this.tvGuide = tvGuide;
    this.tvTitleAppropriate = tvTitleAppropriate;
    this.tvTitleInappropriate = tvTitleInappropriate;
    this.unsuitableBtnClose = unsuitableBtnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then attaches manually, so the returned root is always the
   * layout's own ConstraintLayout; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutChatEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params here, because attachToRoot is false.
    View root = inflater.inflate(R.layout.layout_chat_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatEvaluationBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved so the error path can report which lookup failed.
    int id;
    // Breaking out of this block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.btn_suitable;
      // Searches only the descendants of rootView and yields null when no match exists, which
      // triggers the break.
      TextView btnSuitable = ViewBindings.findChildViewById(rootView, id);
      if (btnSuitable == null) {
        break missingId;
      }

      id = R.id.btn_unsuitable;
      TextView btnUnsuitable = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsuitable == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_entry;
      Group groupEntry = ViewBindings.findChildViewById(rootView, id);
      if (groupEntry == null) {
        break missingId;
      }

      id = R.id.group_suitable;
      Group groupSuitable = ViewBindings.findChildViewById(rootView, id);
      if (groupSuitable == null) {
        break missingId;
      }

      id = R.id.group_unsuitable;
      Group groupUnsuitable = ViewBindings.findChildViewById(rootView, id);
      if (groupUnsuitable == null) {
        break missingId;
      }

      id = R.id.rg_suitable;
      RadioGroup rgSuitable = ViewBindings.findChildViewById(rootView, id);
      if (rgSuitable == null) {
        break missingId;
      }

      id = R.id.rg_unsuitable;
      RadioGroup rgUnsuitable = ViewBindings.findChildViewById(rootView, id);
      if (rgUnsuitable == null) {
        break missingId;
      }

      id = R.id.suitable_btn_close;
      ImageView suitableBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (suitableBtnClose == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_title_appropriate;
      TextView tvTitleAppropriate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAppropriate == null) {
        break missingId;
      }

      id = R.id.tv_title_inappropriate;
      TextView tvTitleInappropriate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInappropriate == null) {
        break missingId;
      }

      id = R.id.unsuitable_btn_close;
      ImageView unsuitableBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (unsuitableBtnClose == null) {
        break missingId;
      }

      // Casting rootView throws a ClassCastException if the root is not a ConstraintLayout, even
      // when all children were found.
      return new LayoutChatEvaluationBinding((ConstraintLayout) rootView, btnSuitable,
          btnUnsuitable, divider, groupEntry, groupSuitable, groupUnsuitable, rgSuitable,
          rgUnsuitable, suitableBtnClose, tvGuide, tvTitleAppropriate, tvTitleInappropriate,
          unsuitableBtnClose);
    }
    // Resource name of the last attempted ID. For example, if rg_unsuitable is missing, the first
    // seven lookups pass, and this yields that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to handle it; the views after the missing one are never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
