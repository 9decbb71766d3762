/*
 * Gives typed access to the close button, guide image and description text of the
 * holder_pro_translator_banner layout. Both inflate overloads inflate the layout and finish in
 * bind, which can also be called on a view built elsewhere. bind looks up each child once, and the
 * finished object only hands out those stored references.
 */
package com.torberex.presentation.participate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.participate.R;

public final class HolderProTranslatorBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView ivIlluistGuide;

  @NonNull
  public final TextView tvDescription;

  private HolderProTranslatorBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ImageView ivIlluistGuide,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivIlluistGuide = ivIlluistGuide;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProTranslatorBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so the parent only supplies layout parameters and
   * attaching is a separate addView call; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static HolderProTranslatorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_pro_translator_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProTranslatorBannerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null leaves this block with id still set to that view, so only
    // the first missing view in the order btn_close, iv_illuist_guide, tv_description is named.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_illuist_guide;
      ImageView ivIlluistGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivIlluistGuide == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type fails this cast with a
      // ClassCastException.
      return new HolderProTranslatorBannerBinding((ConstraintLayout) rootView, btnClose,
          ivIlluistGuide, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
