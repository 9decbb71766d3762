/*
 * Binds the translation header layout: a CardView root holding a LinearLayout content area, a
 * TextView, and six included sub-layouts that each get their own binding. inflate creates the tree
 * from R.layout.layout_translate_header and calls bind. bind finds each child by ID in field
 * order, and for every include it passes the found view to that sub-binding's bind, so the result
 * is a tree of bindings. The first missing ID at this level ends the walk with a
 * NullPointerException.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class LayoutTranslateHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * card refers to the root CardView itself, the same object getRoot returns.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout content;

  /**
   * This field and the next five are nested bindings, each rooted at the included view found by
   * its ID. Inner views of an include are reached through that binding, not through this class.
   */
  @NonNull
  public final LayoutContentMemoBinding layoutContentMemo;

  @NonNull
  public final LayoutContentReportBinding layoutContentReport;

  @NonNull
  public final LayoutContentTranslateBinding layoutContentTranslate;

  @NonNull
  public final LayoutHeaderBinding layoutHeader;

  @NonNull
  public final LayoutLongTranslateSliderBinding layoutLongTranslateSlider;

  @NonNull
  public final LayoutMachineTranslateBinding layoutMachineTranslate;

  @NonNull
  public final TextView tvBlind;

  private LayoutTranslateHeaderBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull LinearLayout content, @NonNull LayoutContentMemoBinding layoutContentMemo,
      @NonNull LayoutContentReportBinding layoutContentReport,
      @NonNull LayoutContentTranslateBinding layoutContentTranslate,
      @NonNull LayoutHeaderBinding layoutHeader,
      @NonNull LayoutLongTranslateSliderBinding layoutLongTranslateSlider,
      @NonNull LayoutMachineTranslateBinding layoutMachineTranslate, @NonNull TextView tvBlind) {
    this.rootView = rootView;
    this.card = card;
    this.content = content;
    this.layoutContentMemo = layoutContentMemo;
    this.layoutContentReport = layoutContentReport;
    this.layoutContentTranslate = layoutContentTranslate;
    this.layoutHeader = layoutHeader;
    this.layoutLongTranslateSlider = layoutLongTranslateSlider;
    this.layoutMachineTranslate = layoutMachineTranslate;
    this.tvBlind = tvBlind;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens through addView. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_translate_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // The root needs no lookup, and id is first assigned on the next line. The cast throws
      // ClassCastException for a root that is not a CardView.
      CardView card = (CardView) rootView;

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_content_memo;
      View layoutContentMemo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentMemo == null) {
        break missingId;
      }
      // A nested bind checks the views inside its own layout and can throw its own
      // NullPointerException, naming an ID inside the include rather than one at this level. When
      // that happens, the later IDs here are never checked.
      LayoutContentMemoBinding binding_layoutContentMemo = LayoutContentMemoBinding.bind(layoutContentMemo);

      id = R.id.layout_content_report;
      View layoutContentReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentReport == null) {
        break missingId;
      }
      LayoutContentReportBinding binding_layoutContentReport = LayoutContentReportBinding.bind(layoutContentReport);

      id = R.id.layout_content_translate;
      View layoutContentTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentTranslate == null) {
        break missingId;
      }
      LayoutContentTranslateBinding binding_layoutContentTranslate = LayoutContentTranslateBinding.bind(layoutContentTranslate);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_layoutHeader = LayoutHeaderBinding.bind(layoutHeader);

      id = R.id.layout_long_translate_slider;
      View layoutLongTranslateSlider = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongTranslateSlider == null) {
        break missingId;
      }
      LayoutLongTranslateSliderBinding binding_layoutLongTranslateSlider = LayoutLongTranslateSliderBinding.bind(layoutLongTranslateSlider);

      id = R.id.layout_machine_translate;
      View layoutMachineTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutMachineTranslate == null) {
        break missingId;
      }
      LayoutMachineTranslateBinding binding_layoutMachineTranslate = LayoutMachineTranslateBinding.bind(layoutMachineTranslate);

      id = R.id.tv_blind;
      TextView tvBlind = ViewBindings.findChildViewById(rootView, id);
      if (tvBlind == null) {
        break missingId;
      }

      return new LayoutTranslateHeaderBinding((CardView) rootView, card, content,
          binding_layoutContentMemo, binding_layoutContentReport, binding_layoutContentTranslate,
          binding_layoutHeader, binding_layoutLongTranslateSlider, binding_layoutMachineTranslate,
          tvBlind);
    }
    // Only IDs checked at this level reach this line. For example, a missing tv_blind is reported
    // after all six sub-bindings have already bound successfully.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
