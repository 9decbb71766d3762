/*
 * Binds the proofreading edit row: an editable text field with an erase icon, a state icon, a
 * DiffTextView for showing differences, and the origin and proofread sections. bind casts the root
 * to LinearLayout for content, then finds the six other children by id in a fixed order. It throws
 * with the name of the first one missing. inflate only creates the layout and passes its root to
 * bind.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.common.widget.DiffTextView;
import com.torberex.presentation.lite.R;

public final class HolderProofreadEditBinding implements ViewBinding {
  /**
   * This is the same object as content, because both come from the one cast of the root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText editProofread;

  @NonNull
  public final ImageView ivErase;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout layoutOrigin;

  @NonNull
  public final LinearLayout layoutProofread;

  @NonNull
  public final DiffTextView tvDiff;

  /**
   * Private, so every instance has passed the checks in bind.
   */
  private HolderProofreadEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull EditText editProofread, @NonNull ImageView ivErase,
      @NonNull ImageView ivState, @NonNull LinearLayout layoutOrigin,
      @NonNull LinearLayout layoutProofread, @NonNull DiffTextView tvDiff) {
    this.rootView = rootView;
    this.content = content;
    this.editProofread = editProofread;
    this.ivErase = ivErase;
    this.ivState = ivState;
    this.layoutOrigin = layoutOrigin;
    this.layoutProofread = layoutProofread;
    this.tvDiff = tvDiff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProofreadEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProofreadEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout root, which bind
    // expects. Attaching happens separately afterwards.
    View root = inflater.inflate(R.layout.holder_proofread_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProofreadEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup. A root that is not a LinearLayout throws ClassCastException here,
      // before any id is checked.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.edit_proofread;
      EditText editProofread = ViewBindings.findChildViewById(rootView, id);
      if (editProofread == null) {
        break missingId;
      }

      id = R.id.iv_erase;
      ImageView ivErase = ViewBindings.findChildViewById(rootView, id);
      if (ivErase == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.layout_origin;
      LinearLayout layoutOrigin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrigin == null) {
        break missingId;
      }

      id = R.id.layout_proofread;
      LinearLayout layoutProofread = ViewBindings.findChildViewById(rootView, id);
      if (layoutProofread == null) {
        break missingId;
      }

      id = R.id.tv_diff;
      // If the view with this id exists but is not a DiffTextView, the assignment throws
      // ClassCastException rather than the missing-view error.
      DiffTextView tvDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvDiff == null) {
        break missingId;
      }

      return new HolderProofreadEditBinding((LinearLayout) rootView, content, editProofread,
          ivErase, ivState, layoutOrigin, layoutProofread, tvDiff);
    }
    // id is the one assigned just before the failed check. For example, if the erase icon was
    // found but iv_state was not, it is R.id.iv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
