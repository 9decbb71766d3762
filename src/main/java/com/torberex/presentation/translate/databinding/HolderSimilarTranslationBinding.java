/*
 * Gives typed access to a list-item layout: a ConstraintLayout root holding a copy button and two
 * text views. Both inflate overloads end in bind, which searches for each child by id and throws
 * with the resource name of the first one missing.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;

public final class HolderSimilarTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCopy;

  /**
   * Same object as the root; bind assigns the cast rootView rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvTranslation;

  private HolderSimilarTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCopy, @NonNull ConstraintLayout container,
      @NonNull TextView tvRequest, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.container = container;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSimilarTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only on request; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_similar_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSimilarTranslationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the view that was not found.
    // btn_copy is checked first, then tv_request, then tv_translation.
    missingId: {
      id = R.id.btn_copy;
      ImageButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // No lookup here: the root itself is container, so a root that is not a ConstraintLayout
      // throws ClassCastException before tv_request is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      return new HolderSimilarTranslationBinding((ConstraintLayout) rootView, btnCopy, container,
          tvRequest, tvTranslation);
    }
    // Only reached by a break; the id left in id becomes its resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
