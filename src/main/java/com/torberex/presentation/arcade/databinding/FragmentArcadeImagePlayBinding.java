/*
 * Binds the fragment_arcade_image_play layout, which exposes only its ConstraintLayout root. There
 * are no child lookups: inflate builds the tree, attaching it by addView when asked, and bind
 * merely checks and casts the root.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberex.presentation.arcade.R;

public final class FragmentArcadeImagePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentArcadeImagePlayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeImagePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeImagePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_arcade_image_play, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeImagePlayBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this explicit check is what makes a null root throw,
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new FragmentArcadeImagePlayBinding((ConstraintLayout) rootView);
  }
}
