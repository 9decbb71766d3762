/*
 * Gives typed access to a list-item layout rooted in a ConstraintLayout, with two image views and
 * three text views. Both inflate overloads end in bind, which finds each child by id in a fixed
 * order and throws with the resource name of the first one missing.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;

public final class HolderOtherMtResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivTts;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvTranslationRomanize;

  private HolderOtherMtResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCopy, @NonNull ImageView ivTts, @NonNull TextView tvCompany,
      @NonNull TextView tvTranslation, @NonNull TextView tvTranslationRomanize) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivTts = ivTts;
    this.tvCompany = tvCompany;
    this.tvTranslation = tvTranslation;
    this.tvTranslationRomanize = tvTranslationRomanize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderOtherMtResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the item root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOtherMtResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind gets the same root either way. A given parent lets the
    // root get matching layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_other_mt_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOtherMtResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so a break leaves it naming the missing view. If iv_copy
    // is found but iv_tts is not, the reported name is that of R.id.iv_tts.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_tts;
      ImageView ivTts = ViewBindings.findChildViewById(rootView, id);
      if (ivTts == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_translation_romanize;
      TextView tvTranslationRomanize = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationRomanize == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new HolderOtherMtResultBinding((ConstraintLayout) rootView, ivCopy, ivTts, tvCompany,
          tvTranslation, tvTranslationRomanize);
    }
    // Only reached by a break; the numeric id is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
