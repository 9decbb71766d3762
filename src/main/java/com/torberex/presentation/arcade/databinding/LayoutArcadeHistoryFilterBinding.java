/*
 * Binds the arcade history filter card, rooted at a CardView, to a filter button, a Flow helper,
 * an inner ConstraintLayout and five text views. Both inflate overloads build the tree and end in
 * bind, which resolves each child by id in field order and throws a NullPointerException naming
 * the first absent one. Unlike the history content binding, layoutContent here is a separate child
 * found by id, not the root.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class LayoutArcadeHistoryFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnFilter;

  /**
   * A ConstraintLayout Flow helper that arranges the views it references; it is looked up like any
   * other child and must be present for bind to succeed.
   */
  @NonNull
  public final Flow flowTag;

  /**
   * A child of the card found by id, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvContentTypeTag;

  @NonNull
  public final TextView tvDateTag;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvStatusTag;

  @NonNull
  public final TextView tvTypeTag;

  private LayoutArcadeHistoryFilterBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnFilter, @NonNull Flow flowTag,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView tvContentTypeTag,
      @NonNull TextView tvDateTag, @NonNull TextView tvHistory, @NonNull TextView tvStatusTag,
      @NonNull TextView tvTypeTag) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.flowTag = flowTag;
    this.layoutContent = layoutContent;
    this.tvContentTypeTag = tvContentTypeTag;
    this.tvDateTag = tvDateTag;
    this.tvHistory = tvHistory;
    this.tvStatusTag = tvStatusTag;
    this.tvTypeTag = tvTypeTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_arcade_history_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeHistoryFilterBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the break leaves it on the failing view; for example, if
    // tv_date_tag is absent, id equals R.id.tv_date_tag and tv_history, tv_status_tag and
    // tv_type_tag are not checked.
    missingId: {
      id = R.id.btn_filter;
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.flow_tag;
      Flow flowTag = ViewBindings.findChildViewById(rootView, id);
      if (flowTag == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_content_type_tag;
      TextView tvContentTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_date_tag;
      TextView tvDateTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTag == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_status_tag;
      TextView tvStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTag == null) {
        break missingId;
      }

      id = R.id.tv_type_tag;
      TextView tvTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTag == null) {
        break missingId;
      }

      // No field takes the root before this point, so this cast is the only check on the root type
      // and throws ClassCastException if the root is not a CardView.
      return new LayoutArcadeHistoryFilterBinding((CardView) rootView, btnFilter, flowTag,
          layoutContent, tvContentTypeTag, tvDateTag, tvHistory, tvStatusTag, tvTypeTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
