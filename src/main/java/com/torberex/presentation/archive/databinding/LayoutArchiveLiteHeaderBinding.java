/*
 * Binds the lite archive header, a ConstraintLayout root with thirteen required children: a
 * separator binding, two guidelines, three images, a LinearLayout and six TextViews. The inflate
 * overloads create the layout and then call bind. bind looks up the children one at a time in the
 * order the fields are declared, assigning each ID before its lookup. The first view it cannot
 * find aborts the process with a NullPointerException that names that ID. Callers read and update
 * the header through the public final fields, which never change after construction.
 */
package com.torberex.presentation.archive.databinding;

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
import com.torberex.presentation.archive.R;

public final class LayoutArchiveLiteHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the separator include wrapped in a binding class from the shared design resources
   * package, not a plain View.
   */
  @NonNull
  public final SeparatorBinding dividerTop;

  /**
   * The guidelines are held as typed Guideline fields, so the layout must declare gl_end and
   * gl_start as Guideline elements.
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
   * The parameters follow the same order as the fields, and bind passes them in that order.
   */
  private LayoutArchiveLiteHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutArchiveLiteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArchiveLiteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflation, so a null parent combined with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_archive_lite_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArchiveLiteHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, divider_top through tv_user_name. For example, if only
    // tv_status is absent, eleven lookups pass, the twelfth breaks with id set to tv_status, and
    // tv_user_name is never checked.
    missingId: {
      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }
      // The separator's own bind runs immediately, so a problem inside it surfaces before gl_end
      // is examined.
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
      // All three ImageViews must be present, so a layout variant that omits one of them, for
      // example iv_secret, makes bind throw.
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
      // This lookup expects a LinearLayout exactly or a subclass of it; any other view type with
      // this ID fails when the lookup result is assigned.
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
      // tv_user_name is the last lookup, so it is reached only when all twelve earlier views
      // exist.
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child has been found, so a
      // root of the wrong type throws ClassCastException at this point.
      return new LayoutArchiveLiteHeaderBinding((ConstraintLayout) rootView, binding_dividerTop,
          glEnd, glStart, ivArrow, ivProfile, ivSecret, layoutLanguage, tvCreatedDate,
          tvLanguageFrom, tvLanguageTo, tvRequestPoint, tvStatus, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the resource name of the failing ID, so the missing view can be found in
    // the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
