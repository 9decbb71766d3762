/*
 * Holds typed references to the views of layout_debug_arcade_card: the input_source text field and
 * the tv_title label. inflate builds the tree unattached, optionally adds it to a parent, and
 * calls bind. bind resolves both children and fails if either is absent. The root is cast to
 * LinearLayout and exposed through getRoot.
 */
package com.torberex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutDebugArcadeCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputLayout inputSource;

  public final TextView tvTitle;

  private LayoutDebugArcadeCardBinding(LinearLayout rootView,
      TextInputLayout inputSource, TextView tvTitle) {
    this.rootView = rootView;
    this.inputSource = inputSource;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutDebugArcadeCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDebugArcadeCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand only when attachToParent is true. In that
    // case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_debug_arcade_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDebugArcadeCardBinding bind(View rootView) {
    int id;
    // Lookups run in order and each miss jumps past the constructor call. For example, if both
    // views are absent, the first miss on input_source ends the block, so the exception names
    // input_source and not tv_title.
    missingId: {
      id = R.id.input_source;
      TextInputLayout inputSource = ViewBindings.findChildViewById(rootView, id);
      if (inputSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDebugArcadeCardBinding((LinearLayout) rootView, inputSource, tvTitle);
    }
    // id holds the last ID tried, which is the missing one. getResourceName turns it into the
    // resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
