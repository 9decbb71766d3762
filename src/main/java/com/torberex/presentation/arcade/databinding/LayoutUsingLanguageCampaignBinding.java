/*
 * Gives typed access to the views of the language campaign layout. inflate builds the view tree
 * from the layout resource and hands its root to bind, which looks up ten child views by id and
 * stores them in public final fields. A binding is only returned once every lookup has succeeded,
 * so callers can use any field without null checks. getRoot returns the ConstraintLayout root for
 * placing in a screen or dialog.
 */
package com.torberex.presentation.arcade.databinding;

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

import com.torberex.presentation.arcade.R;

public final class LayoutUsingLanguageCampaignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final LinearLayout layCallout;

  @NonNull
  public final TextView tvCalloutDesc;

  @NonNull
  public final TextView tvCalloutTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that all eleven
   * arguments were found and are non-null.
   */
  private LayoutUsingLanguageCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLater, @NonNull TextView btnRegister, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull ImageView ivClose, @NonNull ImageView ivMain,
      @NonNull LinearLayout layCallout, @NonNull TextView tvCalloutDesc,
      @NonNull TextView tvCalloutTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnRegister = btnRegister;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.ivClose = ivClose;
    this.ivMain = ivMain;
    this.layCallout = layCallout;
    this.tvCalloutDesc = tvCalloutDesc;
    this.tvCalloutTitle = tvCalloutTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUsingLanguageCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsingLanguageCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done afterwards by a plain addView, so when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_using_language_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUsingLanguageCampaignBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's
    // resource id. For example, if iv_close is absent, the first four lookups succeed, the fifth
    // sets id to R.id.iv_close, and the code after the block reports that name.
    missingId: {
      id = R.id.btn_later;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.lay_callout;
      LinearLayout layCallout = ViewBindings.findChildViewById(rootView, id);
      if (layCallout == null) {
        break missingId;
      }

      id = R.id.tv_callout_desc;
      TextView tvCalloutDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCalloutDesc == null) {
        break missingId;
      }

      id = R.id.tv_callout_title;
      TextView tvCalloutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalloutTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new LayoutUsingLanguageCampaignBinding((ConstraintLayout) rootView, btnLater,
          btnRegister, guideEnd, guideStart, ivClose, ivMain, layCallout, tvCalloutDesc,
          tvCalloutTitle, tvTitle);
    }
    // Turns the failing numeric id into its full resource name, with package, type and entry, so
    // the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
