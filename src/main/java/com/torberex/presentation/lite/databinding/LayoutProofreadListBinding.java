/*
 * Binds the layout_proofread_list layout: a CardView root with a LinearLayout content area, a
 * title TextView, a RecyclerView for results and a separator wrapped in SeparatorBinding. bind
 * casts the root, then finds the four children by id in order, throwing NullPointerException on
 * the first missing one. Each field of a returned instance therefore refers to a found view or a
 * binding built from one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.lite.R;

public final class LayoutProofreadListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final LinearLayout content;

  /**
   * Bound as-is; nothing here gives it an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvProofreadResult;

  /**
   * A SeparatorBinding made from the separator view; the raw view is not kept as a field.
   */
  @NonNull
  public final SeparatorBinding separator;

  @NonNull
  public final TextView tvProofreadTitle;

  private LayoutProofreadListBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull LinearLayout content, @NonNull RecyclerView rvProofreadResult,
      @NonNull SeparatorBinding separator, @NonNull TextView tvProofreadTitle) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.rvProofreadResult = rvProofreadResult;
    this.separator = separator;
    this.tvProofreadTitle = tvProofreadTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProofreadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProofreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the inflated root is added to parent below when requested,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_proofread_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProofreadListBinding bind(@NonNull View rootView) {
      // A root of any type other than CardView throws ClassCastException here, before the children
      // are examined.
      CardView container = (CardView) rootView;

      String resourceName;
          int id = R.id.content;
          LinearLayout content = ViewBindings.findChildViewById(rootView, id);
          if (content == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.rv_proofread_result;
          RecyclerView rvProofreadResult = ViewBindings.findChildViewById(rootView, id);
          if (rvProofreadResult == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.separator;
          View separator = ViewBindings.findChildViewById(rootView, id);
          if (separator == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          // Wrapping happens right after the null check, before tv_proofread_title is searched
          // for.
          SeparatorBinding binddseparator = SeparatorBinding.bind(separator);
          id = R.id.tv_proofread_title;
          TextView tvProofreadTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvProofreadTitle == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }

    // container is given twice, as the root and as the container field.
    return new LayoutProofreadListBinding(container, container, content, rvProofreadResult,
        binddseparator, tvProofreadTitle);
  }
}
