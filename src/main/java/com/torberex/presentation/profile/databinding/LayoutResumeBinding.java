/*
 * Binds the resume layout by inflating R.layout.layout_resume or taking a root that is already
 * inflated. It then looks up the four required children by ID and keeps them in final fields.
 * Three of the children are included layouts, so bind passes each one to that layout's own binding
 * class and stores the nested binding instead of the raw view. A missing child ends binding with
 * an exception, so a returned instance never holds a null view.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.profile.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutQualificationBinding layoutQualification;

  /**
   * Holds the same ConstraintLayout object that getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutResume;

  @NonNull
  public final LayoutSelfIntroductionBinding layoutSelfIntroduction;

  @NonNull
  public final LayoutWorkExperienceBinding layoutWorkExperience;

  @NonNull
  public final TabLayout tabLayout;

  private LayoutResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutQualificationBinding layoutQualification,
      @NonNull ConstraintLayout layoutResume,
      @NonNull LayoutSelfIntroductionBinding layoutSelfIntroduction,
      @NonNull LayoutWorkExperienceBinding layoutWorkExperience, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.layoutQualification = layoutQualification;
    this.layoutResume = layoutResume;
    this.layoutSelfIntroduction = layoutSelfIntroduction;
    this.layoutWorkExperience = layoutWorkExperience;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent to build layout params. Attaching
    // is left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResumeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.layout_qualification;
      View layoutQualification = ViewBindings.findChildViewById(rootView, id);
      if (layoutQualification == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children before the remaining IDs here
      // are looked up.
      LayoutQualificationBinding binding_layoutQualification = LayoutQualificationBinding.bind(layoutQualification);

      // Throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      ConstraintLayout layoutResume = (ConstraintLayout) rootView;

      id = R.id.layout_self_introduction;
      View layoutSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfIntroduction == null) {
        break missingId;
      }
      LayoutSelfIntroductionBinding binding_layoutSelfIntroduction = LayoutSelfIntroductionBinding.bind(layoutSelfIntroduction);

      id = R.id.layout_work_experience;
      View layoutWorkExperience = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkExperience == null) {
        break missingId;
      }
      LayoutWorkExperienceBinding binding_layoutWorkExperience = LayoutWorkExperienceBinding.bind(layoutWorkExperience);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new LayoutResumeBinding((ConstraintLayout) rootView, binding_layoutQualification,
          layoutResume, binding_layoutSelfIntroduction, binding_layoutWorkExperience, tabLayout);
    }
    // getResourceName gives the ID in package:type/entry form, so if only the tab bar is absent
    // the message names R.id.tabLayout's entry instead of an integer. If several views are
    // missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
