/*
 * Binds the card that shows a proofreading result. It holds plain views, a DiffTextView for the
 * content, and five nested bindings for included layouts: a header, a memo, and three bottom
 * buttons for copy, listen and share. bind checks ids in a fixed order. For each included layout,
 * it finds the include root and hands it to that layout's own bind. Here container is a child
 * found by id, while the root card is exposed as cvResult and getRoot.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.common.widget.DiffTextView;
import com.torberex.presentation.lite.R;

public final class HolderProofreadResultBinding implements ViewBinding {
  /**
   * This is the same object as cvResult, because both are casts of the root passed to bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout child found by id inside the card, not the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvResult;

  @NonNull
  public final TextView languageDivider1;

  @NonNull
  public final TextView languageDivider2;

  /**
   * Nested binding for the included header, built from the include root before the outer holder
   * exists.
   */
  @NonNull
  public final LayoutContentProofreadHeaderBinding layoutContentHeader;

  @NonNull
  public final LayoutContentMemoBinding layoutContentMemo;

  /**
   * layoutCopy, layoutListen and layoutShare share one binding class. Each is bound to its own
   * include, so each nested binding holds only the children of that include.
   */
  @NonNull
  public final LayoutContentBottomButtonBinding layoutCopy;

  /**
   * A plain LinearLayout found on its own, separate from the three button bindings.
   */
  @NonNull
  public final LinearLayout layoutFunctions;

  @NonNull
  public final LayoutContentBottomButtonBinding layoutListen;

  @NonNull
  public final LayoutContentBottomButtonBinding layoutShare;

  @NonNull
  public final TextView tvBlind;

  @NonNull
  public final DiffTextView tvContent;

  @NonNull
  public final TextView tvReportCount;

  @NonNull
  public final TextView tvReportHistory;

  /**
   * Private, so instances come only from bind, once every view and nested binding is in place.
   */
  private HolderProofreadResultBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout container, @NonNull CardView cvResult,
      @NonNull TextView languageDivider1, @NonNull TextView languageDivider2,
      @NonNull LayoutContentProofreadHeaderBinding layoutContentHeader,
      @NonNull LayoutContentMemoBinding layoutContentMemo,
      @NonNull LayoutContentBottomButtonBinding layoutCopy,
      @NonNull LinearLayout layoutFunctions,
      @NonNull LayoutContentBottomButtonBinding layoutListen,
      @NonNull LayoutContentBottomButtonBinding layoutShare, @NonNull TextView tvBlind,
      @NonNull DiffTextView tvContent, @NonNull TextView tvReportCount,
      @NonNull TextView tvReportHistory) {
    this.rootView = rootView;
    this.container = container;
    this.cvResult = cvResult;
    this.languageDivider1 = languageDivider1;
    this.languageDivider2 = languageDivider2;
    this.layoutContentHeader = layoutContentHeader;
    this.layoutContentMemo = layoutContentMemo;
    this.layoutCopy = layoutCopy;
    this.layoutFunctions = layoutFunctions;
    this.layoutListen = layoutListen;
    this.layoutShare = layoutShare;
    this.tvBlind = tvBlind;
    this.tvContent = tvContent;
    this.tvReportCount = tvReportCount;
    this.tvReportHistory = tvReportHistory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProofreadResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProofreadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters, but attaching is done below. This way the
    // inflater returns the card root that bind needs.
    View root = inflater.inflate(R.layout.holder_proofread_result, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProofreadResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Looked up first, so a layout that lacks it reports container before any other missing
      // view.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Cast without a lookup. A root that is not a CardView throws ClassCastException, not the
      // missing-view error.
      CardView cvResult = (CardView) rootView;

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

      id = R.id.layout_content_header;
      // Found as a plain View and passed to the header layout's own bind. Its checks run before
      // the memo is looked up, so a missing header child is reported ahead of later views here.
      View layoutContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentHeader == null) {
        break missingId;
      }
      LayoutContentProofreadHeaderBinding binding_layoutContentHeader = LayoutContentProofreadHeaderBinding.bind(layoutContentHeader);

      id = R.id.layout_content_memo;
      View layoutContentMemo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentMemo == null) {
        break missingId;
      }
      // Like the header, the memo include is bound immediately, and any failure inside it stops
      // bind before layout_copy is checked.
      LayoutContentMemoBinding binding_layoutContentMemo = LayoutContentMemoBinding.bind(layoutContentMemo);

      id = R.id.layout_copy;
      View layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }
      // Each bottom-button include gets its own binding object, even though all three use the same
      // class.
      LayoutContentBottomButtonBinding binding_layoutCopy = LayoutContentBottomButtonBinding.bind(layoutCopy);

      id = R.id.layout_functions;
      LinearLayout layoutFunctions = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunctions == null) {
        break missingId;
      }

      id = R.id.layout_listen;
      View layoutListen = ViewBindings.findChildViewById(rootView, id);
      if (layoutListen == null) {
        break missingId;
      }
      LayoutContentBottomButtonBinding binding_layoutListen = LayoutContentBottomButtonBinding.bind(layoutListen);

      id = R.id.layout_share;
      View layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }
      LayoutContentBottomButtonBinding binding_layoutShare = LayoutContentBottomButtonBinding.bind(layoutShare);

      id = R.id.tv_blind;
      TextView tvBlind = ViewBindings.findChildViewById(rootView, id);
      if (tvBlind == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // A view with this id that is not a DiffTextView fails the assignment with
      // ClassCastException.
      DiffTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      return new HolderProofreadResultBinding((CardView) rootView, container, cvResult,
          languageDivider1, languageDivider2, binding_layoutContentHeader, binding_layoutContentMemo,
          binding_layoutCopy, layoutFunctions, binding_layoutListen, binding_layoutShare, tvBlind,
          tvContent, tvReportCount, tvReportHistory);
    }
    // id holds the last id assigned before the break. For example, if the header was bound but the
    // memo include was absent, it is R.id.layout_content_memo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
