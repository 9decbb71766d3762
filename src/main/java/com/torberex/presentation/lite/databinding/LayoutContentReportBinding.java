/*
 * Gives typed access to the report layout, a LinearLayout root holding two TextViews for the
 * report count and the report history. The inflate overloads build the tree and hand it to bind.
 * bind checks both text views and only then constructs the binding, so each field is non-null.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class LayoutContentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final LinearLayout layoutReport;

  @NonNull
  public final TextView tvReportCount;

  @NonNull
  public final TextView tvReportHistory;

  private LayoutContentReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutReport, @NonNull TextView tvReportCount,
      @NonNull TextView tvReportHistory) {
    this.rootView = rootView;
    this.layoutReport = layoutReport;
    this.tvReportCount = tvReportCount;
    this.tvReportHistory = tvReportHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the inflated root and not the parent;
    // attaching, when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.layout_content_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentReportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id tracks the lookup in progress. Only the two text views are searched, because the root is
    // taken by cast.
    missingId: {
      // Throws ClassCastException before any child lookup if the root is not a LinearLayout.
      LinearLayout layoutReport = (LinearLayout) rootView;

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

      return new LayoutContentReportBinding((LinearLayout) rootView, layoutReport, tvReportCount,
          tvReportHistory);
    }
    // Example: if tv_report_count is found and tv_report_history is not, the block exits with id
    // equal to R.id.tv_report_history, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
