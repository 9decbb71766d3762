/*
 * Binds the views of the proofread header layout to typed fields, so callers can reach them
 * without doing their own lookups. Both inflate overloads build the view tree and then call bind.
 * bind finds each required child by id, wraps the included language layout in its own binding, and
 * passes everything to the private constructor. The root doubles as layoutContentHeader. A binding
 * only exists once every child has been found, so every public field is final and non-null.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.common.databinding.LayoutLanguageBinding;
import com.torberex.presentation.lite.R;

public final class LayoutContentProofreadHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as layoutContentHeader.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ConstraintLayout layoutContentHeader;

  /**
   * Nested binding built from the included language view, so that layout's children are reached
   * through this object rather than through this class.
   */
  @NonNull
  public final LayoutLanguageBinding layoutLanguage;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, which passes the constructor nothing it has not
   * already found.
   */
  private LayoutContentProofreadHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull Guideline glTop,
      @NonNull ImageView ivEdit, @NonNull ImageView ivProfile, @NonNull ImageView ivSelected,
      @NonNull ConstraintLayout layoutContentHeader, @NonNull LayoutLanguageBinding layoutLanguage,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.ivEdit = ivEdit;
    this.ivProfile = ivProfile;
    this.ivSelected = ivSelected;
    this.layoutContentHeader = layoutContentHeader;
    this.layoutLanguage = layoutLanguage;
    this.tvCreatedDate = tvCreatedDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentProofreadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a parent and the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentProofreadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater returns the parent rather
    // than the new view; attaching is done by the addView below instead.
    View root = inflater.inflate(R.layout.layout_content_proofread_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentProofreadHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before searching, so a failed lookup that breaks out leaves id
    // naming exactly that child. Lookups run in field order and stop at the first gap.
    missingId: {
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

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout layoutContentHeader = (ConstraintLayout) rootView;

      id = R.id.layout_language;
      View layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }
      // Binding the included view happens inside the block, so any exception from it leaves this
      // method before a header binding exists.
      LayoutLanguageBinding binding_layoutLanguage = LayoutLanguageBinding.bind(layoutLanguage);

      id = R.id.tv_created_date;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutContentProofreadHeaderBinding((ConstraintLayout) rootView, glEnd, glStart,
          glTop, ivEdit, ivProfile, ivSelected, layoutContentHeader, binding_layoutLanguage,
          tvCreatedDate, tvName);
    }
    // Example: if gl_end is found but gl_start is absent, id still holds R.id.gl_start. The
    // message then gives that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
