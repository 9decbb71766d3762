/*
 * Binds the waiting-for-translation card: a CardView root with an image and title and description
 * text views. inflate creates the tree from R.layout.layout_wait_translation and calls bind. bind
 * looks up the image, then the two text views, and wraps them together with the root. The first
 * missing view raises a NullPointerException naming its ID.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class LayoutWaitTranslationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivJimmy;

  /**
   * Same object as rootView. The root carries this ID, so bind casts it instead of searching for
   * it.
   */
  @NonNull
  public final CardView layoutWaitTranslation;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private LayoutWaitTranslationBinding(@NonNull CardView rootView, @NonNull ImageView ivJimmy,
      @NonNull CardView layoutWaitTranslation, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivJimmy = ivJimmy;
    this.layoutWaitTranslation = layoutWaitTranslation;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaitTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaitTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.layout_wait_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaitTranslationBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.iv_jimmy;
      ImageView ivJimmy = ViewBindings.findChildViewById(rootView, id);
      if (ivJimmy == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a CardView. It runs after
      // ivJimmy is found, so a missing ivJimmy is reported first.
      CardView layoutWaitTranslation = (CardView) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutWaitTranslationBinding((CardView) rootView, ivJimmy, layoutWaitTranslation,
          tvDescription, tvTitle);
    }
    // For example, when tv_title alone is absent, ivJimmy and tvDescription were already found and
    // the message ends in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
