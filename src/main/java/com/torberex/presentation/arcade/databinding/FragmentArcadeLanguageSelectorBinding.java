/*
 * Gives typed access to the views of the fragment_arcade_language_selector layout: a toolbar, a
 * title text, a card, a linear layout, a RecyclerView for the language list, a progress widget and
 * a network error widget. inflate builds the tree and hands it to bind, which looks up the seven
 * children in a fixed order. It returns a binding with every field set or throws, naming the first
 * id not found. This class only holds the views; showing the list, the progress widget or the
 * error widget is left to callers.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.arcade.R;
import com.torberex.presentation.common.widget.NetworkErrorView;

public final class FragmentArcadeLanguageSelectorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cvLanguages;

  @NonNull
  public final LinearLayout llArcadeLanguageSelector;

  /**
   * The progress and network error fields use custom widget classes. findChildViewById returns
   * them unchecked, so a view of another class under the same id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final RecyclerView rvLanguageList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNativeLanguageTitle;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  private FragmentArcadeLanguageSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cvLanguages, @NonNull LinearLayout llArcadeLanguageSelector,
      @NonNull TorberexProgress pbLoading, @NonNull RecyclerView rvLanguageList,
      @NonNull Toolbar toolbar, @NonNull TextView tvNativeLanguageTitle,
      @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.cvLanguages = cvLanguages;
    this.llArcadeLanguageSelector = llArcadeLanguageSelector;
    this.pbLoading = pbLoading;
    this.rvLanguageList = rvLanguageList;
    this.toolbar = toolbar;
    this.tvNativeLanguageTitle = tvNativeLanguageTitle;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a requested attachment is done afterwards by addView, before
    // bind runs.
    View root = inflater.inflate(R.layout.fragment_arcade_language_selector, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeLanguageSelectorBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    // Lookups run in field order, and each stores its id first so a break reports that view.
    // Example: if pb_loading is absent, the third lookup breaks, and the message names pb_loading
    // even when later views are missing too.
    missingId: {
      id = R.id.cv_languages;
      CardView cvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (cvLanguages == null) {
        break missingId;
      }

      id = R.id.ll_arcade_language_selector;
      LinearLayout llArcadeLanguageSelector = ViewBindings.findChildViewById(rootView, id);
      if (llArcadeLanguageSelector == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_language_list;
      RecyclerView rvLanguageList = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguageList == null) {
        break missingId;
      }

      // When several children share the toolbar id, findChildViewById returns the first match in
      // child order.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_native_language_title;
      TextView tvNativeLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeLanguageTitle == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new FragmentArcadeLanguageSelectorBinding((CoordinatorLayout) rootView, cvLanguages,
          llArcadeLanguageSelector, pbLoading, rvLanguageList, toolbar, tvNativeLanguageTitle,
          viewNetworkError);
    }
    // getResourceName turns the id left by the break into its package:type/entry name for the
    // message, and throws Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
