/*
 * Binds the layout_content_bottom layout, a ConstraintLayout root with a barrier, three
 * guidelines, two divider texts, a LinearLayout, three more text views and three included buttons,
 * into typed fields. The three buttons share one nested layout, so each is wrapped in a
 * LayoutContentBottomButtonBinding whose icon and label are reached through layoutCopy,
 * layoutListen and layoutShare. bind checks every child in a fixed order and throws naming the
 * first absent id. HolderTranslateResultBinding calls bind on its included section of this layout.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class LayoutContentBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier and the guidelines are Views in the hierarchy, so bind looks them up and requires
   * them like any other child, even though they only position others.
   */
  @NonNull
  public final Barrier barrierContent;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final TextView languageDivider1;

  @NonNull
  public final TextView languageDivider2;

  /**
   * Same object as rootView; bind takes it from the cast root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutContentBottom;

  /**
   * layoutCopy, layoutListen and layoutShare are separate instances of the same button binding,
   * each bound over a different included view.
   */
  @NonNull
  public final LayoutContentBottomButtonBinding layoutCopy;

  @NonNull
  public final LayoutContentBottomButtonBinding layoutListen;

  @NonNull
  public final LinearLayout layoutLiteResult;

  @NonNull
  public final LayoutContentBottomButtonBinding layoutShare;

  @NonNull
  public final TextView tvRecommendCount;

  @NonNull
  public final TextView tvReportCount;

  @NonNull
  public final TextView tvReportHistory;

  private LayoutContentBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContent, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull Guideline glTop, @NonNull TextView languageDivider1,
      @NonNull TextView languageDivider2, @NonNull ConstraintLayout layoutContentBottom,
      @NonNull LayoutContentBottomButtonBinding layoutCopy,
      @NonNull LayoutContentBottomButtonBinding layoutListen,
      @NonNull LinearLayout layoutLiteResult,
      @NonNull LayoutContentBottomButtonBinding layoutShare, @NonNull TextView tvRecommendCount,
      @NonNull TextView tvReportCount, @NonNull TextView tvReportHistory) {
    this.rootView = rootView;
    this.barrierContent = barrierContent;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.languageDivider1 = languageDivider1;
    this.languageDivider2 = languageDivider2;
    this.layoutContentBottom = layoutContentBottom;
    this.layoutCopy = layoutCopy;
    this.layoutListen = layoutListen;
    this.layoutLiteResult = layoutLiteResult;
    this.layoutShare = layoutShare;
    this.tvRecommendCount = tvRecommendCount;
    this.tvReportCount = tvReportCount;
    this.tvReportHistory = tvReportHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent needs a non-null parent; the view is added only after
    // inflation and binding setup.
    View root = inflater.inflate(R.layout.layout_content_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier_content;
      // The assignment casts to Barrier, so a view of another type with this id throws
      // ClassCastException rather than the missing-view error.
      Barrier barrierContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierContent == null) {
        break missingId;
      }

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

      id = R.id.language_divider_1;
      TextView languageDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (languageDivider1 == null) {
        break missingId;
      }

      id = R.id.language_divider_2;
      TextView languageDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (languageDivider2 == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first six children are found but before the buttons are
      // checked.
      ConstraintLayout layoutContentBottom = (ConstraintLayout) rootView;

      id = R.id.layout_copy;
      View layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }
      // A button layout missing its icon or label throws from
      // LayoutContentBottomButtonBinding.bind, naming iv_button or tv_button rather than
      // layout_copy.
      LayoutContentBottomButtonBinding binding_layoutCopy = LayoutContentBottomButtonBinding.bind(layoutCopy);

      id = R.id.layout_listen;
      View layoutListen = ViewBindings.findChildViewById(rootView, id);
      if (layoutListen == null) {
        break missingId;
      }
      LayoutContentBottomButtonBinding binding_layoutListen = LayoutContentBottomButtonBinding.bind(layoutListen);

      id = R.id.layout_lite_result;
      LinearLayout layoutLiteResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiteResult == null) {
        break missingId;
      }

      id = R.id.layout_share;
      View layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }
      LayoutContentBottomButtonBinding binding_layoutShare = LayoutContentBottomButtonBinding.bind(layoutShare);

      id = R.id.tv_recommend_count;
      TextView tvRecommendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCount == null) {
        break missingId;
      }

      id = R.id.tv_report_count;
      TextView tvReportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReportCount == null) {
        break missingId;
      }

      id = R.id.tv_report_history;
      TextView tvReportHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvReportHistory == null) {
        break missingId;
      }

      // The root is cast again here for the private rootView field; it is the same object as
      // layoutContentBottom.
      return new LayoutContentBottomBinding((ConstraintLayout) rootView, barrierContent, glEnd,
          glStart, glTop, languageDivider1, languageDivider2, layoutContentBottom,
          binding_layoutCopy, binding_layoutListen, layoutLiteResult, binding_layoutShare,
          tvRecommendCount, tvReportCount, tvReportHistory);
    }
    // The message uses the id left by the failed lookup; e.g. if only tv_report_count is missing,
    // every earlier check passes, and the message names tv_report_count without tv_report_history
    // ever being checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
