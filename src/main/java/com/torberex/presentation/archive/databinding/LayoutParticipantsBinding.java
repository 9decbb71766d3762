/*
 * Holds direct references to the six children of the layout_participants layout: five profile
 * image views and one text view. inflate builds the tree and hands its root to bind. bind finds
 * each child by id in the order the fields are declared and only constructs the binding when all
 * of them exist. A missing child ends in an exception that names its resource.
 */
package com.torberex.presentation.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.archive.R;

public final class LayoutParticipantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProfile1;

  @NonNull
  public final ImageView ivProfile2;

  @NonNull
  public final ImageView ivProfile3;

  @NonNull
  public final ImageView ivProfile4;

  @NonNull
  public final ImageView ivProfile5;

  @NonNull
  public final TextView tvProfileMore;

  /**
   * Reached only from bind with six views that were all found, so no field is ever null; none is
   * reassigned later.
   */
  private LayoutParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProfile1, @NonNull ImageView ivProfile2, @NonNull ImageView ivProfile3,
      @NonNull ImageView ivProfile4, @NonNull ImageView ivProfile5,
      @NonNull TextView tvProfileMore) {
    this.rootView = rootView;
    this.ivProfile1 = ivProfile1;
    this.ivProfile2 = ivProfile2;
    this.ivProfile3 = ivProfile3;
    this.ivProfile4 = ivProfile4;
    this.ivProfile5 = ivProfile5;
    this.tvProfileMore = tvProfileMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the new root to parent, which must then be non-null. With false the
   * caller owns the root and must add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups stop at the first absent child: the break leaves the labelled block, and the code
   * after it reports the id stored last. The root must be a ConstraintLayout, or the cast at the
   * return throws.
   */
  @NonNull
  public static LayoutParticipantsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_profile1;
      ImageView ivProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile1 == null) {
        break missingId;
      }

      id = R.id.iv_profile2;
      ImageView ivProfile2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile2 == null) {
        break missingId;
      }

      id = R.id.iv_profile3;
      ImageView ivProfile3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile3 == null) {
        break missingId;
      }

      id = R.id.iv_profile4;
      ImageView ivProfile4 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile4 == null) {
        break missingId;
      }

      id = R.id.iv_profile5;
      ImageView ivProfile5 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile5 == null) {
        break missingId;
      }

      id = R.id.tv_profile_more;
      TextView tvProfileMore = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMore == null) {
        break missingId;
      }

      return new LayoutParticipantsBinding((ConstraintLayout) rootView, ivProfile1, ivProfile2,
          ivProfile3, ivProfile4, ivProfile5, tvProfileMore);
    }
    // For example, if iv_profile3 is missing, iv_profile1 and iv_profile2 were found, the later
    // three were never looked up, and the message names iv_profile3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
