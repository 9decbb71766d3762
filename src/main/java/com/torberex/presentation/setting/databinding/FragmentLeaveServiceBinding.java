/*
 * Holds typed references to the twelve views of the fragment_leave_service layout: a toolbar,
 * title and password labels, a password input, a reason input, a group of reason radio buttons and
 * a leave button, all under a ConstraintLayout root. Both inflate overloads end in bind, which
 * looks the views up one by one in the order below and builds the binding only when all twelve are
 * found. Otherwise it throws a NullPointerException naming the first ID, in that order, that was
 * absent.
 */
package com.torberex.presentation.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.torberex.presentation.setting.R;

public final class FragmentLeaveServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLeaveService;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TextInputLayout inputReason;

  @NonNull
  public final RadioButton rbDislikePointPurchase;

  @NonNull
  public final RadioButton rbEtc;

  @NonNull
  public final RadioButton rbHardUse;

  @NonNull
  public final RadioButton rbNoUsed;

  @NonNull
  public final RadioButton rbWantNewAccount;

  @NonNull
  public final RadioGroup rgReason;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance only exists once bind has found every view; the parameters follow the
   * order of the fields.
   */
  private FragmentLeaveServiceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLeaveService, @NonNull TextInputLayout inputPassword, @NonNull TextInputLayout inputReason, @NonNull RadioButton rbDislikePointPurchase, @NonNull RadioButton rbEtc, @NonNull RadioButton rbHardUse, @NonNull RadioButton rbNoUsed, @NonNull RadioButton rbWantNewAccount, @NonNull RadioGroup rgReason, @NonNull Toolbar toolbar, @NonNull TextView tvPassword, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeaveService = btnLeaveService;
    this.inputPassword = inputPassword;
    this.inputReason = inputReason;
    this.rbDislikePointPurchase = rbDislikePointPurchase;
    this.rbEtc = rbEtc;
    this.rbHardUse = rbHardUse;
    this.rbNoUsed = rbNoUsed;
    this.rbWantNewAccount = rbWantNewAccount;
    this.rgReason = rgReason;
    this.toolbar = toolbar;
    this.tvPassword = tvPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no layout parameters from a
   * parent and is not attached.
   */
  @NonNull
  public static FragmentLeaveServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in every case; attaching is a separate addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_leave_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveServiceBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: every failed lookup breaks to the code after it, with id left at the ID
    // that failed.
    missingId: {
      id = R.id.btn_leave_service;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the ID.
      Button btnLeaveService = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveService == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_reason;
      TextInputLayout inputReason = ViewBindings.findChildViewById(rootView, id);
      if (inputReason == null) {
        break missingId;
      }

      // The five radio buttons are looked up from the root like every other view, not through
      // rgReason, so each must carry its own ID somewhere below the root.
      id = R.id.rb_dislike_point_purchase;
      RadioButton rbDislikePointPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rbDislikePointPurchase == null) {
        break missingId;
      }

      id = R.id.rb_etc;
      RadioButton rbEtc = ViewBindings.findChildViewById(rootView, id);
      if (rbEtc == null) {
        break missingId;
      }

      id = R.id.rb_hard_use;
      RadioButton rbHardUse = ViewBindings.findChildViewById(rootView, id);
      if (rbHardUse == null) {
        break missingId;
      }

      id = R.id.rb_no_used;
      RadioButton rbNoUsed = ViewBindings.findChildViewById(rootView, id);
      if (rbNoUsed == null) {
        break missingId;
      }

      id = R.id.rb_want_new_account;
      RadioButton rbWantNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (rbWantNewAccount == null) {
        break missingId;
      }

      // rg_reason is checked after the buttons, so if the group and a button are both absent the
      // message names the button.
      id = R.id.rg_reason;
      RadioGroup rgReason = ViewBindings.findChildViewById(rootView, id);
      if (rgReason == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException if the layout's root is any other
      // type.
      return new FragmentLeaveServiceBinding((ConstraintLayout) rootView, btnLeaveService, inputPassword, inputReason, rbDislikePointPurchase, rbEtc, rbHardUse, rbNoUsed, rbWantNewAccount, rgReason, toolbar, tvPassword, tvTitle);
    }
    // The name comes back in the package:id/entry form, so a missing tv_title is reported as
    // ending in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
