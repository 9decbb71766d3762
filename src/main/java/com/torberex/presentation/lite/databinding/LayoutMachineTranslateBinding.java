/*
 * Binds the layout_machine_translate layout: a LinearLayout root with a header row (image, emoji
 * text, title), a close TextView and a RecyclerView. bind gathers six children by id plus the root
 * itself, throwing NullPointerException on the first id it cannot find. It hands all of them to
 * the private constructor, so a returned instance never has a null field. The inflate overloads
 * only create the view tree and delegate to bind.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class LayoutMachineTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Looked up among the root's descendants, so it is a different view from the root.
   */
  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Same object as rootView; bind takes it from the root cast.
   */
  @NonNull
  public final LinearLayout layoutMachineTranslate;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTranslate;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvHeaderEmoji;

  @NonNull
  public final TextView tvHeaderTitle;

  private LayoutMachineTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeader, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutMachineTranslate, @NonNull RecyclerView rvTranslate,
      @NonNull TextView tvClose, @NonNull TextView tvHeaderEmoji, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.layoutHeader = layoutHeader;
    this.layoutMachineTranslate = layoutMachineTranslate;
    this.rvTranslate = rvTranslate;
    this.tvClose = tvClose;
    this.tvHeaderEmoji = tvHeaderEmoji;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMachineTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMachineTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_machine_translate, parent, false);
    // attachToParent true needs a non-null parent, since the root is added through parent.addView
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMachineTranslateBinding bind(@NonNull View rootView) {
      String resourceName;
          int id = R.id.iv_header;
          ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
          if (ivHeader == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.layout_header;
          // The lookup result is cast to the local variable's type, so a view of another class
          // under this id fails with ClassCastException here, not with the missing-view error.
          LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
          if (layoutHeader == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
      // Cast placed mid-sequence: a root of the wrong type throws ClassCastException only after
      // the two header lookups succeeded.
      LinearLayout layoutMachineTranslate = (LinearLayout) rootView;
          id = R.id.rv_translate;
          RecyclerView rvTranslate = ViewBindings.findChildViewById(rootView, id);
          if (rvTranslate == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.tv_close;
          TextView tvClose = ViewBindings.findChildViewById(rootView, id);
          if (tvClose == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.tv_header_emoji;
          TextView tvHeaderEmoji = ViewBindings.findChildViewById(rootView, id);
          if (tvHeaderEmoji == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.tv_header_title;
          TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvHeaderTitle == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }

    // Argument order must match the constructor: root first, then the children in the order the
    // fields are declared.
    return new LayoutMachineTranslateBinding((LinearLayout) rootView, ivHeader, layoutHeader,
        layoutMachineTranslate, rvTranslate, tvClose, tvHeaderEmoji, tvHeaderTitle);
  }
}
