/*
 * Wraps the holder_related_field layout as a view binding. inflate builds the view tree from the
 * layout resource and hands it to bind, which finds the check icon and title children and returns
 * an object holding typed references to them. The root LinearLayout is also stored as the
 * container field, so both fields point to the same view. bind throws if either child id is
 * absent, and the message names the missing id.
 */
package com.torberex.presentation.request.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.request.R;

public final class HolderRelatedFieldBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final ImageView ivCheck;

  public final TextView tvTitle;

  private HolderRelatedFieldBinding(LinearLayout rootView, LinearLayout container,
      ImageView ivCheck, TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderRelatedFieldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderRelatedFieldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards. When attachToParent is
    // true, parent must be non-null or the addView call fails.
    View root = inflater.inflate(R.layout.holder_related_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderRelatedFieldBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.ViewId.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.ViewId.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderRelatedFieldBinding((LinearLayout) rootView, container, ivCheck, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
