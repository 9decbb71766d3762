/*
 * Binds the four views of the fragment_phone_number_exist_check layout under a CoordinatorLayout
 * root: a submit TextView, a TextInputEditText, a TextInputLayout and a Toolbar. inflate builds
 * the view tree and hands it to bind. bind looks the views up by id in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.torberex.presentation.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.auth.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPhoneNumberExistCheckBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with the narrower CoordinatorLayout type.
   */
  private final CoordinatorLayout rootView;

  public final TextView btnPhoneNumSubmit;

  public final TextInputEditText edtPhoneNumber;

  public final TextInputLayout inputPhoneNumber;

  public final Toolbar toolbar;

  /**
   * Private: reached only from bind, after each view has been found non-null.
   */
  private FragmentPhoneNumberExistCheckBinding(CoordinatorLayout rootView,
      TextView btnPhoneNumSubmit, TextInputEditText edtPhoneNumber,
      TextInputLayout inputPhoneNumber, Toolbar toolbar) {
    this.rootView = rootView;
    this.btnPhoneNumSubmit = btnPhoneNumSubmit;
    this.edtPhoneNumber = edtPhoneNumber;
    this.inputPhoneNumber = inputPhoneNumber;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentPhoneNumberExistCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPhoneNumberExistCheckBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually, so the value handed to bind is always the inflated root
    // itself, never the parent.
    View root = inflater.inflate(R.layout.fragment_phone_number_exist_check, parent, false);
    // A true flag with a null parent throws a NullPointerException on addView; the one-argument
    // overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a CoordinatorLayout containing all four ids; otherwise it throws
   * ClassCastException or NullPointerException respectively.
   */
  public static FragmentPhoneNumberExistCheckBinding bind(View rootView) {
    // Any missing view breaks out with its id kept in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only the earliest missing view
      // is named.
      id = R.id.btn_phone_num_submit;
      TextView btnPhoneNumSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneNumSubmit == null) {
        break missingId;
      }

      id = R.id.edt_phone_number;
      TextInputEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.input_phone_number;
      TextInputLayout inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPhoneNumberExistCheckBinding((CoordinatorLayout) rootView,
          btnPhoneNumSubmit, edtPhoneNumber, inputPhoneNumber, toolbar);
    }
    // getResourceName turns the numeric id into a readable package:id/name string. For example, an
    // absent toolbar gives a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
