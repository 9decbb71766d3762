/*
 * Binds the text submit footer so callers get its three button text views and the input field as
 * typed fields. Both inflate paths end in bind, which looks up the four children in order. It
 * throws a NullPointerException naming the first id it cannot find, so a holder is only built once
 * all four views are found.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torberex.presentation.arcade.R;

/**
 * Binding for the text submit footer: the answer input with skip, submit and cancel.
 */
public final class LayoutArcadeTextSubmitFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Typed as EditText, so a view under et_input that is not an EditText fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final EditText etInput;

  private LayoutArcadeTextSubmitFooterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnSkip, @NonNull TextView btnSubmit, @NonNull EditText etInput) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeTextSubmitFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeTextSubmitFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params to the root; when attachToParent is true parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_arcade_text_submit_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeTextSubmitFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cancel, skip, submit, input; id holds the id of the view being checked,
    // which is what the message reports after a break.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      return new LayoutArcadeTextSubmitFooterBinding((ConstraintLayout) rootView, btnCancel, btnSkip, btnSubmit, etInput);
    }
    // Only reachable by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
