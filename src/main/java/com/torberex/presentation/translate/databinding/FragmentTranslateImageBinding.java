/*
 * Gives typed access to the image-translation fragment layout: app bar, toolbar, scroll view,
 * content area, a failure message group, a loading indicator, a warning text and five included
 * layouts, each wrapped in its own nested binding. Both inflate overloads end in bind, which can
 * also take a root inflated elsewhere. bind runs fourteen id lookups in a fixed order, reuses the
 * root itself as container, and throws with the resource name of the first child it cannot find. A
 * binding is returned only after every lookup has succeeded, so each field is set from a view that
 * was found.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.databinding.LayoutCrowdRequestBinding;
import com.torberex.presentation.common.databinding.LayoutOtherMtRequestBinding;
import com.torberex.presentation.translate.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentTranslateImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same object as the root: bind assigns the cast rootView instead of searching, so container and
   * getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivTranslationFail;

  /**
   * This field and the other Layout...Binding fields are nested bindings for included layouts; the
   * included views are reached through their own fields, not directly from here.
   */
  @NonNull
  public final LayoutOtherMtRequestBinding layOtherMt;

  @NonNull
  public final LayoutCrowdRequestBinding layRequest;

  @NonNull
  public final LayoutSimilarTrBinding laySimilarTr;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LayoutImageTranslationBinding layoutImageTranslation;

  @NonNull
  public final LayoutActionbarLanguageSelectorBinding layoutLanguageSelector;

  @NonNull
  public final LinearLayout layoutTranslationFail;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTranslationFail;

  @NonNull
  public final TextView tvWarning;

  private FragmentTranslateImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout container,
      @NonNull ImageView ivTranslationFail, @NonNull LayoutOtherMtRequestBinding layOtherMt,
      @NonNull LayoutCrowdRequestBinding layRequest, @NonNull LayoutSimilarTrBinding laySimilarTr,
      @NonNull ConstraintLayout layoutContent,
      @NonNull LayoutImageTranslationBinding layoutImageTranslation,
      @NonNull LayoutActionbarLanguageSelectorBinding layoutLanguageSelector,
      @NonNull LinearLayout layoutTranslationFail, @NonNull TorberexProgress pbLoading,
      @NonNull NestedScrollView scrollview, @NonNull Toolbar toolbar,
      @NonNull TextView tvTranslationFail, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.ivTranslationFail = ivTranslationFail;
    this.layOtherMt = layOtherMt;
    this.layRequest = layRequest;
    this.laySimilarTr = laySimilarTr;
    this.layoutContent = layoutContent;
    this.layoutImageTranslation = layoutImageTranslation;
    this.layoutLanguageSelector = layoutLanguageSelector;
    this.layoutTranslationFail = layoutTranslationFail;
    this.pbLoading = pbLoading;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvTranslationFail = tvTranslationFail;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslateImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, and parent, if given, only supplies layout params. Attaching
    // happens below; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_translate_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslateImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so when a lookup comes back null and breaks out, id names
    // that view. Lookups run in the order written: if everything up to lay_request is found but
    // lay_similar_tr is not, the exception names R.id.lay_similar_tr's resource and the views
    // already found are dropped.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // No search and no null check here: the root itself serves as container, so this step cannot
      // break out. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_translation_fail;
      ImageView ivTranslationFail = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslationFail == null) {
        break missingId;
      }

      id = R.id.lay_other_mt;
      View layOtherMt = ViewBindings.findChildViewById(rootView, id);
      if (layOtherMt == null) {
        break missingId;
      }
      // Each include is wrapped in its nested binding as soon as it is found; if a later lookup
      // fails, these nested bindings are discarded.
      LayoutOtherMtRequestBinding binding_layOtherMt = LayoutOtherMtRequestBinding.bind(layOtherMt);

      id = R.id.lay_request;
      View layRequest = ViewBindings.findChildViewById(rootView, id);
      if (layRequest == null) {
        break missingId;
      }
      LayoutCrowdRequestBinding binding_layRequest = LayoutCrowdRequestBinding.bind(layRequest);

      id = R.id.lay_similar_tr;
      View laySimilarTr = ViewBindings.findChildViewById(rootView, id);
      if (laySimilarTr == null) {
        break missingId;
      }
      LayoutSimilarTrBinding binding_laySimilarTr = LayoutSimilarTrBinding.bind(laySimilarTr);

      id = R.id.layout_content;
      // Unlike container, layoutContent is searched for below the root and must exist in the
      // layout.
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_image_translation;
      View layoutImageTranslation = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageTranslation == null) {
        break missingId;
      }
      LayoutImageTranslationBinding binding_layoutImageTranslation = LayoutImageTranslationBinding.bind(layoutImageTranslation);

      id = R.id.layout_language_selector;
      View layoutLanguageSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguageSelector == null) {
        break missingId;
      }
      LayoutActionbarLanguageSelectorBinding binding_layoutLanguageSelector = LayoutActionbarLanguageSelectorBinding.bind(layoutLanguageSelector);

      id = R.id.layout_translation_fail;
      LinearLayout layoutTranslationFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslationFail == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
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

      id = R.id.tv_translation_fail;
      TextView tvTranslationFail = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationFail == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as container. The cast repeats the one made for
      // container, so it cannot fail here once that one passed.
      return new FragmentTranslateImageBinding((ConstraintLayout) rootView, appbar, container,
          ivTranslationFail, binding_layOtherMt, binding_layRequest, binding_laySimilarTr,
          layoutContent, binding_layoutImageTranslation, binding_layoutLanguageSelector,
          layoutTranslationFail, pbLoading, scrollview, toolbar, tvTranslationFail, tvWarning);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into a
    // readable name, and the failure surfaces as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
