/*
 * Binds a row showing a request text, its translation and a copy button. The root ConstraintLayout
 * is exposed both as getRoot and as layoutOrigin. inflate builds the layout, and bind resolves the
 * three children by id, throwing with the resource name of the first one missing.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class HolderSimilarTranslationBinding implements ViewBinding {
  /**
   * This is the same object as layoutOrigin, since bind casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnCopy;

  @NonNull
  public final ConstraintLayout layoutOrigin;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private HolderSimilarTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnCopy, @NonNull ConstraintLayout layoutOrigin,
      @NonNull TextView tvRequest, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.layoutOrigin = layoutOrigin;
    this.tvRequest = tvRequest;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSimilarTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSimilarTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the row root, which bind uses as its starting
    // point.
    View root = inflater.inflate(R.layout.holder_similar_translation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSimilarTranslationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_copy;
      // Checked first, so when several children are missing the error names btn_copy.
      AppCompatImageButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // The root cast involves no lookup. A root of another type throws ClassCastException instead
      // of the missing-view error.
      ConstraintLayout layoutOrigin = (ConstraintLayout) rootView;

      id = R.id.tv_request;
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      return new HolderSimilarTranslationBinding((ConstraintLayout) rootView, btnCopy, layoutOrigin,
          tvRequest, tvTranslation);
    }
    // id is the one from the failed check. For example, if tv_request was found but tv_translation
    // was not, the message names tv_translation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
