/*
 * Gives typed access to the views of the dialog_level_verify_guide layout. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by ID in a fixed order, and
 * either returns a binding holding all of them or throws naming the first ID it could not find.
 * Callers then read the public final fields, and getRoot returns the top-level ConstraintLayout.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class DialogLevelVerifyGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnverifyDesc;

  @NonNull
  public final TextView tvUnverifyTitle;

  @NonNull
  public final TextView tvVerifyDesc;

  @NonNull
  public final TextView tvVerifyTitle;

  private DialogLevelVerifyGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull TextView tvTitle, @NonNull TextView tvUnverifyDesc,
      @NonNull TextView tvUnverifyTitle, @NonNull TextView tvVerifyDesc,
      @NonNull TextView tvVerifyTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.container = container;
    this.divider = divider;
    this.tvTitle = tvTitle;
    this.tvUnverifyDesc = tvUnverifyDesc;
    this.tvUnverifyTitle = tvUnverifyTitle;
    this.tvVerifyDesc = tvVerifyDesc;
    this.tvVerifyTitle = tvVerifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelVerifyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelVerifyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards with addView, while the parent still
    // supplies the root's LayoutParams; attachToParent true with a null parent fails with
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.dialog_level_verify_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelVerifyGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block straight to the throw below, with id still
    // holding the ID being searched for.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Casts rootView itself, so a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unverify_desc;
      TextView tvUnverifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnverifyDesc == null) {
        break missingId;
      }

      id = R.id.tv_unverify_title;
      TextView tvUnverifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnverifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify_desc;
      TextView tvVerifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyDesc == null) {
        break missingId;
      }

      id = R.id.tv_verify_title;
      TextView tvVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      return new DialogLevelVerifyGuideBinding((ConstraintLayout) rootView, btnClose, container,
          divider, tvTitle, tvUnverifyDesc, tvUnverifyTitle, tvVerifyDesc, tvVerifyTitle);
    }
    // Turns the failing ID into its full resource name: if btn_close is found but divider is not,
    // id is still R.id.divider and the message ends with something like "pkg:id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
