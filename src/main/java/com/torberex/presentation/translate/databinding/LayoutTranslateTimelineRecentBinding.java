/*
 * Binds the recent-translations section, a LinearLayout holding a title text view and a history
 * RecyclerView. The inflate overloads create the view and pass it to bind, which checks the two
 * children and wraps them together with the root.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;

public final class LayoutTranslateTimelineRecentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rvTranslateHistory;

  @NonNull
  public final TextView tvTitle;

  private LayoutTranslateTimelineRecentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView rvTranslateHistory,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.rvTranslateHistory = rvTranslateHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateTimelineRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateTimelineRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here is used only for layout params; attaching is done by addView below,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_translate_timeline_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateTimelineRecentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Taken from the root by a cast rather than a lookup, so it can never be missing; only
      // rv_translate_history and tv_title can cause the exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_translate_history;
      RecyclerView rvTranslateHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTranslateHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTranslateTimelineRecentBinding((LinearLayout) rootView, container,
          rvTranslateHistory, tvTitle);
    }
    // id holds the last id assigned before the break; for example, it is tv_title when the
    // RecyclerView was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
