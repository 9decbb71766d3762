/*
 * Holds typed references to the views of the holder_arcade_select_language_item layout, a
 * ConstraintLayout root with two text views. bind looks up the two text views by id and also
 * exposes the root itself as layoutSelectLanguage. The first missing id is reported through a
 * NullPointerException.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class HolderArcadeSelectLanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView languageText;

  /**
   * Same object as the root: bind casts rootView rather than searching for it, so this field and
   * getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout layoutSelectLanguage;

  @NonNull
  public final TextView notReadyText;

  private HolderArcadeSelectLanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView languageText, @NonNull ConstraintLayout layoutSelectLanguage,
      @NonNull TextView notReadyText) {
    this.rootView = rootView;
    this.languageText = languageText;
    this.layoutSelectLanguage = layoutSelectLanguage;
    this.notReadyText = notReadyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderArcadeSelectLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArcadeSelectLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_arcade_select_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArcadeSelectLanguageItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.languageText;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view, so id is not updated and no null
      // check is done for it.
      ConstraintLayout layoutSelectLanguage = (ConstraintLayout) rootView;

      id = R.id.notReadyText;
      TextView notReadyText = ViewBindings.findChildViewById(rootView, id);
      if (notReadyText == null) {
        break missingId;
      }

      return new HolderArcadeSelectLanguageItemBinding((ConstraintLayout) rootView, languageText,
          layoutSelectLanguage, notReadyText);
    }
    // id names whichever of languageText or notReadyText was not found, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
