/*
 * Gives typed access to the fullscreen translation-result layout, whose root is a
 * CoordinatorLayout holding a toolbar, a translation text and three image views. Both inflate
 * overloads end in bind, which looks up each child by id and fails with the resource name of the
 * first one missing.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;

public final class FragmentTranslateResultFullscreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSpeech;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTranslation;

  private FragmentTranslateResultFullscreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivCopy, @NonNull ImageView ivShare, @NonNull ImageView ivSpeech,
      @NonNull Toolbar toolbar, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.ivSpeech = ivSpeech;
    this.toolbar = toolbar;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslateResultFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateResultFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, then added to parent only if asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_translate_result_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslateResultFullscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so after a break it names the missing view. With
    // iv_copy and iv_share present but no iv_speech, the message names the iv_speech resource.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_speech;
      ImageView ivSpeech = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeech == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout root; any other root type throws ClassCastException.
      return new FragmentTranslateResultFullscreenBinding((CoordinatorLayout) rootView, ivCopy,
          ivShare, ivSpeech, toolbar, tvTranslation);
    }
    // Only reached by a break; the id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
