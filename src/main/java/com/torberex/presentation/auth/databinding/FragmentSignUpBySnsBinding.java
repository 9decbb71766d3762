/*
 * Binds the sign-up-by-SNS layout to typed fields, so callers reach its views without repeated
 * lookups. The inflate overloads build the view tree and hand its root to bind. bind finds each
 * required view by id, wraps the two included sub-layouts in their own bindings, and passes
 * everything to the private constructor. A returned instance therefore has every field set; a
 * missing view instead ends in a NullPointerException naming its resource.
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

public final class FragmentSignUpBySnsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete CoordinatorLayout
   * type instead of plain View.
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
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputId;

  @NonNull
  public final TextInputLayout inputNativeLanguage;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final NestedScrollView layoutContent;

  /**
   * A nested binding rather than a raw view: the included button layout is bound by
   * LayoutSignUpButtonBinding.bind, so its button is reached as layoutSignupButton.btnSignUp.
   */
  @NonNull
  public final LayoutSignUpButtonBinding layoutSignupButton;

  /**
   * Also a nested binding, built by LayoutSignUpTermsBinding.bind on the view found under
   * R.id.layout_terms.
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
   * Private, so bind is the only way to create an instance, and its null checks are what make
   * every field non-null.
   */
  private FragmentSignUpBySnsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull Guideline glBottom,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull TextInputLayout inputEmail,
      @NonNull TextInputLayout inputId, @NonNull TextInputLayout inputNativeLanguage,
      @NonNull ImageView ivIcon, @NonNull LinearLayout layoutContainer,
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

  /**
   * Inflates with no parent, so the root's XML layout attributes have no parent to turn them into
   * LayoutParams until some container adds the view.
   */
  @NonNull
  public static FragmentSignUpBySnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBySnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. A non-null parent still lets the inflater
    // build matching LayoutParams, while the value returned stays the root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_by_sns, parent, false);
    // attachToParent true requires a non-null parent, since that parent receives the root through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBySnsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Looks up the views in declaration order and sets id before each lookup, so a break leaves id
    // on the first view not found. Example: if gl_end is absent, autoCompleteTextView and
    // gl_bottom are found first. id then becomes R.id.gl_end, the lookup returns null, and the
    // break skips straight to the exception naming gl_end.
    missingId: {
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
      // Fetched as a plain View; the nested binding's bind, not this method, decides what root
      // type the include must have.
      View layoutSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignupButton == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from there and names the inner id. For example, if
      // layout_signup_button exists but lacks btn_sign_up, the message reports btn_sign_up, not
      // layout_signup_button.
      LayoutSignUpButtonBinding binding_layoutSignupButton = LayoutSignUpButtonBinding.bind(layoutSignupButton);

      id = R.id.layout_terms;
      View layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }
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

      // The cast needs the layout's top-level element to be a CoordinatorLayout. It runs only
      // after every lookup succeeds, so a wrong root type surfaces as a ClassCastException rather
      // than a missing-view error.
      return new FragmentSignUpBySnsBinding((CoordinatorLayout) rootView, autoCompleteTextView,
          glBottom, glEnd, glStart, inputEmail, inputId, inputNativeLanguage, ivIcon,
          layoutContainer, layoutContent, binding_layoutSignupButton, binding_layoutTerms, pbLoading,
          toolbar, tvNativeLanguageDesc);
    }
    // getResourceName turns the int id into its full resource name so the message is readable. The
    // id must be known to rootView's resources, or that call throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
