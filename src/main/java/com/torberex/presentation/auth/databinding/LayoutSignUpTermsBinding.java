/*
 * Binds the sign-up terms layout's six check boxes and ten text views to typed final fields so
 * callers can reach them without their own lookups. Both inflate methods inflate the layout and
 * hand its root to bind. bind looks up every child by id in a fixed order and builds the binding
 * only when all sixteen are found. Otherwise it throws, naming the first id in that order that is
 * missing. The root must be a ConstraintLayout, because bind casts it before calling the private
 * constructor.
 */
package com.torberex.presentation.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.auth.R;

/**
 * Every field is final and set once, so a binding always refers to the views that existed when
 * bind ran.
 */
public final class LayoutSignUpTermsBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, typed as ConstraintLayout because bind casts it;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAge;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final CheckBox cbEvent;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final CheckBox cbPrivacyOptional;

  @NonNull
  public final CheckBox cbService;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvEventDetail;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacyDetail;

  @NonNull
  public final TextView tvPrivacyOptional;

  @NonNull
  public final TextView tvPrivacyOptionalDetail;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceDetail;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private LayoutSignUpTermsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAge,
      @NonNull CheckBox cbAll, @NonNull CheckBox cbEvent, @NonNull CheckBox cbPrivacy,
      @NonNull CheckBox cbPrivacyOptional, @NonNull CheckBox cbService, @NonNull TextView tvAge,
      @NonNull TextView tvAll, @NonNull TextView tvEvent, @NonNull TextView tvEventDetail,
      @NonNull TextView tvPrivacy, @NonNull TextView tvPrivacyDetail,
      @NonNull TextView tvPrivacyOptional, @NonNull TextView tvPrivacyOptionalDetail,
      @NonNull TextView tvService, @NonNull TextView tvServiceDetail) {
    this.rootView = rootView;
    this.cbAge = cbAge;
    this.cbAll = cbAll;
    this.cbEvent = cbEvent;
    this.cbPrivacy = cbPrivacy;
    this.cbPrivacyOptional = cbPrivacyOptional;
    this.cbService = cbService;
    this.tvAge = tvAge;
    this.tvAll = tvAll;
    this.tvEvent = tvEvent;
    this.tvEventDetail = tvEventDetail;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyDetail = tvPrivacyDetail;
    this.tvPrivacyOptional = tvPrivacyOptional;
    this.tvPrivacyOptionalDetail = tvPrivacyOptionalDetail;
    this.tvService = tvService;
    this.tvServiceDetail = tvServiceDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached and gets no layout parameters from
   * any parent.
   */
  @NonNull
  public static LayoutSignUpTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignUpTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. That way the
    // returned View is the layout's own root, which bind needs, rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.layout_sign_up_terms, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignUpTermsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block keeps every found view local to it. Any break skips the return and falls
    // through to the throw, while id still holds the id that failed.
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      // For example, if cb_age is present but cb_all is not, id equals R.id.cb_all when the throw
      // runs.
      id = R.id.cb_age;
      CheckBox cbAge = ViewBindings.findChildViewById(rootView, id);
      if (cbAge == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.cb_event;
      CheckBox cbEvent = ViewBindings.findChildViewById(rootView, id);
      if (cbEvent == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.cb_privacy_optional;
      CheckBox cbPrivacyOptional = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyOptional == null) {
        break missingId;
      }

      id = R.id.cb_service;
      CheckBox cbService = ViewBindings.findChildViewById(rootView, id);
      if (cbService == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_event_detail;
      TextView tvEventDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDetail == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_detail;
      TextView tvPrivacyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyDetail == null) {
        break missingId;
      }

      id = R.id.tv_privacy_optional;
      TextView tvPrivacyOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyOptional == null) {
        break missingId;
      }

      id = R.id.tv_privacy_optional_detail;
      TextView tvPrivacyOptionalDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyOptionalDetail == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_detail;
      TextView tvServiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDetail == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new LayoutSignUpTermsBinding((ConstraintLayout) rootView, cbAge, cbAll, cbEvent,
          cbPrivacy, cbPrivacyOptional, cbService, tvAge, tvAll, tvEvent, tvEventDetail,
          tvPrivacy, tvPrivacyDetail, tvPrivacyOptional, tvPrivacyOptionalDetail, tvService,
          tvServiceDetail);
    }
    // getResourceName turns the int id into its readable resource name, so the error shows the
    // view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of these ids fails here, at bind time, rather than later when a field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
