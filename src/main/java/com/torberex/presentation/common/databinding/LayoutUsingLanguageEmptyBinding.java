/*
 * Binds the empty using-language layout, a linear-layout root that also serves as the add-language
 * field, plus one guide text view. bind casts the root first, then looks up the guide text. If the
 * guide text is absent, it throws naming tv_add_language_guide.
 */
package com.torberex.presentation.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.common.R;

public final class LayoutUsingLanguageEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private root; bind fills both from one rootView.
   */
  @NonNull
  public final LinearLayout layoutAddLanguage;

  @NonNull
  public final TextView tvAddLanguageGuide;

  private LayoutUsingLanguageEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAddLanguage, @NonNull TextView tvAddLanguageGuide) {
    this.rootView = rootView;
    this.layoutAddLanguage = layoutAddLanguage;
    this.tvAddLanguageGuide = tvAddLanguageGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUsingLanguageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsingLanguageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_using_language_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUsingLanguageEmptyBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root that is not a LinearLayout throws ClassCastException
    // before the child is checked.
    LinearLayout layoutAddLanguage = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_add_language_guide;
      TextView tvAddLanguageGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLanguageGuide == null) {
        break missingId;
      }

      return new LayoutUsingLanguageEmptyBinding((LinearLayout) rootView, layoutAddLanguage,
          tvAddLanguageGuide);
    }
    // Only one lookup exists, so id here is always tv_add_language_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
