/*
 * Binds the skill section, a LinearLayout root with a skill TextView and a title TextView.
 * LayoutQualificationBinding binds it from its layout_qualification_skill view, and the inflate
 * overloads build it on its own. bind returns the binding when both text views are found, or
 * throws a NullPointerException naming the first missing id.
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

public final class LayoutQualificationSkillBinding implements ViewBinding {
  /**
   * The same LinearLayout object as layoutQualificationSkill.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutQualificationSkill;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final TextView tvSkillTitle;

  private LayoutQualificationSkillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutQualificationSkill, @NonNull TextView tvSkill,
      @NonNull TextView tvSkillTitle) {
    this.rootView = rootView;
    this.layoutQualificationSkill = layoutQualificationSkill;
    this.tvSkill = tvSkill;
    this.tvSkillTitle = tvSkillTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQualificationSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQualificationSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_qualification_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQualificationSkillBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      LinearLayout layoutQualificationSkill = (LinearLayout) rootView;

      // tv_skill is searched first, so when both children are missing, the message names tv_skill.
      id = R.id.tv_skill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      id = R.id.tv_skill_title;
      TextView tvSkillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillTitle == null) {
        break missingId;
      }

      return new LayoutQualificationSkillBinding((LinearLayout) rootView,
          layoutQualificationSkill, tvSkill, tvSkillTitle);
    }
    // id holds the failed lookup, so the message reads like "Missing required view with ID: "
    // followed by a name ending in id/tv_skill_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
