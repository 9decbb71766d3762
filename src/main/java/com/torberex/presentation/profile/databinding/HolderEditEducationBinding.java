/*
 * Binds the education editor layout to typed fields: a LinearLayout root with inputs for school,
 * major and minor names, their text labels, a delete row and a submit button. Either inflate
 * overload ends in bind. bind resolves each child by id and checks for null after each lookup,
 * throwing with the name of the first absent one, so an instance exists only with all views
 * present. layoutEducation and the private root are the same view.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.profile.R;
import com.google.android.material.textfield.TextInputLayout;

public final class HolderEditEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextInputLayout inputMajorName;

  @NonNull
  public final TextInputLayout inputMinorName;

  @NonNull
  public final TextInputLayout inputSchoolName;

  @NonNull
  public final LinearLayout layoutDelete;

  /**
   * Filled from the root by a cast in bind, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutEducation;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMajorName;

  @NonNull
  public final TextView tvMinorName;

  @NonNull
  public final TextView tvSchoolName;

  private HolderEditEducationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull TextInputLayout inputMajorName, @NonNull TextInputLayout inputMinorName,
      @NonNull TextInputLayout inputSchoolName, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutEducation, @NonNull TextView tvDelete,
      @NonNull TextView tvMajorName, @NonNull TextView tvMinorName, @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.inputMajorName = inputMajorName;
    this.inputMinorName = inputMinorName;
    this.inputSchoolName = inputSchoolName;
    this.layoutDelete = layoutDelete;
    this.layoutEducation = layoutEducation;
    this.tvDelete = tvDelete;
    this.tvMajorName = tvMajorName;
    this.tvMinorName = tvMinorName;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEditEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEditEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; the root is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.holder_edit_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEditEducationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Nine lookups run inside this block. Any null breaks out with id still holding the id just
    // searched, and the code after the block turns it into the error.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.input_major_name;
      TextInputLayout inputMajorName = ViewBindings.findChildViewById(rootView, id);
      if (inputMajorName == null) {
        break missingId;
      }

      // The minor-name input is required just like the others: a layout without it fails here
      // rather than yielding a binding with a null field.
      id = R.id.input_minor_name;
      TextInputLayout inputMinorName = ViewBindings.findChildViewById(rootView, id);
      if (inputMinorName == null) {
        break missingId;
      }

      id = R.id.input_school_name;
      TextInputLayout inputSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (inputSchoolName == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      // The cast sits after the layout_delete lookup, so if layout_delete was found but the root
      // is not a LinearLayout, ClassCastException is thrown here, not the missing-view error.
      LinearLayout layoutEducation = (LinearLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_major_name;
      TextView tvMajorName = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorName == null) {
        break missingId;
      }

      id = R.id.tv_minor_name;
      TextView tvMinorName = ViewBindings.findChildViewById(rootView, id);
      if (tvMinorName == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // Only normal exit; the root is passed twice, as the root and as layoutEducation.
      return new HolderEditEducationBinding((LinearLayout) rootView, btnSubmit, inputMajorName,
          inputMinorName, inputSchoolName, layoutDelete, layoutEducation, tvDelete, tvMajorName,
          tvMinorName, tvSchoolName);
    }
    // getResourceName maps the stored id to its resource name, so a missing tv_minor_name, for
    // example, is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
