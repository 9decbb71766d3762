/*
 * Gives typed access to one country or region row: a LinearLayout root with an image and a name
 * text. The inflate overloads inflate holder_country_region and pass the root to bind. bind casts
 * the root, looks up the image and then the text by id, and stores them in final fields through
 * the private constructor.
 */
package com.torberex.presentation.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.event.R;

public final class HolderCountryRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, exposed under a public name; it holds the same object as rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivRegion;

  @NonNull
  public final TextView tvRegionName;

  private HolderCountryRegionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivRegion,
      @NonNull TextView tvRegionName) {
    this.rootView = rootView;
    this.container = container;
    this.ivRegion = ivRegion;
    this.tvRegionName = tvRegionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCountryRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCountryRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the row root; the parent, if given,
    // only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.holder_country_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCountryRegionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException even
      // when both children exist.
      LinearLayout container = (LinearLayout) rootView;

      // iv_region is checked first, so it is the one reported when both children are missing.
      id = R.id.iv_region;
      ImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.tv_region_name;
      TextView tvRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionName == null) {
        break missingId;
      }

      return new HolderCountryRegionBinding((LinearLayout) rootView, container, ivRegion,
          tvRegionName);
    }
    // Converts the last id assigned before the break into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
