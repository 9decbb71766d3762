/*
 * Binds the self-introduction card by inflating R.layout.layout_self_introduction or accepting a
 * root that is already inflated. It finds five required children by ID and keeps them, with the
 * root card, in final fields. bind checks the children one by one and throws as soon as one is
 * absent, so the constructor only runs with every view present. The root must be a CardView, since
 * bind casts it.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.profile.R;

public final class LayoutSelfIntroductionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier brTop;

  @NonNull
  public final TextView btnEditSelfIntroduction;

  @NonNull
  public final ImageView ivQuote;

  /**
   * Refers to the root card itself, the same object getRoot returns.
   */
  @NonNull
  public final CardView layoutSelfIntroduction;

  @NonNull
  public final ConstraintLayout layoutSelfIntroductionContent;

  @NonNull
  public final TextView tvSelfIntroduction;

  private LayoutSelfIntroductionBinding(@NonNull CardView rootView, @NonNull Barrier brTop,
      @NonNull TextView btnEditSelfIntroduction, @NonNull ImageView ivQuote,
      @NonNull CardView layoutSelfIntroduction,
      @NonNull ConstraintLayout layoutSelfIntroductionContent,
      @NonNull TextView tvSelfIntroduction) {
    this.rootView = rootView;
    this.brTop = brTop;
    this.btnEditSelfIntroduction = btnEditSelfIntroduction;
    this.ivQuote = ivQuote;
    this.layoutSelfIntroduction = layoutSelfIntroduction;
    this.layoutSelfIntroductionContent = layoutSelfIntroductionContent;
    this.tvSelfIntroduction = tvSelfIntroduction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelfIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the returned root is detached and its
    // layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelfIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. addView below does the attaching,
    // and attachToParent set to true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.layout_self_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelfIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.br_top;
      // The generic return type makes this assignment cast the found view. An ID placed on a view
      // of another type therefore throws ClassCastException here rather than yielding null.
      Barrier brTop = ViewBindings.findChildViewById(rootView, id);
      if (brTop == null) {
        break missingId;
      }

      id = R.id.btn_edit_self_introduction;
      TextView btnEditSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSelfIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_quote;
      ImageView ivQuote = ViewBindings.findChildViewById(rootView, id);
      if (ivQuote == null) {
        break missingId;
      }

      // Unlike the children, the card is not looked up; the root is cast directly, and a root of
      // another type throws ClassCastException.
      CardView layoutSelfIntroduction = (CardView) rootView;

      id = R.id.layout_self_introduction_content;
      ConstraintLayout layoutSelfIntroductionContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfIntroductionContent == null) {
        break missingId;
      }

      id = R.id.tv_self_introduction;
      TextView tvSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfIntroduction == null) {
        break missingId;
      }

      return new LayoutSelfIntroductionBinding((CardView) rootView, brTop, btnEditSelfIntroduction,
          ivQuote, layoutSelfIntroduction, layoutSelfIntroductionContent, tvSelfIntroduction);
    }
    // Turns the failing numeric ID into its package:type/entry resource name for the message. For
    // example, a layout that has the barrier and edit button but lacks R.id.iv_quote reports
    // iv_quote's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
