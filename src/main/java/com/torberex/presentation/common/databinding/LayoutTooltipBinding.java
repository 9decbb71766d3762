/*
 * Binds the tooltip layout, a frame-layout root containing an arrow image, a RadiusLayout card,
 * frame layouts named content and wrapper, and a text view. container is the root itself, while
 * the other five fields are found beneath it. bind looks them up in order and throws naming the
 * first one missing.
 */
package com.torberex.presentation.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.common.R;
import com.torberex.presentation.common.widget.tooltip.RadiusLayout;

public final class LayoutTooltipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * The same object as the root; bind casts rootView rather than searching for it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RadiusLayout tooltipCard;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final FrameLayout wrapper;

  private LayoutTooltipBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull FrameLayout container, @NonNull FrameLayout content,
      @NonNull RadiusLayout tooltipCard, @NonNull TextView tvText, @NonNull FrameLayout wrapper) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.container = container;
    this.content = content;
    this.tooltipCard = tooltipCard;
    this.tvText = tvText;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand, so a true flag with a null parent throws at addView rather
    // than in the inflater.
    View root = inflater.inflate(R.layout.layout_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTooltipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first so that a break reports it; with arrow and wrapper both missing,
    // the message names arrow.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // Cast after the arrow lookup, so a missing arrow is reported before a wrong root type would
      // throw ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tooltip_card;
      RadiusLayout tooltipCard = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCard == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.wrapper;
      FrameLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Casts the root again for the private rootView field; it is the same object as container.
      return new LayoutTooltipBinding((FrameLayout) rootView, arrow, container, content,
          tooltipCard, tvText, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
