/*
 * Binds the abroad-entry editor layout to typed fields: a LinearLayout root with a country-name
 * input, date views, a delete row and a submit button. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and stops at the first one absent, so an instance
 * exists only when every view was found. The root appears twice, as the private root and as
 * layoutAbroad.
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

public final class HolderEditAbroadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextInputLayout inputCountryName;

  /**
   * Not looked up by id: bind fills it with the root itself.
   */
  @NonNull
  public final LinearLayout layoutAbroad;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final TextView tvCountryName;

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

  private HolderEditAbroadBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull TextInputLayout inputCountryName, @NonNull LinearLayout layoutAbroad,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutDelete,
      @NonNull TextView tvCountryName, @NonNull TextView tvDateBetween, @NonNull TextView tvDateFrom,
      @NonNull TextView tvDateTo, @NonNull TextView tvDelete, @NonNull TextView tvTitleDate) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.inputCountryName = inputCountryName;
    this.layoutAbroad = layoutAbroad;
    this.layoutDate = layoutDate;
    this.layoutDelete = layoutDelete;
    this.tvCountryName = tvCountryName;
    this.tvDateBetween = tvDateBetween;
    this.tvDateFrom = tvDateFrom;
    this.tvDateTo = tvDateTo;
    this.tvDelete = tvDelete;
    this.tvTitleDate = tvTitleDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEditAbroadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEditAbroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params without attaching it; the explicit
    // addView below attaches only when asked.
    View root = inflater.inflate(R.layout.holder_edit_abroad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEditAbroadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was missing.
    // Checks run in declaration order, so with both tv_date_from and tv_date_to absent, only
    // tv_date_from is reported.
    missingId: {
      id = R.id.btn_submit;
      // Returns null when no descendant of the root has this id, which triggers the break.
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.input_country_name;
      TextInputLayout inputCountryName = ViewBindings.findChildViewById(rootView, id);
      if (inputCountryName == null) {
        break missingId;
      }

      // Cast rather than found, so a root that is not a LinearLayout throws ClassCastException
      // here instead of the missing-view error.
      LinearLayout layoutAbroad = (LinearLayout) rootView;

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

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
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

      // Reached only when every lookup succeeded; the root is passed both as the root and as
      // layoutAbroad.
      return new HolderEditAbroadBinding((LinearLayout) rootView, btnSubmit, inputCountryName,
          layoutAbroad, layoutDate, layoutDelete, tvCountryName, tvDateBetween, tvDateFrom, tvDateTo,
          tvDelete, tvTitleDate);
    }
    // Reached only by a break; getResourceName turns the stored id into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
