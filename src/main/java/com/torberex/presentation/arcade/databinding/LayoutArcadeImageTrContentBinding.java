/*
 * Binds the arcade image translation content layout, rooted at a ConstraintLayout, to an image
 * button, a report text view, two guidelines, a preview image and two text views. It uses the same
 * btn_report, guideline_end, guideline_start and tv_title ids as the image dictionary content
 * binding, with btn_image, iv_preview and tv_origin added. inflate builds the view tree and ends
 * in bind, which resolves each child by id in field order and throws a NullPointerException for
 * the first one absent.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class LayoutArcadeImageTrContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnImage;

  /**
   * Typed as TextView, not a Button, while btnImage is an ImageButton; code that treats the two
   * alike must use the shared View API.
   */
  @NonNull
  public final TextView btnReport;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvTitle;

  private LayoutArcadeImageTrContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnImage, @NonNull TextView btnReport,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView ivPreview, @NonNull TextView tvOrigin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnImage = btnImage;
    this.btnReport = btnReport;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivPreview = ivPreview;
    this.tvOrigin = tvOrigin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeImageTrContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeImageTrContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_arcade_image_tr_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeImageTrContentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the break leaves it on the first view not found; for
    // example, with iv_preview absent, the first four lookups pass, id equals R.id.iv_preview, and
    // tv_origin and tv_title are not checked.
    missingId: {
      id = R.id.btn_image;
      ImageButton btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btn_report;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below it; a root
      // other than a ConstraintLayout throws ClassCastException here.
      return new LayoutArcadeImageTrContentBinding((ConstraintLayout) rootView, btnImage, btnReport,
          guidelineEnd, guidelineStart, ivPreview, tvOrigin, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
