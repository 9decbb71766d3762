/*
 * Binds the education section, a LinearLayout root holding a RecyclerView and a title TextView.
 * The inflate overloads build the layout and delegate to bind. LayoutQualificationBinding calls
 * bind on its layout_qualification_education view. bind either returns a binding holding both
 * children or throws a NullPointerException with the resource name of the first one it could not
 * find.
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

public final class LayoutQualificationEducationBinding implements ViewBinding {
  /**
   * Holds the same view as layoutQualificationEducation, since bind passes the root for both
   * parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutQualificationEducation;

  @NonNull
  public final RecyclerView rvEducation;

  @NonNull
  public final TextView tvEducationTitle;

  private LayoutQualificationEducationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutQualificationEducation, @NonNull RecyclerView rvEducation,
      @NonNull TextView tvEducationTitle) {
    this.rootView = rootView;
    this.layoutQualificationEducation = layoutQualificationEducation;
    this.rvEducation = rvEducation;
    this.tvEducationTitle = tvEducationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQualificationEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQualificationEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does so only when asked, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_qualification_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQualificationEducationBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The root is cast, not searched for, because findChildViewById looks only below the root; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout layoutQualificationEducation = (LinearLayout) rootView;

      // The lookup order fixes which id is reported: if both children are missing, rv_education is
      // named, not tv_education_title.
      id = R.id.rv_education;
      RecyclerView rvEducation = ViewBindings.findChildViewById(rootView, id);
      if (rvEducation == null) {
        break missingId;
      }

      id = R.id.tv_education_title;
      TextView tvEducationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationTitle == null) {
        break missingId;
      }

      return new LayoutQualificationEducationBinding((LinearLayout) rootView,
          layoutQualificationEducation, rvEducation, tvEducationTitle);
    }
    // id still holds the failed lookup's value, so the message ends with a name such as
    // package:id/rv_education.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
