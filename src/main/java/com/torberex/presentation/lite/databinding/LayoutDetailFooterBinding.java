/*
 * Binds the detail footer layout, a ConstraintLayout root with comment and translate sections, a
 * divider and two Group helpers. inflate produces the tree and passes it to bind. bind resolves
 * each child in order, treats the root itself as layoutDetailBottom, and throws on the first
 * missing id. The binding is built only after every lookup succeeds, so all fields are non-null.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class LayoutDetailFooterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as layoutDetailBottom.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as an ImageView, so a divider declared as any other view type fails the cast in bind.
   */
  @NonNull
  public final ImageView divider;

  /**
   * Group is a ConstraintLayout helper that is itself a view, so it is found by id like any child
   * and must exist for bind to succeed.
   */
  @NonNull
  public final Group groupComment;

  @NonNull
  public final Group groupParticipate;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final LinearLayout layoutComment;

  /**
   * Alias of the root; the layout is not searched for it by id.
   */
  @NonNull
  public final ConstraintLayout layoutDetailBottom;

  @NonNull
  public final LinearLayout layoutTranslate;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTranslate;

  private LayoutDetailFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView divider, @NonNull Group groupComment, @NonNull Group groupParticipate,
      @NonNull ImageView ivComment, @NonNull ImageView ivTranslate,
      @NonNull LinearLayout layoutComment, @NonNull ConstraintLayout layoutDetailBottom,
      @NonNull LinearLayout layoutTranslate, @NonNull TextView tvComment,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.divider = divider;
    this.groupComment = groupComment;
    this.groupParticipate = groupParticipate;
    this.ivComment = ivComment;
    this.ivTranslate = ivTranslate;
    this.layoutComment = layoutComment;
    this.layoutDetailBottom = layoutDetailBottom;
    this.layoutTranslate = layoutTranslate;
    this.tvComment = tvComment;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not the parent, is returned; the parent, if given,
    // supplies layout params, and addView attaches only on request.
    View root = inflater.inflate(R.layout.layout_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id holds the id currently being searched, so the failure path below knows which child broke
    // the chain.
    missingId: {
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Because lookups run in order, a layout missing both groups is reported only for
      // group_comment.
      id = R.id.group_comment;
      Group groupComment = ViewBindings.findChildViewById(rootView, id);
      if (groupComment == null) {
        break missingId;
      }

      id = R.id.group_participate;
      Group groupParticipate = ViewBindings.findChildViewById(rootView, id);
      if (groupParticipate == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_translate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      // The cast happens midway through the lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only after the first six children have been found.
      ConstraintLayout layoutDetailBottom = (ConstraintLayout) rootView;

      id = R.id.layout_translate;
      LinearLayout layoutTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslate == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      return new LayoutDetailFooterBinding((ConstraintLayout) rootView, divider, groupComment,
          groupParticipate, ivComment, ivTranslate, layoutComment, layoutDetailBottom,
          layoutTranslate, tvComment, tvTranslate);
    }
    // Example: if divider through layout_translate all exist but tv_comment does not, id is
    // R.id.tv_comment, and the message names that resource in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
