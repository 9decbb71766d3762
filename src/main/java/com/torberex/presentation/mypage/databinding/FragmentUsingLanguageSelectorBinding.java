/*
 * Binds the fragment_using_language_selector layout, whose root is a CoordinatorLayout, to typed
 * references for nine descendants. One of them is an included separator, exposed as its own
 * SeparatorBinding rather than as a view. inflate creates the view tree and passes its root to
 * bind, which resolves the ids in a fixed order and wraps the divider as soon as it is found. If
 * any id is missing, bind throws and names the first one it could not find.
 */
package com.torberex.presentation.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.mypage.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding class for the layout: <code>fragment_using_language_selector</code>
 *
 */
public final class FragmentUsingLanguageSelectorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a binding for the included layout, not the view itself; bind builds it with
   * SeparatorBinding.bind from the view found under R.id.divider.
   */
  @NonNull
  public final SeparatorBinding divider;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final TextInputLayout inputSearch;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutUsingLanguage;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNativeLanguage;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  /**
   * Private, so the only way to obtain an instance is through bind, after every lookup has
   * returned non-null.
   */
  private FragmentUsingLanguageSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SeparatorBinding divider, @NonNull TextInputEditText etSearch,
      @NonNull TextInputLayout inputSearch, @NonNull NestedScrollView layoutContent,
      @NonNull LinearLayout layoutUsingLanguage, @NonNull TorberexProgress pbLoading,
      @NonNull Toolbar toolbar, @NonNull TextView tvNativeLanguage,
      @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.divider = divider;
    this.etSearch = etSearch;
    this.inputSearch = inputSearch;
    this.layoutContent = layoutContent;
    this.layoutUsingLanguage = layoutUsingLanguage;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvNativeLanguage = tvNativeLanguage;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsingLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unresolved, so callers must give the
    // root layout params if they attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsingLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent, and the CoordinatorLayout
    // cast in bind would be applied to the wrong view. Passing false keeps the layout's own root
    // while still using the parent for layout params.
    View root = inflater.inflate(R.layout.fragment_using_language_selector, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsingLanguageSelectorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so after a break it names the absent view. The order is
    // divider first, then et_search, and so on; for example, if only toolbar is missing, id ends
    // as R.id.toolbar.
    missingId: {
      id = R.id.divider;
      // Fetched as a plain View because only the nested binding needs a specific type. If it is
      // null, bind breaks with R.id.divider before any nested binding is attempted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Anything SeparatorBinding.bind throws leaves this method unchanged, before the remaining
      // ids are checked.
      SeparatorBinding binding_divider = SeparatorBinding.bind(divider);

      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.input_search;
      TextInputLayout inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_using_language;
      LinearLayout layoutUsingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsingLanguage == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_native_language;
      TextView tvNativeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeLanguage == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a CoordinatorLayout; any other type throws
      // ClassCastException.
      return new FragmentUsingLanguageSelectorBinding((CoordinatorLayout) rootView,
          binding_divider, etSearch, inputSearch, layoutContent, layoutUsingLanguage, pbLoading,
          toolbar, tvNativeLanguage, viewNetworkError);
    }
    // Turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
