/*
 * Binds the sign-up button layout, a ConstraintLayout holding btnSignUp;
 * FragmentSignUpBySnsBinding.bind calls this bind on its included view. bind looks up btn_sign_up
 * and throws a NullPointerException with that resource name when it is missing. An include lacking
 * the button therefore reports the inner id.
 */
package com.torberex.presentation.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.auth.R;

public final class LayoutSignUpButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSignUp;

  private LayoutSignUpButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSignUp) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignUpButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignUpButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching by hand afterwards keeps the root as the
    // value bound.
    View root = inflater.inflate(R.layout.layout_sign_up_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignUpButtonBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // With only one lookup, R.id.btn_sign_up is the sole id this method can report.
    missingId: {
      id = R.id.btn_sign_up;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, including when this is bound on an include's view
      // from another binding; otherwise the cast throws ClassCastException.
      return new LayoutSignUpButtonBinding((ConstraintLayout) rootView, btnSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
