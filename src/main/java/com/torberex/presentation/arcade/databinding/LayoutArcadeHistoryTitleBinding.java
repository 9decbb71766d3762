/*
 * Binds the arcade history title layout, rooted at a ConstraintLayout, to a nested separator
 * binding and three text views. inflate creates the view tree and passes it to bind; bind resolves
 * each child by id, wraps the divider in a SeparatorBinding, and throws a NullPointerException
 * naming the first child it cannot find.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.arcade.R;

public final class LayoutArcadeHistoryTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the separator child; views inside the separator are reached through it,
   * not through this class.
   */
  @NonNull
  public final SeparatorBinding divider;

  /**
   * The same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvProgress;

  /**
   * The tv_type_tag id also appears in the filter layout; lookups are confined to this root, so
   * the two layouts do not clash.
   */
  @NonNull
  public final TextView tvTypeTag;

  private LayoutArcadeHistoryTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeparatorBinding divider, @NonNull ConstraintLayout layoutTitle,
      @NonNull TextView tvPoint, @NonNull TextView tvProgress, @NonNull TextView tvTypeTag) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutTitle = layoutTitle;
    this.tvPoint = tvPoint;
    this.tvProgress = tvProgress;
    this.tvTypeTag = tvTypeTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_arcade_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeHistoryTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider, tv_point, tv_progress, tv_type_tag; if divider is absent, the block
    // exits before SeparatorBinding.bind runs and the message names divider.
    missingId: {
      id = R.id.divider;
      View divider;
      divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      SeparatorBinding binding_divider = SeparatorBinding.bind(divider);

      // Cast rather than looked up, because findChildViewById searches only below rootView.
      ConstraintLayout layoutTitle = (ConstraintLayout) rootView;

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_type_tag;
      TextView tvTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTag == null) {
        break missingId;
      }

      return new LayoutArcadeHistoryTitleBinding((ConstraintLayout) rootView, binding_divider,
          layoutTitle, tvPoint, tvProgress, tvTypeTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
