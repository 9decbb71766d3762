/*
 * Gives typed access to the two children of the fragment_native_language_selector layout, a
 * progress indicator and a list, under a ConstraintLayout root. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves both children by id and returns a binding only
 * when both are present.
 */
package com.torberex.presentation.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.event.R;

public final class FragmentNativeLanguageSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final RecyclerView rvNativeLanguage;

  private FragmentNativeLanguageSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorberexProgress pbLoading, @NonNull RecyclerView rvNativeLanguage) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvNativeLanguage = rvNativeLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the call returns the layout root for bind; when
    // attachToParent is true, the root is attached by the explicit addView that follows.
    View root = inflater.inflate(R.layout.fragment_native_language_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeLanguageSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // pb_loading is checked before rv_native_language, so if both are missing the exception
      // names pb_loading.
      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_native_language;
      RecyclerView rvNativeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvNativeLanguage == null) {
        break missingId;
      }

      // There is no container field here, and the root is cast only after both children are found,
      // so a root that is not a ConstraintLayout fails with ClassCastException at this point.
      return new FragmentNativeLanguageSelectorBinding((ConstraintLayout) rootView, pbLoading,
          rvNativeLanguage);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
