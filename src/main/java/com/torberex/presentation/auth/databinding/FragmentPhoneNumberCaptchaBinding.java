/*
 * Binds the views of the fragment_phone_number_captcha layout into typed public fields under a
 * CoordinatorLayout root. The inflate overloads inflate the layout and then call bind. bind looks
 * up each of the sixteen child views by id in a fixed order and passes them all to the private
 * constructor. If any lookup returns null, bind throws a NullPointerException naming the first
 * missing id. getRoot returns the CoordinatorLayout itself.
 */
package com.torberex.presentation.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.auth.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPhoneNumberCaptchaBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private so callers reach it only through getRoot, which
   * narrows the return type to CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final ImageButton btnRefreshCaptcha;

  public final TextView btnRequestAgain;

  public final TextView btnSubmitCode;

  public final TextInputEditText etCaptcha;

  public final TextInputEditText etCode;

  public final Group groupCaptcha;

  public final Group groupCode;

  public final Guideline guideEnd;

  public final Guideline guideStart;

  public final TextInputLayout inputCaptcha;

  public final TextInputLayout inputCode;

  public final ImageView ivCaptcha;

  public final ImageView ivVerify;

  public final TorberexProgress pbLoading;

  public final Toolbar toolbar;

  public final TextView tvPhone;

  /**
   * Private: instances come only from bind, which has already checked that every view argument is
   * non-null.
   */
  private FragmentPhoneNumberCaptchaBinding(CoordinatorLayout rootView,
      ImageButton btnRefreshCaptcha, TextView btnRequestAgain,
      TextView btnSubmitCode, TextInputEditText etCaptcha,
      TextInputEditText etCode, Group groupCaptcha, Group groupCode,
      Guideline guideEnd, Guideline guideStart,
      TextInputLayout inputCaptcha, TextInputLayout inputCode,
      ImageView ivCaptcha, ImageView ivVerify, TorberexProgress pbLoading,
      Toolbar toolbar, TextView tvPhone) {
    this.rootView = rootView;
    this.btnRefreshCaptcha = btnRefreshCaptcha;
    this.btnRequestAgain = btnRequestAgain;
    this.btnSubmitCode = btnSubmitCode;
    this.etCaptcha = etCaptcha;
    this.etCode = etCode;
    this.groupCaptcha = groupCaptcha;
    this.groupCode = groupCode;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.inputCaptcha = inputCaptcha;
    this.inputCode = inputCode;
    this.ivCaptcha = ivCaptcha;
    this.ivVerify = ivVerify;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvPhone = tvPhone;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout attributes have no container to build LayoutParams from,
   * and nothing is attached.
   */
  public static FragmentPhoneNumberCaptchaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPhoneNumberCaptchaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so the root handed to bind is always the layout's
    // own root. Inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_phone_number_captcha, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException here; the
    // single-argument overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be this layout's CoordinatorLayout root holding all sixteen ids. Views
   * are searched only below rootView, so binding a different tree fails on the first id it lacks.
   */
  public static FragmentPhoneNumberCaptchaBinding bind(View rootView) {
    // Any missing view breaks out with its id kept in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if several views are absent
      // only the earliest one is reported.
      id = R.id.btn_refresh_captcha;
      // findChildViewById searches rootView's descendants for the id; null means the tree has no
      // such view.
      ImageButton btnRefreshCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshCaptcha == null) {
        break missingId;
      }

      id = R.id.btn_request_again;
      TextView btnRequestAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestAgain == null) {
        break missingId;
      }

      id = R.id.btn_submit_code;
      TextView btnSubmitCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitCode == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      TextInputEditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_code;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.group_captcha;
      Group groupCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (groupCaptcha == null) {
        break missingId;
      }

      id = R.id.group_code;
      Group groupCode = ViewBindings.findChildViewById(rootView, id);
      if (groupCode == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.input_captcha;
      TextInputLayout inputCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (inputCaptcha == null) {
        break missingId;
      }

      id = R.id.input_code;
      TextInputLayout inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.iv_captcha;
      ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.iv_verify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type raises
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentPhoneNumberCaptchaBinding((CoordinatorLayout) rootView, btnRefreshCaptcha,
          btnRequestAgain, btnSubmitCode, etCaptcha, etCode, groupCaptcha, groupCode, guideEnd,
          guideStart, inputCaptcha, inputCode, ivCaptcha, ivVerify, pbLoading, toolbar, tvPhone);
    }
    // id still holds the last id tried, so the message names the first view not found. For
    // example, a missing request-again button gives a name ending in id/btn_request_again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
