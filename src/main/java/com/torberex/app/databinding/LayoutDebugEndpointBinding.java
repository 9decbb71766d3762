/*
 * Holds typed references to the views of layout_debug_endpoint: the input_endpoint text field and
 * the tv_title label. inflate builds the tree unattached, optionally adds it to a parent, and
 * calls bind. bind resolves both children and fails fast if either is missing. The root must be a
 * LinearLayout, because bind casts it.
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

public final class LayoutDebugEndpointBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputLayout inputEndpoint;

  public final TextView tvTitle;

  private LayoutDebugEndpointBinding(LinearLayout rootView,
      TextInputLayout inputEndpoint, TextView tvTitle) {
    this.rootView = rootView;
    this.inputEndpoint = inputEndpoint;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutDebugEndpointBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDebugEndpointBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand only when attachToParent is true. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_debug_endpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDebugEndpointBinding bind(View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id pointing at the absent view.
    // input_endpoint is checked first, so when both views are missing the error names
    // input_endpoint.
    missingId: {
      id = R.id.input_endpoint;
      TextInputLayout inputEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (inputEndpoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDebugEndpointBinding((LinearLayout) rootView, inputEndpoint, tvTitle);
    }
    // A NullPointerException carrying the missing resource name is thrown, not a null binding.
    // Callers never receive a binding with an unset view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
