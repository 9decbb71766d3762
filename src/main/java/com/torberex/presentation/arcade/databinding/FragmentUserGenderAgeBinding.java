/*
 * Binds the views of the fragment_user_gender_age layout to typed public fields: an apply button,
 * a linear layout, two card views, a scroll view, two radio groups, seven radio buttons, a toolbar
 * and two titles. inflate produces the view tree and passes it to bind, which checks seventeen ids
 * in declaration order and returns a binding only when every one resolves. The first missing id
 * ends the search and is reported by resource name in a NullPointerException. The root must be a
 * CoordinatorLayout because bind casts it before building the binding.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class FragmentUserGenderAgeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Public final fields are filled once in the constructor and never reassigned, so they stay
   * valid for as long as the binding is kept.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final CardView cvAges;

  @NonNull
  public final CardView cvGenders;

  @NonNull
  public final LinearLayout layoutBtnComplete;

  @NonNull
  public final NestedScrollView nsvGenderAge;

  /**
   * The radio buttons are exposed one by one next to the rgAge and rgGender groups, so callers can
   * check or test a single button directly.
   */
  @NonNull
  public final RadioButton rbAge10;

  @NonNull
  public final RadioButton rbAge20;

  @NonNull
  public final RadioButton rbAge30;

  @NonNull
  public final RadioButton rbAge40;

  @NonNull
  public final RadioButton rbAge50;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgAge;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgeTitle;

  @NonNull
  public final TextView tvGenderTitle;

  /**
   * Private; instances come only from bind, which supplies views already checked to be non-null.
   */
  private FragmentUserGenderAgeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnApply, @NonNull CardView cvAges, @NonNull CardView cvGenders,
      @NonNull LinearLayout layoutBtnComplete, @NonNull NestedScrollView nsvGenderAge,
      @NonNull RadioButton rbAge10, @NonNull RadioButton rbAge20, @NonNull RadioButton rbAge30,
      @NonNull RadioButton rbAge40, @NonNull RadioButton rbAge50, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioGroup rgAge, @NonNull RadioGroup rgGender,
      @NonNull Toolbar toolbar, @NonNull TextView tvAgeTitle, @NonNull TextView tvGenderTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cvAges = cvAges;
    this.cvGenders = cvGenders;
    this.layoutBtnComplete = layoutBtnComplete;
    this.nsvGenderAge = nsvGenderAge;
    this.rbAge10 = rbAge10;
    this.rbAge20 = rbAge20;
    this.rbAge30 = rbAge30;
    this.rbAge40 = rbAge40;
    this.rbAge50 = rbAge50;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgAge = rgAge;
    this.rgGender = rgGender;
    this.toolbar = toolbar;
    this.tvAgeTitle = tvAgeTitle;
    this.tvGenderTitle = tvGenderTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserGenderAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the layout's root layout_ attributes
    // have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserGenderAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater; a true flag with a
    // null parent throws when addView is called.
    View root = inflater.inflate(R.layout.fragment_user_gender_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserGenderAgeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked from btn_apply down to tv_gender_title. For example, if only rb_male were
      // absent, the eleven earlier lookups succeed, id holds R.id.rb_male at the break, and rg_age
      // and everything after it are skipped.
      id = R.id.btn_apply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cv_ages;
      CardView cvAges = ViewBindings.findChildViewById(rootView, id);
      if (cvAges == null) {
        break missingId;
      }

      id = R.id.cv_genders;
      CardView cvGenders = ViewBindings.findChildViewById(rootView, id);
      if (cvGenders == null) {
        break missingId;
      }

      id = R.id.layout_btn_complete;
      LinearLayout layoutBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnComplete == null) {
        break missingId;
      }

      id = R.id.nsv_gender_age;
      NestedScrollView nsvGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (nsvGenderAge == null) {
        break missingId;
      }

      id = R.id.rb_age10;
      RadioButton rbAge10 = ViewBindings.findChildViewById(rootView, id);
      if (rbAge10 == null) {
        break missingId;
      }

      id = R.id.rb_age20;
      RadioButton rbAge20 = ViewBindings.findChildViewById(rootView, id);
      if (rbAge20 == null) {
        break missingId;
      }

      id = R.id.rb_age30;
      RadioButton rbAge30 = ViewBindings.findChildViewById(rootView, id);
      if (rbAge30 == null) {
        break missingId;
      }

      id = R.id.rb_age40;
      RadioButton rbAge40 = ViewBindings.findChildViewById(rootView, id);
      if (rbAge40 == null) {
        break missingId;
      }

      id = R.id.rb_age50;
      RadioButton rbAge50 = ViewBindings.findChildViewById(rootView, id);
      if (rbAge50 == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      // The group lookups come after all seven buttons, so a missing button is reported before a
      // missing group.
      id = R.id.rg_age;
      RadioGroup rgAge = ViewBindings.findChildViewById(rootView, id);
      if (rgAge == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_age_title;
      TextView tvAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_gender_title;
      TextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      // All seventeen lookups succeeded. Only now is rootView cast, so a wrong root type surfaces
      // as ClassCastException after the search.
      return new FragmentUserGenderAgeBinding((CoordinatorLayout) rootView, btnApply, cvAges,
          cvGenders, layoutBtnComplete, nsvGenderAge, rbAge10, rbAge20, rbAge30, rbAge40, rbAge50,
          rbFemale, rbMale, rgAge, rgGender, toolbar, tvAgeTitle, tvGenderTitle);
    }
    // id still holds the value that failed, and getResourceName turns it into a package:id/name
    // string for the message, for example one ending in id/rb_male.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
