/*
 * Binds the sign-in screen: id and password input layouts, login, reset-password and sign-up
 * buttons, a RecyclerView under rv_sns, a toolbar, a progress view and three included separator
 * layouts. inflate turns the layout into views and hands the root to bind, which checks each child
 * in alphabetical id order and stops at the first one it cannot find. Separators are first found
 * as plain views and then wrapped with SeparatorBinding.bind, so the three divider fields hold
 * nested holders rather than views. Every field is final and set once by the private constructor.
 */
package com.torberex.presentation.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.auth.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnResetPassword;

  @NonNull
  public final TextView btnSignup;

  /**
   * Holds the binding of the included separator layout, not the included view itself. Use its
   * getRoot to reach that view.
   */
  @NonNull
  public final SeparatorBinding divider1;

  @NonNull
  public final SeparatorBinding divider2;

  /**
   * Guidelines draw nothing; moving one shifts every view constrained to it, so the two fields set
   * the screen's side margins together.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final TextInputLayout inputId;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final SeparatorBinding pwforgetSignupDivider;

  @NonNull
  public final RecyclerView rvSns;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDivider;

  /**
   * Reached only from bind, after all fourteen children were found and the three separators bound.
   */
  private FragmentSignInBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btnLogin,
      @NonNull TextView btnResetPassword, @NonNull TextView btnSignup,
      @NonNull SeparatorBinding divider1, @NonNull SeparatorBinding divider2,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull TextInputLayout inputId,
      @NonNull TextInputLayout inputPassword, @NonNull TorberexProgress pbLoading,
      @NonNull SeparatorBinding pwforgetSignupDivider, @NonNull RecyclerView rvSns,
      @NonNull Toolbar toolbar, @NonNull TextView tvDivider) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnResetPassword = btnResetPassword;
    this.btnSignup = btnSignup;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.inputId = inputId;
    this.inputPassword = inputPassword;
    this.pbLoading = pbLoading;
    this.pwforgetSignupDivider = pwforgetSignupDivider;
    this.rvSns = rvSns;
    this.toolbar = toolbar;
    this.tvDivider = tvDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped and the view stays detached
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps layout params matched to that parent while attachment
    // happens just below. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each step stores the id before searching. For example, if btn_login is found but
      // btn_reset_password is not, id still holds R.id.btn_reset_password when the break jumps
      // out, so the message names that view.
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_reset_password;
      TextView btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      TextView btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // The separator is bound right after it is found, so an exception from SeparatorBinding.bind
      // passes straight out of this method and no later children are searched.
      SeparatorBinding binding_divider1 = SeparatorBinding.bind(divider1);

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      SeparatorBinding binding_divider2 = SeparatorBinding.bind(divider2);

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

      id = R.id.input_password;
      TextInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // The lookup is cast to TorberexProgress on assignment; a view of another class under
      // pb_loading throws ClassCastException instead of the missing-view error.
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pwforget_signup_divider;
      View pwforgetSignupDivider = ViewBindings.findChildViewById(rootView, id);
      if (pwforgetSignupDivider == null) {
        break missingId;
      }
      SeparatorBinding binding_pwforgetSignupDivider = SeparatorBinding.bind(pwforgetSignupDivider);

      id = R.id.rv_sns;
      // Only the view is looked up; no adapter or layout manager is set here, so the caller must
      // supply both before any rows appear.
      RecyclerView rvSns = ViewBindings.findChildViewById(rootView, id);
      if (rvSns == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only after every lookup passes, so a root of another
      // class throws ClassCastException here rather than the missing-view error.
      return new FragmentSignInBinding((CoordinatorLayout) rootView, btnLogin, btnResetPassword,
          btnSignup, binding_divider1, binding_divider2, glEnd, glStart, inputId, inputPassword,
          pbLoading, binding_pwforgetSignupDivider, rvSns, toolbar, tvDivider);
    }
    // The id left by the failed step becomes its resource name, such as one ending in id/toolbar
    // when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
