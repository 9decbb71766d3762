/*
 * Binds the email sign-up screen: the id, email, password and native-language input layouts, an
 * AutoCompleteTextView, a scrolling content area with a LinearLayout container, a toolbar, a
 * progress view and a description text. It also holds two included layouts, one for the sign-up
 * button and one for the terms. inflate builds the views and passes the root to bind, which checks
 * fifteen children in alphabetical id order and stops at the first one it cannot find. The two
 * included layouts are wrapped in their own holders, and their bind calls run in the middle of
 * that sequence, so a failure there ends the search early.
 */
package com.torberex.presentation.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.auth.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignUpByEmailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The lookup searches below the root whatever the nesting, so this field stays valid even if the
   * layout moves the view inside another container, as long as the id is kept.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputId;

  @NonNull
  public final TextInputLayout inputNativeLanguage;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final NestedScrollView layoutContent;

  /**
   * Nested holder for the included sign-up button layout; its own fields reach the views inside
   * that inclusion.
   */
  @NonNull
  public final LayoutSignUpButtonBinding layoutSignupButton;

  /**
   * Nested holder for the included terms layout, bound the same way as layoutSignupButton.
   */
  @NonNull
  public final LayoutSignUpTermsBinding layoutTerms;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNativeLanguageDesc;

  /**
   * Only bind calls this, after all fifteen lookups succeeded and both included layouts were
   * bound, so every field is non-null.
   */
  private FragmentSignUpByEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull Guideline glBottom,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull TextInputLayout inputEmail,
      @NonNull TextInputLayout inputId, @NonNull TextInputLayout inputNativeLanguage,
      @NonNull TextInputLayout inputPassword, @NonNull LinearLayout layoutContainer,
      @NonNull NestedScrollView layoutContent, @NonNull LayoutSignUpButtonBinding layoutSignupButton,
      @NonNull LayoutSignUpTermsBinding layoutTerms, @NonNull TorberexProgress pbLoading,
      @NonNull Toolbar toolbar, @NonNull TextView tvNativeLanguageDesc) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.inputEmail = inputEmail;
    this.inputId = inputId;
    this.inputNativeLanguage = inputNativeLanguage;
    this.inputPassword = inputPassword;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.layoutSignupButton = layoutSignupButton;
    this.layoutTerms = layoutTerms;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvNativeLanguageDesc = tvNativeLanguageDesc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are ignored and the view is left detached
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached here, and attaching happens by hand below, so attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_sign_up_by_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpByEmailBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Worked case: if the layout has no autoCompleteTextView, id still holds
      // R.id.autoCompleteTextView when this first check breaks out, so the message names it and
      // nothing else is searched.
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.gl_bottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_id;
      TextInputLayout inputId = ViewBindings.findChildViewById(rootView, id);
      if (inputId == null) {
        break missingId;
      }

      id = R.id.input_native_language;
      TextInputLayout inputNativeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (inputNativeLanguage == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_signup_button;
      View layoutSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignupButton == null) {
        break missingId;
      }
      // Any exception from LayoutSignUpButtonBinding.bind passes straight out of this method. The
      // missing-view message below covers only the ids checked here.
      LayoutSignUpButtonBinding binding_layoutSignupButton = LayoutSignUpButtonBinding.bind(layoutSignupButton);

      id = R.id.layout_terms;
      View layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }
      // Binding happens only after the included terms view is found, so a null view never reaches
      // LayoutSignUpTermsBinding.bind.
      LayoutSignUpTermsBinding binding_layoutTerms = LayoutSignUpTermsBinding.bind(layoutTerms);

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_native_language_desc;
      TextView tvNativeLanguageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeLanguageDesc == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout comes after all lookups, so a layout whose root is another
      // class throws ClassCastException here instead of the missing-view error.
      return new FragmentSignUpByEmailBinding((CoordinatorLayout) rootView,
          autoCompleteTextView, glBottom, glEnd, glStart, inputEmail, inputId, inputNativeLanguage,
          inputPassword, layoutContainer, layoutContent, binding_layoutSignupButton,
          binding_layoutTerms, pbLoading, toolbar, tvNativeLanguageDesc);
    }
    // The id left by the failing step is turned into its package:type/name form. For example, an
    // absent toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
