/*
 * Holds a typed reference to the single title text view of the holder_faq_header layout, whose
 * root is a ConstraintLayout. inflate creates the layout and hands it to bind, which throws a
 * NullPointerException naming tv_faq_title if that view is absent.
 */
package com.torberex.presentation.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.setting.R;

public final class HolderFaqHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFaqTitle;

  private HolderFaqHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFaqTitle) {
    this.rootView = rootView;
    this.tvFaqTitle = tvFaqTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFaqHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFaqHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching through addView keeps the parent's layout
    // parameters; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.holder_faq_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFaqHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_faq_title;
      // findChildViewById looks only below rootView, so a root that itself has this ID does not
      // count.
      TextView tvFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and the cast throws if it is any other type.
      return new HolderFaqHeaderBinding((ConstraintLayout) rootView, tvFaqTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
