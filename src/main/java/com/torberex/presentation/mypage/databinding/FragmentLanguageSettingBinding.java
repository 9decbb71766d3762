/*
 * Binds the language settings layout to typed view references, through the same inflate-then-bind
 * path as the other bindings in this package. bind checks twenty-one children one at a time, in a
 * fixed order, before the private constructor stores them. Every child is held as a plain view
 * type, with no nested binding. The root must be a CoordinatorLayout, and the first missing ID is
 * reported by its resource name in a NullPointerException. A caller that inflates the view itself
 * can call bind directly; either inflate overload ends in the same bind call.
 */
package com.torberex.presentation.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.mypage.R;

/**
 * Fields are final and assigned once, so the view references a caller reads stay the same for the
 * life of the binding.
 */
public final class FragmentLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Held as a TextView, so a caller can set text and click listeners on it but no Button-only API
   * is available.
   */
  @NonNull
  public final TextView btnEdit;

  /**
   * Here container is the NestedScrollView, while in the level-selector binding the field of the
   * same name is a LinearLayout, so code shared across screens cannot assume one type.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CardView cvNativeLanguage;

  @NonNull
  public final CardView cvUsingLanguage;

  @NonNull
  public final ImageView ivAddLanguage;

  @NonNull
  public final LinearLayout layAddLanguage;

  @NonNull
  public final LinearLayout layNativeLanguage;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutLanguageTitle;

  @NonNull
  public final LinearLayout layoutUsingLanguage;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddLanguage;

  @NonNull
  public final TextView tvDesc;

  /**
   * Looked up like every other field, so it must exist in the layout even when a caller only shows
   * it for an empty list.
   */
  @NonNull
  public final TextView tvEmptyLanguage;

  @NonNull
  public final TextView tvNativeLanguage;

  @NonNull
  public final TextView tvNativeLanguageDesc;

  @NonNull
  public final TextView tvNativeLanguageTitle;

  @NonNull
  public final TextView tvUsingLanguageTitle;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  /**
   * Private, so instances come only from bind, where every argument has passed its null check.
   */
  private FragmentLanguageSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnEdit, @NonNull NestedScrollView container, @NonNull LinearLayout content,
      @NonNull CardView cvNativeLanguage, @NonNull CardView cvUsingLanguage,
      @NonNull ImageView ivAddLanguage, @NonNull LinearLayout layAddLanguage,
      @NonNull LinearLayout layNativeLanguage, @NonNull LinearLayout layoutLanguage,
      @NonNull LinearLayout layoutLanguageTitle, @NonNull LinearLayout layoutUsingLanguage,
      @NonNull TorberexProgress pbLoading, @NonNull Toolbar toolbar, @NonNull TextView tvAddLanguage,
      @NonNull TextView tvDesc, @NonNull TextView tvEmptyLanguage,
      @NonNull TextView tvNativeLanguage, @NonNull TextView tvNativeLanguageDesc,
      @NonNull TextView tvNativeLanguageTitle, @NonNull TextView tvUsingLanguageTitle,
      @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.container = container;
    this.content = content;
    this.cvNativeLanguage = cvNativeLanguage;
    this.cvUsingLanguage = cvUsingLanguage;
    this.ivAddLanguage = ivAddLanguage;
    this.layAddLanguage = layAddLanguage;
    this.layNativeLanguage = layNativeLanguage;
    this.layoutLanguage = layoutLanguage;
    this.layoutLanguageTitle = layoutLanguageTitle;
    this.layoutUsingLanguage = layoutUsingLanguage;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvAddLanguage = tvAddLanguage;
    this.tvDesc = tvDesc;
    this.tvEmptyLanguage = tvEmptyLanguage;
    this.tvNativeLanguage = tvNativeLanguage;
    this.tvNativeLanguageDesc = tvNativeLanguageDesc;
    this.tvNativeLanguageTitle = tvNativeLanguageTitle;
    this.tvUsingLanguageTitle = tvUsingLanguageTitle;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, which is the only safe combination when
    // there is no parent to add the root to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means bind always receives the layout root, not
    // the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_language_setting, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run inside this labeled block so that any one missing child skips the constructor
    // and jumps straight to the error path.
    missingId: {
      // IDs are tried in this order, so when several views are missing only the first one reached,
      // btn_edit before container and so on, appears in the error.
      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cv_native_language;
      CardView cvNativeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cvNativeLanguage == null) {
        break missingId;
      }

      id = R.id.cv_using_language;
      CardView cvUsingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cvUsingLanguage == null) {
        break missingId;
      }

      id = R.id.iv_add_language;
      ImageView ivAddLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLanguage == null) {
        break missingId;
      }

      id = R.id.lay_add_language;
      LinearLayout layAddLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layAddLanguage == null) {
        break missingId;
      }

      id = R.id.lay_native_language;
      LinearLayout layNativeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layNativeLanguage == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layout_language_title;
      LinearLayout layoutLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguageTitle == null) {
        break missingId;
      }

      id = R.id.layout_using_language;
      LinearLayout layoutUsingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsingLanguage == null) {
        break missingId;
      }

      // The same pb_loading, toolbar and view_network_error IDs are used in the other bindings
      // here; each lookup is scoped to this rootView, so views from another screen are never
      // matched.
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

      id = R.id.tv_add_language;
      TextView tvAddLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLanguage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty_language;
      TextView tvEmptyLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLanguage == null) {
        break missingId;
      }

      id = R.id.tv_native_language;
      TextView tvNativeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_native_language_desc;
      TextView tvNativeLanguageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeLanguageDesc == null) {
        break missingId;
      }

      id = R.id.tv_native_language_title;
      TextView tvNativeLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeLanguageTitle == null) {
        break missingId;
      }

      id = R.id.tv_using_language_title;
      TextView tvUsingLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsingLanguageTitle == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all twenty-one children are found; a
      // different root type throws ClassCastException instead of the missing-view error.
      return new FragmentLanguageSettingBinding((CoordinatorLayout) rootView, btnEdit, container,
          content, cvNativeLanguage, cvUsingLanguage, ivAddLanguage, layAddLanguage,
          layNativeLanguage, layoutLanguage, layoutLanguageTitle, layoutUsingLanguage, pbLoading,
          toolbar, tvAddLanguage, tvDesc, tvEmptyLanguage, tvNativeLanguage, tvNativeLanguageDesc,
          tvNativeLanguageTitle, tvUsingLanguageTitle, viewNetworkError);
    }
    // id still holds the ID from the lookup that failed, so getResourceName turns it into the full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
