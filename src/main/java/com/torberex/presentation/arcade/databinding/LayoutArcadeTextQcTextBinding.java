/*
 * Binds the text QC translation layout, whose single required child is the text view for the
 * translation. The inflate overloads inflate detached, optionally attach, then resolve that child
 * in bind, which throws if it is absent.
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

/**
 * Binding for the text QC card's submitted translation.
 */
public final class LayoutArcadeTextQcTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTranslateText;

  private LayoutArcadeTextQcTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTranslateText) {
    this.rootView = rootView;
    this.tvTranslateText = tvTranslateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeTextQcTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeTextQcTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only gives the root its layout params; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.layout_arcade_text_qc_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeTextQcTextBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the break can only come from tv_translate_text, so the message always names
    // that id.
    missingId: {
      id = R.id.tv_translate_text;
      TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new LayoutArcadeTextQcTextBinding((ConstraintLayout) rootView, tvTranslateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
