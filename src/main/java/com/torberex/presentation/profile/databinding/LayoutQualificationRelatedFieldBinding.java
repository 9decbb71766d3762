/*
 * Binds the related-field section, a LinearLayout root with two TextViews: one for the field and
 * one for its title. LayoutQualificationBinding calls bind on its
 * layout_qualification_related_field view, and the inflate overloads build the layout on its own.
 * bind returns a binding only when both text views are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class LayoutQualificationRelatedFieldBinding implements ViewBinding {
  /**
   * The same LinearLayout object as layoutQualificationRelatedField.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutQualificationRelatedField;

  @NonNull
  public final TextView tvRelatedField;

  @NonNull
  public final TextView tvRelatedFieldTitle;

  private LayoutQualificationRelatedFieldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutQualificationRelatedField, @NonNull TextView tvRelatedField,
      @NonNull TextView tvRelatedFieldTitle) {
    this.rootView = rootView;
    this.layoutQualificationRelatedField = layoutQualificationRelatedField;
    this.tvRelatedField = tvRelatedField;
    this.tvRelatedFieldTitle = tvRelatedFieldTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQualificationRelatedFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQualificationRelatedFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below; parent only provides layout params, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_qualification_related_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQualificationRelatedFieldBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Cast rather than looked up, because the root is the view itself; a root of another class
      // throws ClassCastException before any child is checked.
      LinearLayout layoutQualificationRelatedField = (LinearLayout) rootView;

      // tv_related_field is checked before its title, so when both are missing the error names
      // tv_related_field.
      id = R.id.tv_related_field;
      TextView tvRelatedField = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedField == null) {
        break missingId;
      }

      id = R.id.tv_related_field_title;
      TextView tvRelatedFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedFieldTitle == null) {
        break missingId;
      }

      return new LayoutQualificationRelatedFieldBinding((LinearLayout) rootView,
          layoutQualificationRelatedField, tvRelatedField, tvRelatedFieldTitle);
    }
    // The id left by the failing lookup becomes a package:id/entry name, for example ending in
    // id/tv_related_field_title when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
