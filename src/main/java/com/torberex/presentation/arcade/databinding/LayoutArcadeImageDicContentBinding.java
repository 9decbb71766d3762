/*
 * Binds the arcade image dictionary content layout, rooted at a ConstraintLayout, to a report text
 * view, two guidelines, an image card viewer and a title. inflate creates the tree and hands it to
 * bind; bind can also be called on an existing root. Every child is required: bind checks them in
 * field order and throws a NullPointerException naming the first one that is absent.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;
import com.torberex.presentation.arcade.util.widget.ArcadeImageCardViewer;

public final class LayoutArcadeImageDicContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView rather than a Button, so only the TextView API is available on it without a
   * cast.
   */
  @NonNull
  public final TextView btnReport;

  /**
   * Guidelines are invisible ConstraintLayout helpers, but they are still views with ids, so a
   * missing guideline fails bind like any other child.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ArcadeImageCardViewer imageViewer;

  @NonNull
  public final TextView tvTitle;

  private LayoutArcadeImageDicContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnReport, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ArcadeImageCardViewer imageViewer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageViewer = imageViewer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeImageDicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeImageDicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_arcade_image_dic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeImageDicContentBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the current lookup so the break leaves it on the failing view; for example, with
    // guideline_start missing, btn_report and guideline_end pass, id stops on
    // R.id.guideline_start, and image_viewer and tv_title are not checked.
    missingId: {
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

      id = R.id.image_viewer;
      ArcadeImageCardViewer imageViewer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is the only view that is not looked up; this cast throws ClassCastException if it
      // is not a ConstraintLayout.
      return new LayoutArcadeImageDicContentBinding((ConstraintLayout) rootView, btnReport,
          guidelineEnd, guidelineStart, imageViewer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
