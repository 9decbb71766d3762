/*
 * Binds the layout_lite_input layout, a LinearLayout root holding an EditText and a TextView, to
 * an object with one field per view. Inflation in either overload ends in bind, which looks the
 * two children up by id and throws NullPointerException naming the first one it cannot find.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class LayoutLiteInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * Same object as rootView; bind fills both from the root itself.
   */
  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final TextView tvSubmit;

  private LayoutLiteInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull LinearLayout layoutInput, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.layoutInput = layoutInput;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiteInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiteInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lite_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiteInputBinding bind(@NonNull View rootView) {
      String resourceName;
          int id = R.id.et_input;
          EditText etInput = ViewBindings.findChildViewById(rootView, id);
          // etInput is checked before the root cast below, so a missing EditText is reported ahead
          // of a root of the wrong type.
          if (etInput == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          // Throws ClassCastException if the layout's root is not a LinearLayout.
          LinearLayout layoutInput = (LinearLayout) rootView;
          id = R.id.tv_submit;
          TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
          if (tvSubmit == null) {
              resourceName = rootView.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }

    return new LayoutLiteInputBinding((LinearLayout) rootView, etInput, layoutInput, tvSubmit);
  }
}
