/*
 * Binds layout_proofread_request, a LinearLayout root that is also exposed as layoutRequest and
 * holds one ProofreadRequestButton. bind finds the button and then casts the root.
 * FragmentProofreadInputBinding.bind calls it on its included section, so failures here surface
 * while that screen is being bound.
 */
package com.torberex.presentation.proofread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.proofread.R;
import com.torberex.presentation.proofread.widget.ProofreadRequestButton;

public final class LayoutProofreadRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProofreadRequestButton btnRequest;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutRequest;

  private LayoutProofreadRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ProofreadRequestButton btnRequest, @NonNull LinearLayout layoutRequest) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.layoutRequest = layoutRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProofreadRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProofreadRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_proofread_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProofreadRequestBinding bind(@NonNull View rootView) {
    // Set before the button lookup, so the exception below can name btn_request.
    int id;
    missingId: {
      id = R.id.btn_request;
      ProofreadRequestButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      // Cast after the lookup, so an absent button is reported before a root that is not a
      // LinearLayout can throw ClassCastException.
      LinearLayout layoutRequest = (LinearLayout) rootView;

      return new LayoutProofreadRequestBinding((LinearLayout) rootView, btnRequest, layoutRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
