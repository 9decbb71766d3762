/*
 * Binds the work-type section: a LinearLayout root containing an inner LinearLayout and three
 * TextViews for a title, a type and a unit. LayoutQualificationBinding binds it from its
 * layout_qualification_work_type view, and the inflate overloads build it on its own. bind checks
 * the four children in a fixed order and returns a binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.profile.R;

public final class LayoutQualificationWorkTypeBinding implements ViewBinding {
  /**
   * The same LinearLayout object as layoutQualificationWorkType.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutQualificationWorkType;

  /**
   * A separate LinearLayout found under layout_work_type, distinct from the root.
   */
  @NonNull
  public final LinearLayout layoutWorkType;

  @NonNull
  public final TextView tvWorkTitle;

  @NonNull
  public final TextView tvWorkType;

  @NonNull
  public final TextView tvWorkUnit;

  private LayoutQualificationWorkTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutQualificationWorkType, @NonNull LinearLayout layoutWorkType,
      @NonNull TextView tvWorkTitle, @NonNull TextView tvWorkType, @NonNull TextView tvWorkUnit) {
    this.rootView = rootView;
    this.layoutQualificationWorkType = layoutQualificationWorkType;
    this.layoutWorkType = layoutWorkType;
    this.tvWorkTitle = tvWorkTitle;
    this.tvWorkType = tvWorkType;
    this.tvWorkUnit = tvWorkUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQualificationWorkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQualificationWorkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, when given, only supplies layout params, and
    // addView below needs it non-null.
    View root = inflater.inflate(R.layout.layout_qualification_work_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQualificationWorkTypeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The root is cast, not looked up, so a root of another class throws ClassCastException
      // before any of the four lookups.
      LinearLayout layoutQualificationWorkType = (LinearLayout) rootView;

      // The inner layout is checked first; if it and every text view are missing, only
      // layout_work_type is reported.
      id = R.id.layout_work_type;
      LinearLayout layoutWorkType = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkType == null) {
        break missingId;
      }

      id = R.id.tv_work_title;
      TextView tvWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // The unit text view is the last check, so its absence is reported only when the other three
      // were found.
      id = R.id.tv_work_unit;
      TextView tvWorkUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkUnit == null) {
        break missingId;
      }

      return new LayoutQualificationWorkTypeBinding((LinearLayout) rootView,
          layoutQualificationWorkType, layoutWorkType, tvWorkTitle, tvWorkType, tvWorkUnit);
    }
    // Example: with only tv_work_type missing, the loop of checks stops at the third lookup, and
    // the message ends with a name in package:id/tv_work_type form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
