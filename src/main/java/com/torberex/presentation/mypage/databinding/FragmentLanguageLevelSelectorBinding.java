/*
 * Binds the language-level selector layout to typed view references. inflate loads the layout and
 * passes its root to bind. bind looks up each required child by resource ID in a fixed order and,
 * once all are found, wraps them in one holder whose getRoot returns the CoordinatorLayout root.
 * The three dividers are not stored as raw views: each is wrapped with SeparatorBinding.bind, so
 * callers reach the separator's own children through it. The first ID that cannot be found stops
 * the lookup and is reported by its resource name in a NullPointerException.
 */
package com.torberex.presentation.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.mypage.R;

/**
 * Every field is final and set once in the private constructor, so a binding never changes after
 * bind returns; it holds the root plus fifteen children.
 */
public final class FragmentLanguageLevelSelectorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView cvContent;

  /**
   * Typed as SeparatorBinding, not View, so the separator's inner views are reached through this
   * nested binding rather than looked up again by the caller.
   */
  @NonNull
  public final SeparatorBinding divider1;

  @NonNull
  public final SeparatorBinding divider2;

  @NonNull
  public final SeparatorBinding divider3;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final RadioButton rbLevelFluent;

  @NonNull
  public final RadioButton rbLevelHigh;

  @NonNull
  public final RadioButton rbLevelLow;

  @NonNull
  public final RadioButton rbLevelMid;

  @NonNull
  public final RadioGroup rgLevel;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLanguageTitle;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  /**
   * Private so the only way to get an instance is through bind, which passes a non-null reference
   * for every parameter because each lookup was checked first.
   */
  private FragmentLanguageLevelSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull CardView cvContent,
      @NonNull SeparatorBinding divider1, @NonNull SeparatorBinding divider2,
      @NonNull SeparatorBinding divider3, @NonNull TorberexProgress pbLoading,
      @NonNull RadioButton rbLevelFluent, @NonNull RadioButton rbLevelHigh,
      @NonNull RadioButton rbLevelLow, @NonNull RadioButton rbLevelMid,
      @NonNull RadioGroup rgLevel, @NonNull NestedScrollView scrollview, @NonNull Toolbar toolbar,
      @NonNull TextView tvLanguageTitle, @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.container = container;
    this.cvContent = cvContent;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.pbLoading = pbLoading;
    this.rbLevelFluent = rbLevelFluent;
    this.rbLevelHigh = rbLevelHigh;
    this.rbLevelLow = rbLevelLow;
    this.rbLevelMid = rbLevelMid;
    this.rgLevel = rgLevel;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvLanguageTitle = tvLanguageTitle;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageLevelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent to build layout
    // params from and the view is left detached; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageLevelSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because attaching inside
    // inflate would return the parent instead of the layout root; parent here only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_language_level_selector, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageLevelSelectorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception after it; only the path
    // where every view was found reaches the return.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // The null check on divider1 comes before SeparatorBinding.bind, so a missing divider is
      // reported under divider_1's name rather than failing inside the nested bind.
      SeparatorBinding binding_divider1 = SeparatorBinding.bind(divider1);

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      SeparatorBinding binding_divider2 = SeparatorBinding.bind(divider2);

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }
      SeparatorBinding binding_divider3 = SeparatorBinding.bind(divider3);

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rb_level_fluent;
      RadioButton rbLevelFluent = ViewBindings.findChildViewById(rootView, id);
      if (rbLevelFluent == null) {
        break missingId;
      }

      id = R.id.rb_level_high;
      RadioButton rbLevelHigh = ViewBindings.findChildViewById(rootView, id);
      if (rbLevelHigh == null) {
        break missingId;
      }

      id = R.id.rb_level_low;
      RadioButton rbLevelLow = ViewBindings.findChildViewById(rootView, id);
      if (rbLevelLow == null) {
        break missingId;
      }

      id = R.id.rb_level_mid;
      RadioButton rbLevelMid = ViewBindings.findChildViewById(rootView, id);
      if (rbLevelMid == null) {
        break missingId;
      }

      id = R.id.rg_level;
      RadioGroup rgLevel = ViewBindings.findChildViewById(rootView, id);
      if (rgLevel == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_language_title;
      TextView tvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTitle == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new FragmentLanguageLevelSelectorBinding((CoordinatorLayout) rootView, container,
          cvContent, binding_divider1, binding_divider2, binding_divider3, pbLoading, rbLevelFluent,
          rbLevelHigh, rbLevelLow, rbLevelMid, rgLevel, scrollview, toolbar, tvLanguageTitle,
          viewNetworkError);
    }
    // Reached only through a break, with id still holding the ID that failed: if rb_level_high is
    // absent, rb_level_fluent has already passed, the message names rb_level_high, and
    // rb_level_low and later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
