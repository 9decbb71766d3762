/*
 * Holds the views of the image-translation layout. inflate produces the view tree and passes the
 * root to bind, which finds the image, the scroll view and the title and translation text views
 * and bundles them with the root. The root is also exposed as container. Every lookup must succeed
 * or bind throws, so code using the fields can dereference them without null checks.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;

public final class LayoutImageTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ScrollView layoutScroll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Only bind calls this, after every view has been found.
   */
  private LayoutImageTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivContent,
      @NonNull ScrollView layoutScroll, @NonNull TextView tvTitle,
      @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.container = container;
    this.ivContent = ivContent;
    this.layoutScroll = layoutScroll;
    this.tvTitle = tvTitle;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout return type lets callers use ConstraintLayout methods on the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutImageTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view joins it only through the
    // addView call below.
    View root = inflater.inflate(R.layout.layout_image_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageTranslationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported below.
    int id;
    missingId: {
      // container is the root, cast up front and never looked up, so it has no missing-id case.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      // The assignment is typed ScrollView, so a view with this id of another type fails with
      // ClassCastException rather than the missing-view error.
      ScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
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

      return new LayoutImageTranslationBinding((ConstraintLayout) rootView, container, ivContent,
          layoutScroll, tvTitle, tvTranslation);
    }
    // Reached only after a break; id then holds whichever of iv_content, layout_scroll, tv_title
    // or tv_translation was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
