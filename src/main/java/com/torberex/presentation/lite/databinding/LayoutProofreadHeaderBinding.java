/*
 * Binds the layout_proofread_header layout, whose root is a CardView, to an object exposing its
 * container, guidelines, tag Flow, status and report text views, and two nested bindings. bind
 * looks up seventeen children by id in a fixed order and throws NullPointerException naming the
 * first one missing. The children divider_top and layout_memo_container are found as plain Views
 * and handed to SeparatorBinding.bind and LayoutContentMemoBinding.bind, whose results become
 * fields. The root CardView is passed both as rootView and as card, and every field is set once in
 * the constructor.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.lite.R;

public final class LayoutProofreadHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, taken from the root cast at the start of bind.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the SeparatorBinding built from the divider_top view, not the view itself.
   */
  @NonNull
  public final SeparatorBinding dividerTop;

  /**
   * Guidelines are bound like any other child, so removing one from the layout makes bind throw
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivSecret;

  /**
   * LayoutContentMemoBinding built from the layout_memo_container view; its bind runs inside this
   * class's bind, so any error it raises propagates out of bind.
   */
  @NonNull
  public final LayoutContentMemoBinding layoutMemoContainer;

  /**
   * A ConstraintLayout Flow helper, which positions the views it references rather than containing
   * them as children.
   */
  @NonNull
  public final Flow layoutTag;

  @NonNull
  public final TextView tvBlind;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvReportCount;

  @NonNull
  public final TextView tvReportHistory;

  @NonNull
  public final TextView tvRequestPoint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTagField;

  @NonNull
  public final TextView tvTagPf;

  /**
   * Private: instances come only from bind, which makes sure every argument is non-null.
   */
  private LayoutProofreadHeaderBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ConstraintLayout container, @NonNull SeparatorBinding dividerTop,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull ImageView ivSecret,
      @NonNull LayoutContentMemoBinding layoutMemoContainer, @NonNull Flow layoutTag,
      @NonNull TextView tvBlind, @NonNull TextView tvContent, @NonNull TextView tvCreatedDate,
      @NonNull TextView tvLanguage, @NonNull TextView tvReportCount,
      @NonNull TextView tvReportHistory, @NonNull TextView tvRequestPoint,
      @NonNull TextView tvStatus, @NonNull TextView tvTagField, @NonNull TextView tvTagPf) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.dividerTop = dividerTop;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivSecret = ivSecret;
    this.layoutMemoContainer = layoutMemoContainer;
    this.layoutTag = layoutTag;
    this.tvBlind = tvBlind;
    this.tvContent = tvContent;
    this.tvCreatedDate = tvCreatedDate;
    this.tvLanguage = tvLanguage;
    this.tvReportCount = tvReportCount;
    this.tvReportHistory = tvReportHistory;
    this.tvRequestPoint = tvRequestPoint;
    this.tvStatus = tvStatus;
    this.tvTagField = tvTagField;
    this.tvTagPf = tvTagPf;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProofreadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the CardView root is attached nowhere and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProofreadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters, but attaching is always left to addView below, so
    // the returned binding wraps the CardView root even when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_proofread_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProofreadHeaderBinding bind(@NonNull View rootView) {
      // Cast comes first: a root that is not a CardView throws ClassCastException before any child
      // lookup.
      CardView card = (CardView) rootView;

      // Shared by every failing branch to build the message; id is reassigned before each lookup,
      // so the message names the view that was searched for.
      String resourceName;
          int id = R.id.container;
          ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
          if (container == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.divider_top;
          // Kept as a plain View since it is only passed on to SeparatorBinding.bind, not stored.
          View dividerTop = ViewBindings.findChildViewById(rootView, id);
          if (dividerTop == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          // Runs before the remaining lookups, so anything SeparatorBinding.bind throws surfaces
          // ahead of a missing gl_end or later view.
          SeparatorBinding binddividerTop = SeparatorBinding.bind(dividerTop);
          id = R.id.gl_end;
          Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
          if (glEnd == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.gl_start;
          Guideline glStart = ViewBindings.findChildViewById(rootView, id);
          if (glStart == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.iv_secret;
          ImageView ivSecret = ViewBindings.findChildViewById(rootView, id);
          if (ivSecret == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.layout_memo_container;
          View layoutMemoContainer = ViewBindings.findChildViewById(rootView, id);
          if (layoutMemoContainer == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          // Same pattern as the divider: the found View is wrapped by its own binding class and
          // only the wrapper is kept.
          LayoutContentMemoBinding binddlayoutMemoContainer = LayoutContentMemoBinding.bind(layoutMemoContainer);
          id = R.id.layout_tag;
          // As with every typed lookup, a view of another class under this id fails with
          // ClassCastException rather than the missing-view message.
          Flow layoutTag = ViewBindings.findChildViewById(rootView, id);
          if (layoutTag == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.tv_blind;
          TextView tvBlind = ViewBindings.findChildViewById(rootView, id);
          if (tvBlind == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.tv_content;
          TextView tvContent = ViewBindings.findChildViewById(rootView, id);
          if (tvContent == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.tv_created_date;
          TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
          if (tvCreatedDate == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.tv_language;
          TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
          if (tvLanguage == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.tv_report_count;
          TextView tvReportCount = ViewBindings.findChildViewById(rootView, id);
          if (tvReportCount == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.tv_report_history;
          TextView tvReportHistory = ViewBindings.findChildViewById(rootView, id);
          if (tvReportHistory == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.tv_request_point;
          TextView tvRequestPoint = ViewBindings.findChildViewById(rootView, id);
          if (tvRequestPoint == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.tv_status;
          TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
          if (tvStatus == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.tv_tag_field;
          TextView tvTagField = ViewBindings.findChildViewById(rootView, id);
          if (tvTagField == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.tv_tag_pf;
          TextView tvTagPf = ViewBindings.findChildViewById(rootView, id);
          if (tvTagPf == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }

    // card fills both the rootView and the card parameters, so getRoot() and card return the same
    // CardView; the two nested bindings go in place of their raw views.
    return new LayoutProofreadHeaderBinding(card, card, container, binddividerTop, glEnd, glStart,
        ivSecret, binddlayoutMemoContainer, layoutTag, tvBlind, tvContent, tvCreatedDate,
        tvLanguage, tvReportCount, tvReportHistory, tvRequestPoint, tvStatus, tvTagField, tvTagPf);
  }
}
