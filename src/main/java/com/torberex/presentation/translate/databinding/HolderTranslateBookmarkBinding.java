/*
 * Binds the holder_translate_bookmark layout, a row with a bookmark image and two text views, to
 * typed fields. The inflate overloads build the view tree and hand it to bind. bind looks up the
 * three child ids in order and throws a NullPointerException naming the first absent one.
 * HolderTranslateHistoryBinding also calls this bind on its nested foreground view, so that view
 * must carry the same ids and root type.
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

public final class HolderTranslateBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBookmark;

  /**
   * Same object as the private root: bind fills it by casting the root view, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTranslationContent;

  private HolderTranslateBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBookmark, @NonNull ConstraintLayout container,
      @NonNull TextView tvContent, @NonNull TextView tvTranslationContent) {
    this.rootView = rootView;
    this.btnBookmark = btnBookmark;
    this.container = container;
    this.tvContent = tvContent;
    this.tvTranslationContent = tvTranslationContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTranslateBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTranslateBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.holder_translate_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTranslateBookmarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_bookmark;
      ImageView btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      // No lookup here, so id keeps the previous value, R.id.btn_bookmark; this field has no
      // missing-view case, only the cast, which throws ClassCastException for a root of another
      // type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_translation_content;
      TextView tvTranslationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationContent == null) {
        break missingId;
      }

      // Root and container are passed the same view, so getRoot() and container always refer to
      // one object.
      return new HolderTranslateBookmarkBinding((ConstraintLayout) rootView, btnBookmark, container,
          tvContent, tvTranslationContent);
    }
    // The message carries the full resource name of the id set just before the failed lookup, for
    // example one ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
