/*
 * Binds the tooltip overlay layout, whose root is itself a TooltipOverlayView, so there are no
 * child lookups. bind only checks the root for null and casts it, so rootView and overlayView
 * always hold the same object.
 */
package com.torberex.presentation.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberex.presentation.common.R;
import com.torberex.presentation.common.widget.tooltip.TooltipOverlayView;

public final class LayoutTooltipOverlayBinding implements ViewBinding {
  @NonNull
  private final TooltipOverlayView rootView;

  @NonNull
  public final TooltipOverlayView overlayView;

  private LayoutTooltipOverlayBinding(@NonNull TooltipOverlayView rootView,
      @NonNull TooltipOverlayView overlayView) {
    this.rootView = rootView;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public TooltipOverlayView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTooltipOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tooltip_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTooltipOverlayBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would yield a binding with null
    // fields; here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TooltipOverlayView overlayView = (TooltipOverlayView) rootView;

    return new LayoutTooltipOverlayBinding((TooltipOverlayView) rootView, overlayView);
  }
}
