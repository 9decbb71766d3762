/*
 * Wraps the inflated password-change dialog layout and holds typed references to its root and six
 * child views. Callers either inflate the layout through one of the inflate overloads, which both
 * end in bind, or call bind on a view hierarchy they already have. bind resolves every view before
 * the constructor runs, so a built instance never holds a null field.
 */
package com.torberex.presentation.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.setting.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextInputLayout inputCheckPassword;

  @NonNull
  public final TextInputLayout inputCurrentPassword;

  @NonNull
  public final TextInputLayout inputNewPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so every instance comes from bind, after each argument has been looked up and checked
   * non-null.
   */
  private DialogPasswordChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull TextInputLayout inputCheckPassword, @NonNull TextInputLayout inputCurrentPassword,
      @NonNull TextInputLayout inputNewPassword, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.inputCheckPassword = inputCheckPassword;
    this.inputCurrentPassword = inputCurrentPassword;
    this.inputNewPassword = inputNewPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false so that bind runs on the layout's own
   * root. parent still supplies layout parameters, and when attachToParent is true the root is
   * added afterwards, which requires parent to be non-null.
   */
  @NonNull
  public static DialogPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordChangeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.input_check_password;
      TextInputLayout inputCheckPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputCheckPassword == null) {
        break missingId;
      }

      id = R.id.input_current_password;
      TextInputLayout inputCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputCurrentPassword == null) {
        break missingId;
      }

      id = R.id.input_new_password;
      TextInputLayout inputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new DialogPasswordChangeBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          inputCheckPassword, inputCurrentPassword, inputNewPassword, tvTitle);
    }
    // Every break leaves id holding the lookup that failed. For example, if input_new_password is
    // absent, the first four lookups pass and the message carries the resource name of
    // input_new_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
