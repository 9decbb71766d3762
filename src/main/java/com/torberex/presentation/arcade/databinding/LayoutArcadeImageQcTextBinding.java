/*
 * Binds the arcade image QC text layout, a LinearLayout holding a divider and one text view.
 * inflate builds the tree and passes it to bind, which looks up both children and throws a
 * NullPointerException naming the first one missing.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class LayoutArcadeImageQcTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View with no nested binding, whereas the title layout wraps the same
   * R.id.divider in a SeparatorBinding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvTranslateText;

  private LayoutArcadeImageQcTextBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvTranslateText) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvTranslateText = tvTranslateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeImageQcTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeImageQcTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_arcade_image_qc_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeImageQcTextBinding bind(@NonNull View rootView) {
    int id;
    // If divider is absent, id stays at R.id.divider and tv_translate_text is never looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_translate_text;
      TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutArcadeImageQcTextBinding((LinearLayout) rootView, divider, tvTranslateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
