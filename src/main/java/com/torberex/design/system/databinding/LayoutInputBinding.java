/*
 * Binds the views of the layout_input layout to typed fields, either through inflate, which
 * inflates the layout and passes its root on, or through bind on an existing root. bind looks up
 * eight child views by ID in a fixed order, including the box_input container, and throws
 * NullPointerException naming the first missing one. Only when all eight are found is the root
 * cast and the binding built.
 */
package com.torberex.design.system.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.system.R;

/**
 * Every public field is non-null once construction succeeds; getRoot returns the view passed to
 * bind, not boxInput.
 */
public final class LayoutInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by ID under the root, so it is a descendant view and not the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout boxInput;

  @NonNull
  public final ImageButton btnAction;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivIconStart;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvInputCounter;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPrefix;

  private LayoutInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxInput, @NonNull ImageButton btnAction,
      @NonNull EditText etInput, @NonNull ImageView ivIconStart, @NonNull TextView tvHelper,
      @NonNull TextView tvInputCounter, @NonNull TextView tvLabel, @NonNull TextView tvPrefix) {
    this.rootView = rootView;
    this.boxInput = boxInput;
    this.btnAction = btnAction;
    this.etInput = etInput;
    this.ivIconStart = ivIconStart;
    this.tvHelper = tvHelper;
    this.tvInputCounter = tvInputCounter;
    this.tvLabel = tvLabel;
    this.tvPrefix = tvPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent; when attachToParent
    // is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputBinding bind(@NonNull View rootView) {
    // Each step stores the ID before its lookup, so breaking out of the labeled block leaves id at
    // the view that was absent; for example, if et_input is missing, box_input and btn_action are
    // found first and the error names et_input.
    int id;
    missingId: {
      id = R.id.box_input;
      ConstraintLayout boxInput = ViewBindings.findChildViewById(rootView, id);
      if (boxInput == null) {
        break missingId;
      }

      id = R.id.btn_action;
      ImageButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_icon_start;
      ImageView ivIconStart = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStart == null) {
        break missingId;
      }

      id = R.id.tv_helper;
      TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tv_input_counter;
      TextView tvInputCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCounter == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_prefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException only once every child has been found.
      return new LayoutInputBinding((ConstraintLayout) rootView, boxInput, btnAction, etInput,
          ivIconStart, tvHelper, tvInputCounter, tvLabel, tvPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
