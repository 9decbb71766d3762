/*
 * Binds the holder_education layout: a LinearLayout root and three text views. bind treats the
 * root itself as container, then finds tv_major, tv_minor and tv_name in that order, throwing with
 * the first missing name. inflate builds the tree and routes it through bind.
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

public final class HolderEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed publicly under a second name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvMinor;

  @NonNull
  public final TextView tvName;

  private HolderEducationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvMajor, @NonNull TextView tvMinor, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.tvMajor = tvMajor;
    this.tvMinor = tvMinor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred, so the inflater only borrows the parent for layout parameters; a
    // true attachToParent with a null parent cannot be added.
    View root = inflater.inflate(R.layout.holder_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEducationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A cast, not a lookup, so it cannot break to the error path; a root that is not a
      // LinearLayout throws ClassCastException before any child is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_major;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_minor;
      TextView tvMinor = ViewBindings.findChildViewById(rootView, id);
      if (tvMinor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new HolderEducationBinding((LinearLayout) rootView, container, tvMajor, tvMinor,
          tvName);
    }
    // If tv_major and tv_minor were found but tv_name was not, id equals R.id.tv_name here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
