/*
 * Binds the layout_level_guide layout, a LinearLayout root with two TextViews, to an object whose
 * fields hold those views. Both inflate overloads end in bind, which can also take a root inflated
 * elsewhere. bind throws before building anything if a view is missing, so every field of a
 * returned instance is non-null.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class LayoutLevelGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the cast root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout layoutLevelGuide;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final TextView tvLevelGuide;

  private LayoutLevelGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLevelGuide, @NonNull TextView tvGuideTitle,
      @NonNull TextView tvLevelGuide) {
    this.rootView = rootView;
    this.layoutLevelGuide = layoutLevelGuide;
    this.tvGuideTitle = tvGuideTitle;
    this.tvLevelGuide = tvLevelGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLevelGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLevelGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflated root as the return value instead of parent, while
    // parent still supplies layout parameters; the root is then added by hand, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_level_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLevelGuideBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout's root is not a LinearLayout, before either
        // child is searched for.
        LinearLayout layoutLevelGuide = (LinearLayout) rootView;

      String resourceName;
          int id = R.id.tv_guide_title;
          // Returns null when no view below the root carries this id, which becomes an exception
          // naming that id's resource.
          TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvGuideTitle == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          id = R.id.tv_level_guide;
          TextView tvLevelGuide = ViewBindings.findChildViewById(rootView, id);
          if (tvLevelGuide == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }

    return new LayoutLevelGuideBinding((LinearLayout) rootView, layoutLevelGuide, tvGuideTitle,
        tvLevelGuide);
  }
}
