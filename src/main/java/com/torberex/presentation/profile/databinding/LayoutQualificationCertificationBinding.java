/*
 * Binds the certification section, a LinearLayout root with a RecyclerView list and a title
 * TextView. LayoutQualificationBinding calls bind on its layout_qualification_certification view,
 * and the inflate overloads build this layout on its own. bind returns a binding only when both
 * children are found; otherwise it throws a NullPointerException naming the missing one.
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

public final class LayoutQualificationCertificationBinding implements ViewBinding {
  /**
   * The same LinearLayout object as layoutQualificationCertification.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutQualificationCertification;

  @NonNull
  public final RecyclerView rvCertification;

  @NonNull
  public final TextView tvCertificationTitle;

  private LayoutQualificationCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutQualificationCertification,
      @NonNull RecyclerView rvCertification, @NonNull TextView tvCertificationTitle) {
    this.rootView = rootView;
    this.layoutQualificationCertification = layoutQualificationCertification;
    this.rvCertification = rvCertification;
    this.tvCertificationTitle = tvCertificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQualificationCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQualificationCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; parent, when given, only supplies layout params, and
    // attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.layout_qualification_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQualificationCertificationBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // A root of another class throws ClassCastException here, before any child lookup runs.
      LinearLayout layoutQualificationCertification = (LinearLayout) rootView;

      // The list is checked before the title, so if both are missing, only rv_certification is
      // reported.
      id = R.id.rv_certification;
      RecyclerView rvCertification = ViewBindings.findChildViewById(rootView, id);
      if (rvCertification == null) {
        break missingId;
      }

      id = R.id.tv_certification_title;
      TextView tvCertificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationTitle == null) {
        break missingId;
      }

      return new LayoutQualificationCertificationBinding((LinearLayout) rootView,
          layoutQualificationCertification, rvCertification, tvCertificationTitle);
    }
    // Reached only through a break, with id set to the first lookup that returned null, for
    // example R.id.tv_certification_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
