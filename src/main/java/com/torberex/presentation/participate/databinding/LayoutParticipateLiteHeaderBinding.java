/*
 * Gives typed access to the views of the layout_participate_lite_header layout: the top divider,
 * two guidelines, three images, the language row and six texts. The divider is exposed as a nested
 * SeparatorBinding built from the view under divider_top, while every other entry is a plain view
 * reference. Both inflate overloads inflate the layout and finish in bind. bind looks up all
 * thirteen children in a fixed order and either returns a fully populated object or throws on the
 * first absent one.
 */
package com.torberex.presentation.participate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.participate.R;

public final class LayoutParticipateLiteHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding object for the divider view rather than the view itself, so its contents are reached
   * through SeparatorBinding.
   */
  @NonNull
  public final SeparatorBinding dividerTop;

  /**
   * Guidelines are kept as fields like the visible views, and bind requires them just the same.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivSecret;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvLanguageFrom;

  @NonNull
  public final TextView tvLanguageTo;

  @NonNull
  public final TextView tvRequestPoint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserName;

  /**
   * All fourteen arguments are stored as given; bind is the only caller and passes each one after
   * its null check.
   */
  private LayoutParticipateLiteHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeparatorBinding dividerTop, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull ImageView ivArrow, @NonNull ImageView ivProfile, @NonNull ImageView ivSecret,
      @NonNull LinearLayout layoutLanguage, @NonNull TextView tvCreatedDate,
      @NonNull TextView tvLanguageFrom, @NonNull TextView tvLanguageTo,
      @NonNull TextView tvRequestPoint, @NonNull TextView tvStatus, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivArrow = ivArrow;
    this.ivProfile = ivProfile;
    this.ivSecret = ivSecret;
    this.layoutLanguage = layoutLanguage;
    this.tvCreatedDate = tvCreatedDate;
    this.tvLanguageFrom = tvLanguageFrom;
    this.tvLanguageTo = tvLanguageTo;
    this.tvRequestPoint = tvRequestPoint;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParticipateLiteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParticipateLiteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only shapes layout parameters,
    // and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.layout_participate_lite_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParticipateLiteHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the field order from divider_top to tv_user_name. A null result breaks out
    // with id naming that view, so when several are missing only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.divider_top;
      // Typed as View because it is only passed on to SeparatorBinding.bind after the null check.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }
      // Runs before the guidelines and later views are looked up, so a failure inside it comes
      // ahead of any later missing id.
      SeparatorBinding binding_dividerTop = SeparatorBinding.bind(dividerTop);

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

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_secret;
      ImageView ivSecret = ViewBindings.findChildViewById(rootView, id);
      if (ivSecret == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_language_from;
      TextView tvLanguageFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageFrom == null) {
        break missingId;
      }

      id = R.id.tv_language_to;
      TextView tvLanguageTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTo == null) {
        break missingId;
      }

      id = R.id.tv_request_point;
      TextView tvRequestPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestPoint == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new LayoutParticipateLiteHeaderBinding((ConstraintLayout) rootView, binding_dividerTop,
          glEnd, glStart, ivArrow, ivProfile, ivSecret, layoutLanguage, tvCreatedDate,
          tvLanguageFrom, tvLanguageTo, tvRequestPoint, tvStatus, tvUserName);
    }
    // For example, if only tv_status is absent, id still holds R.id.tv_status here, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
