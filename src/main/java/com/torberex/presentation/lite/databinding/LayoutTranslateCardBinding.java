/*
 * Binds a translation card layout whose LinearLayout root holds memo and translation sections,
 * each with a text view and an edit icon. inflate builds the tree from
 * R.layout.layout_translate_card and passes it to bind. bind resolves the child views in field
 * order, stops at the first missing one with a NullPointerException naming it, and otherwise
 * returns an instance holding all of them. The root is exposed twice, through getRoot and as
 * layoutTranslateCard.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class LayoutTranslateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMemoEdit;

  @NonNull
  public final ImageView ivTranslationEdit;

  @NonNull
  public final LinearLayout layoutMemo;

  /**
   * layoutTranslateCard is the same object as rootView, so changing either one changes that single
   * view.
   */
  @NonNull
  public final LinearLayout layoutTranslateCard;

  @NonNull
  public final LinearLayout layoutTranslation;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvTranslation;

  private LayoutTranslateCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMemoEdit, @NonNull ImageView ivTranslationEdit,
      @NonNull LinearLayout layoutMemo, @NonNull LinearLayout layoutTranslateCard,
      @NonNull LinearLayout layoutTranslation, @NonNull TextView tvMemo,
      @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.ivMemoEdit = ivMemoEdit;
    this.ivTranslationEdit = ivTranslationEdit;
    this.layoutMemo = layoutMemo;
    this.layoutTranslateCard = layoutTranslateCard;
    this.layoutTranslation = layoutTranslation;
    this.tvMemo = tvMemo;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; see the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the parent's layout params
    // and honours the flag. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.layout_translate_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateCardBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.iv_memo_edit;
      ImageView ivMemoEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMemoEdit == null) {
        break missingId;
      }

      id = R.id.iv_translation_edit;
      ImageView ivTranslationEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslationEdit == null) {
        break missingId;
      }

      id = R.id.layout_memo;
      LinearLayout layoutMemo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemo == null) {
        break missingId;
      }

      // The root itself carries this ID, so it is taken by cast rather than looked up, and id is
      // not updated. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutTranslateCard = (LinearLayout) rootView;

      id = R.id.layout_translation;
      LinearLayout layoutTranslation = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslation == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      return new LayoutTranslateCardBinding((LinearLayout) rootView, ivMemoEdit, ivTranslationEdit,
          layoutMemo, layoutTranslateCard, layoutTranslation, tvMemo, tvTranslation);
    }
    // id names the last lookup that returned null. For instance, with layout_memo absent,
    // ivMemoEdit and ivTranslationEdit were found first and the message ends in ":id/layout_memo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
