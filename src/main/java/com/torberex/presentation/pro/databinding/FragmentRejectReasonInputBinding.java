/*
 * Holds typed references to the four child views of fragment_reject_reason_input under a
 * ConstraintLayout root. inflate and bind both end in bind, which finds each view by id and throws
 * NullPointerException naming the first one missing, so any instance has all four views.
 */
package com.torberex.presentation.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

import com.torberex.presentation.pro.R;

/**
 * The views of fragment_reject_reason_input that RejectReasonInputFragment reads.
 */
public final class FragmentRejectReasonInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * This is a TextInputLayout, not the text field itself; the typed text is reached through its
   * editText, which is nullable.
   */
  @NonNull
  public final TextInputLayout inputReason;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentRejectReasonInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm, @NonNull TextInputLayout inputReason, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputReason = inputReason;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRejectReasonInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRejectReasonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root takes parent's layout parameters, then added by hand
    // if asked. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_reject_reason_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRejectReasonInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_reason;
      TextInputLayout inputReason = ViewBindings.findChildViewById(rootView, id);
      if (inputReason == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentRejectReasonInputBinding((ConstraintLayout) rootView, btnConfirm, inputReason, toolbar, tvTitle);
    }
    // Lookups run in a fixed order. For example, if only tv_title is missing, the first three
    // pass, id stays at R.id.tv_title, and the message names that resource. A root that is not a
    // ConstraintLayout instead fails at the cast above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
