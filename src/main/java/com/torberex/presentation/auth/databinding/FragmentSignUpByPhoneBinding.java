/*
 * Wraps the sign-up-by-phone layout as typed fields, following the same path as the other
 * bindings: inflate builds the view tree and hands its root to bind, which resolves each required
 * child by id and either returns a populated instance or throws, naming the first missing id. Two
 * entries are not plain views. bind finds the root of an included sub-layout and wraps it in that
 * sub-layout's own binding, so callers reach its children through a nested object. Guidelines and
 * the loading indicator are looked up like any other view and are just as required.
 */
package com.torberex.presentation.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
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

public final class FragmentSignUpByPhoneBinding implements ViewBinding {
  /**
   * The inflated root, cast to CoordinatorLayout in bind; callers reach it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final TextInputLayout inputId;

  @NonNull
  public final TextInputLayout inputNativeLanguage;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final NestedScrollView layoutContent;

  /**
   * Holds a nested binding rather than a view; that binding's root is the child found under the
   * layout_signup_button id.
   */
  @NonNull
  public final LayoutSignUpButtonBinding layoutSignupButton;

  /**
   * Also a nested binding, built from the child found under the layout_terms id.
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
   * Private, so the only way to get an instance is through bind, which supplies every argument
   * only after each lookup succeeded.
   */
  private FragmentSignUpByPhoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull Guideline glBottom,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull TextInputLayout inputId,
      @NonNull TextInputLayout inputNativeLanguage, @NonNull TextInputLayout inputPassword,
      @NonNull ImageView ivIcon, @NonNull LinearLayout layoutContainer,
      @NonNull NestedScrollView layoutContent, @NonNull LayoutSignUpButtonBinding layoutSignupButton,
      @NonNull LayoutSignUpTermsBinding layoutTerms, @NonNull TorberexProgress pbLoading,
      @NonNull Toolbar toolbar, @NonNull TextView tvNativeLanguageDesc) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.inputId = inputId;
    this.inputNativeLanguage = inputNativeLanguage;
    this.inputPassword = inputPassword;
    this.ivIcon = ivIcon;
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
  public static FragmentSignUpByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout's own root. A non-null parent only
    // shapes its LayoutParams, and the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_sign_up_by_phone, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here, because
      // parent is @Nullable but used directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpByPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order of lookups decides which id gets reported: with both gl_end and pb_loading absent,
    // the message names gl_end, since it is checked first.
    missingId: {
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      // Guidelines are required like every other view here, so a layout without one fails binding
      // even though it only positions other views.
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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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
      // Only the included root's presence is checked by the break above; anything further about
      // its children is left to LayoutSignUpButtonBinding.bind.
      LayoutSignUpButtonBinding binding_layoutSignupButton = LayoutSignUpButtonBinding.bind(layoutSignupButton);

      id = R.id.layout_terms;
      View layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }
      // Same treatment as the sign-up button: the root found under layout_terms is wrapped by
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

      // The cast assumes a CoordinatorLayout root; a different root type throws ClassCastException
      // only after every child and nested binding has been built.
      return new FragmentSignUpByPhoneBinding((CoordinatorLayout) rootView, autoCompleteTextView,
          glBottom, glEnd, glStart, inputId, inputNativeLanguage, inputPassword, ivIcon,
          layoutContainer, layoutContent, binding_layoutSignupButton, binding_layoutTerms, pbLoading,
          toolbar, tvNativeLanguageDesc);
    }
    // id still holds the value set just before the failed lookup, so the full resource name shown
    // is that view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
