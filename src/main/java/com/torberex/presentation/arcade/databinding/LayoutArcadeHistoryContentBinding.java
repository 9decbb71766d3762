/*
 * Binds the arcade history content layout, rooted at a ConstraintLayout, to typed fields for a QC
 * group, a result image and two text views. inflate builds the view tree and hands it to bind, and
 * bind can also be called directly on a root that is already inflated. A missing child stops bind
 * with a NullPointerException that names the id of that child.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class LayoutArcadeHistoryContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so its visibility is applied to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupQc;

  @NonNull
  public final ImageView ivQcResult;

  /**
   * The same object as rootView, taken from the root cast in bind rather than looked up.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvOriginalText;

  @NonNull
  public final TextView tvQcText;

  private LayoutArcadeHistoryContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupQc, @NonNull ImageView ivQcResult,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView tvOriginalText,
      @NonNull TextView tvQcText) {
    this.rootView = rootView;
    this.groupQc = groupQc;
    this.ivQcResult = ivQcResult;
    this.layoutContent = layoutContent;
    this.tvOriginalText = tvOriginalText;
    this.tvQcText = tvQcText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_arcade_history_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeHistoryContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order group_qc, iv_qc_result, tv_original_text, tv_qc_text; if both
    // iv_qc_result and tv_qc_text are absent, id stops on iv_qc_result and only that one is named.
    missingId: {
      id = R.id.group_qc;
      Group groupQc = ViewBindings.findChildViewById(rootView, id);
      if (groupQc == null) {
        break missingId;
      }

      id = R.id.iv_qc_result;
      ImageView ivQcResult = ViewBindings.findChildViewById(rootView, id);
      if (ivQcResult == null) {
        break missingId;
      }

      // Cast rather than looked up, because the search covers only descendants; a root that is not
      // a ConstraintLayout throws ClassCastException.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.tv_original_text;
      TextView tvOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalText == null) {
        break missingId;
      }

      id = R.id.tv_qc_text;
      TextView tvQcText = ViewBindings.findChildViewById(rootView, id);
      if (tvQcText == null) {
        break missingId;
      }

      return new LayoutArcadeHistoryContentBinding((ConstraintLayout) rootView, groupQc, ivQcResult,
          layoutContent, tvOriginalText, tvQcText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
