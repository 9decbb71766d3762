/*
 * Wraps the reset-password-by-phone layout so callers get its views as typed fields instead of
 * looking each one up. Both inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind finds each required child by id, in a fixed order, and either builds
 * an instance that holds all of them or throws, naming the first id it could not find. getRoot
 * returns the CoordinatorLayout at the top of that tree.
 */
package com.torberex.presentation.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.auth.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentResetPasswordByPhoneBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnSubmitChangePassword;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtPasswordNew;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TextInputLayout inputPasswordConfirm;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so instances come only from bind, which passes a view here only after finding every
   * child.
   */
  private FragmentResetPasswordByPhoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnSubmitChangePassword, @NonNull LinearLayout content,
      @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtPasswordNew,
      @NonNull TextInputLayout inputPassword, @NonNull TextInputLayout inputPasswordConfirm,
      @NonNull Toolbar toolbar, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnSubmitChangePassword = btnSubmitChangePassword;
    this.content = content;
    this.edtPassword = edtPassword;
    this.edtPasswordNew = edtPasswordNew;
    this.inputPassword = inputPassword;
    this.inputPasswordConfirm = inputPasswordConfirm;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to build LayoutParams from, so
    // the returned root has none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so parent only supplies
    // matching LayoutParams. The addView below does the attach, and this keeps root as the
    // inflated view rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_reset_password_by_phone, parent, false);
    if (attachToParent) {
      // parent is @Nullable but is used here, so passing attachToParent true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordByPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first is reported:
    // if both content and tv_desc are missing, the message names content.
    missingId: {
      id = R.id.btn_submit_change_password;
      TextView btnSubmitChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitChangePassword == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edt_password;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_password_new;
      TextInputEditText edtPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordNew == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_password_confirm;
      TextInputLayout inputPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type fails here
      // with ClassCastException, after every child was found.
      return new FragmentResetPasswordByPhoneBinding((CoordinatorLayout) rootView,
          btnSubmitChangePassword, content, edtPassword, edtPasswordNew, inputPassword,
          inputPasswordConfirm, toolbar, tvDesc);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable id
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
