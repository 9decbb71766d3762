/*
 * Binds the abroad-qualification layout, a LinearLayout root holding a RecyclerView and a title
 * TextView, to typed fields. The inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id and returns a binding holding them all, or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.profile.R;

public final class LayoutQualificationAbroadBinding implements ViewBinding {
  /**
   * Same object as layoutQualificationAbroad, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutQualificationAbroad;

  @NonNull
  public final RecyclerView rvAbroad;

  @NonNull
  public final TextView tvAbroadTitle;

  private LayoutQualificationAbroadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutQualificationAbroad, @NonNull RecyclerView rvAbroad,
      @NonNull TextView tvAbroadTitle) {
    this.rootView = rootView;
    this.layoutQualificationAbroad = layoutQualificationAbroad;
    this.rvAbroad = rvAbroad;
    this.tvAbroadTitle = tvAbroadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQualificationAbroadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQualificationAbroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so parent, when given, only
    // supplies layout params; attaching happens once, below.
    View root = inflater.inflate(R.layout.layout_qualification_abroad, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQualificationAbroadBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The root is this field's view and is taken by a cast, not a lookup, so a root of another
      // class throws ClassCastException here rather than the missing-view error.
      LinearLayout layoutQualificationAbroad = (LinearLayout) rootView;

      id = R.id.rv_abroad;
      RecyclerView rvAbroad = ViewBindings.findChildViewById(rootView, id);
      if (rvAbroad == null) {
        break missingId;
      }

      id = R.id.tv_abroad_title;
      TextView tvAbroadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAbroadTitle == null) {
        break missingId;
      }

      return new LayoutQualificationAbroadBinding((LinearLayout) rootView,
          layoutQualificationAbroad, rvAbroad, tvAbroadTitle);
    }
    // Example: if rv_abroad is absent, id still holds R.id.rv_abroad, and the message ends with
    // its full resource name in package:id/rv_abroad form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
