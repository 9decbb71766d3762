/*
 * Binds the fragment_ai_plus_home layout, a ConstraintLayout root containing a ComposeView.
 * inflate builds the views and passes the root to bind, which requires the compose_view child and
 * otherwise throws a NullPointerException carrying that ID's resource name.
 */
package com.torberex.presentation.aiplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.aiplus.R;

public final class FragmentAiPlusHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout container;

  private FragmentAiPlusHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiPlusHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPlusHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; when attachToParent is true the root is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_plus_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPlusHomeBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup sits in this block, so a break always reports compose_view.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Here the root cast comes after the lookup, so a missing compose_view is reported before a
      // wrong root type would raise ClassCastException; container is the root itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FragmentAiPlusHomeBinding((ConstraintLayout) rootView, composeView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
