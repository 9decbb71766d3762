/*
 * Binds the card layout of a long translation item. It keeps typed references to the title row,
 * the original and translated text, an empty-translation text, a waiting count and a status image.
 * inflate creates the layout and passes its root to bind. bind checks every required child in turn
 * and also wraps the included separator in its own SeparatorBinding. A holder is built only when
 * every child is found; otherwise a NullPointerException names the first missing id, in the order
 * bind checks them.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.lite.R;

public final class HolderLongTranslateBinding implements ViewBinding {
  /**
   * This is the same object as container, because both come from casting the root passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  /**
   * A nested binding rather than a plain view, because the divider id marks an included layout
   * with its own children.
   */
  @NonNull
  public final SeparatorBinding divider;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutOrigin;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvTranslationEmpty;

  @NonNull
  public final TextView tvWaitTranslateCount;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private HolderLongTranslateBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull SeparatorBinding divider, @NonNull ImageView ivStatus,
      @NonNull LinearLayout layoutOrigin, @NonNull LinearLayout layoutTitle,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvTranslation,
      @NonNull TextView tvTranslationEmpty, @NonNull TextView tvWaitTranslateCount) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.ivStatus = ivStatus;
    this.layoutOrigin = layoutOrigin;
    this.layoutTitle = layoutTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTranslation = tvTranslation;
    this.tvTranslationEmpty = tvTranslationEmpty;
    this.tvWaitTranslateCount = tvWaitTranslateCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLongTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLongTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters, but attaching waits until below. That way the
    // inflater returns the layout root, which is what bind needs as its starting point.
    View root = inflater.inflate(R.layout.holder_long_translate, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLongTranslateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // This cast comes first because it needs no lookup. A root that is not a CardView throws
      // ClassCastException before any id is checked.
      CardView container = (CardView) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the separator's children. It can throw its own
      // missing-view error before the remaining views here are checked.
      SeparatorBinding binding_divider = SeparatorBinding.bind(divider);

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_origin;
      LinearLayout layoutOrigin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrigin == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_translation_empty;
      TextView tvTranslationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationEmpty == null) {
        break missingId;
      }

      id = R.id.tv_wait_translate_count;
      TextView tvWaitTranslateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTranslateCount == null) {
        break missingId;
      }

      return new HolderLongTranslateBinding((CardView) rootView, container, binding_divider,
          ivStatus, layoutOrigin, layoutTitle, tvContent, tvTitle, tvTranslation, tvTranslationEmpty,
          tvWaitTranslateCount);
    }
    // id still holds the id of the check that broke out. For example, if tv_content was found but
    // tv_title was not, it is R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
