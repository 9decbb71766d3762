/*
 * Bundles typed references to the views of the holder_edit_skill layout. The inflate overloads
 * create the view tree and hand it to bind, which checks each required child and builds the
 * immutable instance. Callers then reach the input, the label and the root through public final
 * fields. The root view doubles as layoutSkill, so both name the same ConstraintLayout.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.profile.R;
import com.google.android.material.textfield.TextInputLayout;

public final class HolderEditSkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout inputSkill;

  @NonNull
  public final ConstraintLayout layoutSkill;

  @NonNull
  public final TextView tvSkill;

  private HolderEditSkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout inputSkill, @NonNull ConstraintLayout layoutSkill,
      @NonNull TextView tvSkill) {
    this.rootView = rootView;
    this.inputSkill = inputSkill;
    this.layoutSkill = layoutSkill;
    this.tvSkill = tvSkill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEditSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEditSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag forced to false, so the parent only supplies layout
    // parameters; attaching happens separately below, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.holder_edit_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEditSkillBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.input_skill;
      TextInputLayout inputSkill = ViewBindings.findChildViewById(rootView, id);
      if (inputSkill == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view error.
      ConstraintLayout layoutSkill = (ConstraintLayout) rootView;

      id = R.id.tv_skill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      return new HolderEditSkillBinding((ConstraintLayout) rootView, inputSkill, layoutSkill,
          tvSkill);
    }
    // id still holds the last identifier tried, e.g. R.id.tv_skill when input_skill was found but
    // tv_skill was not, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
