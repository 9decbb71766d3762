/*
 * Gives a typed reference to the single required TextView, tv_translate_text, of
 * layout_arcade_video_dic_qc_text, whose root must be a ConstraintLayout. Both inflate overloads
 * end in bind, which throws and names tv_translate_text if it is absent.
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

public final class LayoutArcadeVideoDicQcTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTranslateText;

  private LayoutArcadeVideoDicQcTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTranslateText) {
    this.rootView = rootView;
    this.tvTranslateText = tvTranslateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeVideoDicQcTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeVideoDicQcTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. With attachToParent true, the next line needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_arcade_video_dic_qc_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeVideoDicQcTextBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the error path below can name it after a break.
    int id;
    missingId: {
      id = R.id.tv_translate_text;
      TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      // The root is cast only after tv_translate_text is found, so a missing view is reported
      // ahead of a wrong root type.
      return new LayoutArcadeVideoDicQcTextBinding((ConstraintLayout) rootView, tvTranslateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
