/*
 * Binds the capacity editor layout to typed fields: a ConstraintLayout holding a capacity input
 * with title and unit labels, and a radio group with full-time and part-time buttons. Either
 * inflate overload ends in bind. bind finds every child by id and throws on the first one absent,
 * so each field of a built binding refers to a real view. No public field aliases the root.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.profile.R;
import com.google.android.material.textfield.TextInputLayout;

public final class HolderEditCapacityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout inputCapacity;

  @NonNull
  public final RadioButton rbFullTime;

  @NonNull
  public final RadioButton rbPartTime;

  /**
   * Looked up by its own id, separately from the two radio buttons.
   */
  @NonNull
  public final RadioGroup rgWorkType;

  @NonNull
  public final TextView tvCapacityTitle;

  @NonNull
  public final TextView tvCapacityUnit;

  private HolderEditCapacityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout inputCapacity, @NonNull RadioButton rbFullTime,
      @NonNull RadioButton rbPartTime, @NonNull RadioGroup rgWorkType,
      @NonNull TextView tvCapacityTitle, @NonNull TextView tvCapacityUnit) {
    this.rootView = rootView;
    this.inputCapacity = inputCapacity;
    this.rbFullTime = rbFullTime;
    this.rbPartTime = rbPartTime;
    this.rgWorkType = rgWorkType;
    this.tvCapacityTitle = tvCapacityTitle;
    this.tvCapacityUnit = tvCapacityUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEditCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEditCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the addView below so it happens
    // just when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_edit_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEditCapacityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the view it was seeking.
    missingId: {
      id = R.id.input_capacity;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      TextInputLayout inputCapacity = ViewBindings.findChildViewById(rootView, id);
      if (inputCapacity == null) {
        break missingId;
      }

      id = R.id.rb_full_time;
      RadioButton rbFullTime = ViewBindings.findChildViewById(rootView, id);
      if (rbFullTime == null) {
        break missingId;
      }

      id = R.id.rb_part_time;
      RadioButton rbPartTime = ViewBindings.findChildViewById(rootView, id);
      if (rbPartTime == null) {
        break missingId;
      }

      // Looked up after both buttons, so if the buttons and the group were all absent the error
      // would name rb_full_time.
      id = R.id.rg_work_type;
      RadioGroup rgWorkType = ViewBindings.findChildViewById(rootView, id);
      if (rgWorkType == null) {
        break missingId;
      }

      id = R.id.tv_capacity_title;
      TextView tvCapacityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityTitle == null) {
        break missingId;
      }

      id = R.id.tv_capacity_unit;
      TextView tvCapacityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityUnit == null) {
        break missingId;
      }

      // The only normal exit; the cast to ConstraintLayout throws if the root is of another type.
      return new HolderEditCapacityBinding((ConstraintLayout) rootView, inputCapacity, rbFullTime,
          rbPartTime, rgWorkType, tvCapacityTitle, tvCapacityUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
