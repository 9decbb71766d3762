/*
 * Binds a small list-row layout with a LinearLayout root holding two TextViews, country and date.
 * inflate builds the row and calls bind, which checks for both text views in that order. The first
 * one missing causes a NullPointerException that names its resource ID.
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

public final class HolderAbroadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, cast from the inflated root in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDate;

  private HolderAbroadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvCountry, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.container = container;
    this.tvCountry = tvCountry;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAbroadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAbroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. When attachToParent is true, it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.holder_abroad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAbroadBinding bind(@NonNull View rootView) {
    // The cast happens first, so a root that is not a LinearLayout throws ClassCastException
    // before either text view is looked up.
    LinearLayout container = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // If tv_country is missing, tv_date is never searched, and the exception names tv_country.
      return new HolderAbroadBinding((LinearLayout) rootView, container, tvCountry, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
