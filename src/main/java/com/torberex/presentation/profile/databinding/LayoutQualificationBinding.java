/*
 * Binds the qualification card: a CardView root whose header and content hold five separator views
 * and six section layouts, each section bound through its own binding class. bind walks the ids in
 * a fixed order. It wraps each divider in a SeparatorBinding and each section in the matching
 * section binding's bind, then returns one object exposing all of them. The first id with no view
 * ends the walk with a NullPointerException naming that id. The inflate overloads only build the
 * tree and delegate to bind.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.profile.R;

public final class LayoutQualificationBinding implements ViewBinding {
  /**
   * Also stored as layoutQualification, because bind passes the same CardView for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each divider field holds a SeparatorBinding built over the view found under that divider id,
   * not the raw view itself.
   */
  @NonNull
  public final SeparatorBinding dividerAbroad;

  @NonNull
  public final SeparatorBinding dividerCertification;

  @NonNull
  public final SeparatorBinding dividerEducation;

  @NonNull
  public final SeparatorBinding dividerRelatedField;

  @NonNull
  public final SeparatorBinding dividerWorkType;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final CardView layoutQualification;

  /**
   * The six section fields are nested bindings built by each section's own bind, so each section's
   * children were already checked when this binding was created.
   */
  @NonNull
  public final LayoutQualificationAbroadBinding layoutQualificationAbroad;

  @NonNull
  public final LayoutQualificationCertificationBinding layoutQualificationCertification;

  @NonNull
  public final LayoutQualificationEducationBinding layoutQualificationEducation;

  @NonNull
  public final LayoutQualificationRelatedFieldBinding layoutQualificationRelatedField;

  @NonNull
  public final LayoutQualificationSkillBinding layoutQualificationSkill;

  @NonNull
  public final LayoutQualificationWorkTypeBinding layoutQualificationWorkType;

  @NonNull
  public final TextView tvQualificationEdit;

  @NonNull
  public final TextView tvQualificationTitle;

  /**
   * Private and reached only through bind, which passes an argument only after it has been found
   * and is non-null.
   */
  private LayoutQualificationBinding(@NonNull CardView rootView,
      @NonNull SeparatorBinding dividerAbroad,
      @NonNull SeparatorBinding dividerCertification, @NonNull SeparatorBinding dividerEducation,
      @NonNull SeparatorBinding dividerRelatedField, @NonNull SeparatorBinding dividerWorkType,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutHeader,
      @NonNull CardView layoutQualification,
      @NonNull LayoutQualificationAbroadBinding layoutQualificationAbroad,
      @NonNull LayoutQualificationCertificationBinding layoutQualificationCertification,
      @NonNull LayoutQualificationEducationBinding layoutQualificationEducation,
      @NonNull LayoutQualificationRelatedFieldBinding layoutQualificationRelatedField,
      @NonNull LayoutQualificationSkillBinding layoutQualificationSkill,
      @NonNull LayoutQualificationWorkTypeBinding layoutQualificationWorkType,
      @NonNull TextView tvQualificationEdit, @NonNull TextView tvQualificationTitle) {
    this.rootView = rootView;
    this.dividerAbroad = dividerAbroad;
    this.dividerCertification = dividerCertification;
    this.dividerEducation = dividerEducation;
    this.dividerRelatedField = dividerRelatedField;
    this.dividerWorkType = dividerWorkType;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.layoutQualification = layoutQualification;
    this.layoutQualificationAbroad = layoutQualificationAbroad;
    this.layoutQualificationCertification = layoutQualificationCertification;
    this.layoutQualificationEducation = layoutQualificationEducation;
    this.layoutQualificationRelatedField = layoutQualificationRelatedField;
    this.layoutQualificationSkill = layoutQualificationSkill;
    this.layoutQualificationWorkType = layoutQualificationWorkType;
    this.tvQualificationEdit = tvQualificationEdit;
    this.tvQualificationTitle = tvQualificationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the section bindings, false here leaves attaching to the addView call below, with
    // parent used only for layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_qualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQualificationBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break reports exactly the id that failed;
      // reordering these blocks changes which id is reported when several are missing.
      id = R.id.divider_abroad;
      View dividerAbroad = ViewBindings.findChildViewById(rootView, id);
      if (dividerAbroad == null) {
        break missingId;
      }
      // The divider view is wrapped only after the null check, so SeparatorBinding.bind never
      // receives null.
      SeparatorBinding binding_dividerAbroad = SeparatorBinding.bind(dividerAbroad);

      id = R.id.divider_certification;
      View dividerCertification = ViewBindings.findChildViewById(rootView, id);
      if (dividerCertification == null) {
        break missingId;
      }
      SeparatorBinding binding_dividerCertification = SeparatorBinding.bind(dividerCertification);

      id = R.id.divider_education;
      View dividerEducation = ViewBindings.findChildViewById(rootView, id);
      if (dividerEducation == null) {
        break missingId;
      }
      SeparatorBinding binding_dividerEducation = SeparatorBinding.bind(dividerEducation);

      id = R.id.divider_related_field;
      View dividerRelatedField = ViewBindings.findChildViewById(rootView, id);
      if (dividerRelatedField == null) {
        break missingId;
      }
      SeparatorBinding binding_dividerRelatedField = SeparatorBinding.bind(dividerRelatedField);

      id = R.id.divider_work_type;
      View dividerWorkType = ViewBindings.findChildViewById(rootView, id);
      if (dividerWorkType == null) {
        break missingId;
      }
      SeparatorBinding binding_dividerWorkType = SeparatorBinding.bind(dividerWorkType);

      // findChildViewById returns the declared type through an unchecked generic cast, so a view
      // of another class under this id throws ClassCastException at this assignment.
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root is the card itself, so it is cast rather than looked up; a root that is not a
      // CardView throws ClassCastException, not the missing-view error.
      CardView layoutQualification = (CardView) rootView;

      id = R.id.layout_qualification_abroad;
      View layoutQualificationAbroad = ViewBindings.findChildViewById(rootView, id);
      if (layoutQualificationAbroad == null) {
        break missingId;
      }
      // A section view that exists but lacks one of its own children makes the nested bind throw,
      // and that message names the inner id, for example rv_abroad, not
      // layout_qualification_abroad. The nested bind also casts the section view to LinearLayout.
      LayoutQualificationAbroadBinding binding_layoutQualificationAbroad = LayoutQualificationAbroadBinding.bind(layoutQualificationAbroad);

      id = R.id.layout_qualification_certification;
      View layoutQualificationCertification = ViewBindings.findChildViewById(rootView, id);
      if (layoutQualificationCertification == null) {
        break missingId;
      }
      LayoutQualificationCertificationBinding binding_layoutQualificationCertification = LayoutQualificationCertificationBinding.bind(layoutQualificationCertification);

      id = R.id.layout_qualification_education;
      View layoutQualificationEducation = ViewBindings.findChildViewById(rootView, id);
      if (layoutQualificationEducation == null) {
        break missingId;
      }
      LayoutQualificationEducationBinding binding_layoutQualificationEducation = LayoutQualificationEducationBinding.bind(layoutQualificationEducation);

      id = R.id.layout_qualification_related_field;
      View layoutQualificationRelatedField = ViewBindings.findChildViewById(rootView, id);
      if (layoutQualificationRelatedField == null) {
        break missingId;
      }
      LayoutQualificationRelatedFieldBinding binding_layoutQualificationRelatedField = LayoutQualificationRelatedFieldBinding.bind(layoutQualificationRelatedField);

      // Skill and work type follow the same pattern; their bind methods require tv_skill and
      // tv_skill_title, and layout_work_type plus three text views, respectively.
      id = R.id.layout_qualification_skill;
      View layoutQualificationSkill = ViewBindings.findChildViewById(rootView, id);
      if (layoutQualificationSkill == null) {
        break missingId;
      }
      LayoutQualificationSkillBinding binding_layoutQualificationSkill = LayoutQualificationSkillBinding.bind(layoutQualificationSkill);

      id = R.id.layout_qualification_work_type;
      View layoutQualificationWorkType = ViewBindings.findChildViewById(rootView, id);
      if (layoutQualificationWorkType == null) {
        break missingId;
      }
      LayoutQualificationWorkTypeBinding binding_layoutQualificationWorkType = LayoutQualificationWorkTypeBinding.bind(layoutQualificationWorkType);

      // The edit and title text views are checked last, after every nested binding was built, so a
      // missing title is reported only once all sections above it have bound.
      id = R.id.tv_qualification_edit;
      TextView tvQualificationEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationEdit == null) {
        break missingId;
      }

      id = R.id.tv_qualification_title;
      TextView tvQualificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded: five dividers, two plain layouts, six
      // sections and two text views.
      return new LayoutQualificationBinding((CardView) rootView, binding_dividerAbroad,
          binding_dividerCertification, binding_dividerEducation, binding_dividerRelatedField,
          binding_dividerWorkType, layoutContent, layoutHeader, layoutQualification,
          binding_layoutQualificationAbroad, binding_layoutQualificationCertification,
          binding_layoutQualificationEducation, binding_layoutQualificationRelatedField,
          binding_layoutQualificationSkill, binding_layoutQualificationWorkType,
          tvQualificationEdit, tvQualificationTitle);
    }
    // getResourceName turns the int id into its package:type/entry name; with id equal to
    // R.id.divider_work_type, the name ends in id/divider_work_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
