/*
 * Binds the holder_edit_work_experience layout, whose LinearLayout root carries three text inputs,
 * date labels and containers, and a submit and a delete view. inflate builds the tree without
 * attaching, optionally adds it to the parent, and passes it to bind, which resolves all thirteen
 * children before constructing the binding. Any absent child stops construction with a
 * NullPointerException, so a returned instance has every field non-null.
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

public final class HolderEditWorkExperienceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view at R.id.btn_submit must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextInputLayout inputDescription;

  @NonNull
  public final TextInputLayout inputEmployer;

  @NonNull
  public final TextInputLayout inputName;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final TextView tvDateBetween;

  @NonNull
  public final TextView tvDateFrom;

  @NonNull
  public final TextView tvDateTo;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvTitleEmployer;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private, so instances only come from bind, which passes in views it has already found.
   */
  private HolderEditWorkExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmit, @NonNull TextInputLayout inputDescription,
      @NonNull TextInputLayout inputEmployer, @NonNull TextInputLayout inputName,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutDelete,
      @NonNull TextView tvDateBetween, @NonNull TextView tvDateFrom, @NonNull TextView tvDateTo,
      @NonNull TextView tvDelete, @NonNull TextView tvTitleDate, @NonNull TextView tvTitleEmployer,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.inputDescription = inputDescription;
    this.inputEmployer = inputEmployer;
    this.inputName = inputName;
    this.layoutDate = layoutDate;
    this.layoutDelete = layoutDelete;
    this.tvDateBetween = tvDateBetween;
    this.tvDateFrom = tvDateFrom;
    this.tvDateTo = tvDateTo;
    this.tvDelete = tvDelete;
    this.tvTitleDate = tvTitleDate;
    this.tvTitleEmployer = tvTitleEmployer;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout parameters from a parent and stays detached.
   */
  @NonNull
  public static HolderEditWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEditWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from the
    // parent while deferring the attach to the explicit addView below; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_edit_work_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEditWorkExperienceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break,
    // skipping the constructor call.
    missingId: {
      // Lookups run in this fixed order, so when several children are absent only the first is
      // reported; btn_submit, for example, is named before input_description.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.input_description;
      TextInputLayout inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.input_employer;
      TextInputLayout inputEmployer = ViewBindings.findChildViewById(rootView, id);
      if (inputEmployer == null) {
        break missingId;
      }

      id = R.id.input_name;
      TextInputLayout inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.tv_date_between;
      TextView tvDateBetween = ViewBindings.findChildViewById(rootView, id);
      if (tvDateBetween == null) {
        break missingId;
      }

      id = R.id.tv_date_from;
      TextView tvDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFrom == null) {
        break missingId;
      }

      id = R.id.tv_date_to;
      TextView tvDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTo == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title_date;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.tv_title_employer;
      TextView tvTitleEmployer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmployer == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast to LinearLayout, which
      // throws ClassCastException if the layout root is another type.
      return new HolderEditWorkExperienceBinding((LinearLayout) rootView, btnSubmit,
          inputDescription, inputEmployer, inputName, layoutDate, layoutDelete, tvDateBetween,
          tvDateFrom, tvDateTo, tvDelete, tvTitleDate, tvTitleEmployer, tvTitleName);
    }
    // Turns the id left from the failing step into its full resource name, for example that of
    // tv_title_name when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals that the layout and the binding do not match; no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
