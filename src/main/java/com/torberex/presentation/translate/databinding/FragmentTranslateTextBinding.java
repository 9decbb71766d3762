/*
 * Binds the views of the fragment_translate_text layout to typed fields, so callers reach each
 * view or included sub-layout without their own id lookups. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass an already inflated root
 * straight to bind. bind resolves each required id in a fixed order and wraps every included
 * sub-layout in its own binding object. Only then does it call the private constructor, so every
 * field of a returned instance is non-null. A missing id stops construction with a
 * NullPointerException that names that id.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.common.databinding.LayoutAiPlusRequestBinding;
import com.torberex.presentation.common.databinding.LayoutCrowdRequestBinding;
import com.torberex.presentation.common.databinding.LayoutOtherMtRequestBinding;
import com.torberex.presentation.translate.R;
import com.torberex.presentation.translate.widget.LockableNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds only final references set once at construction, so an instance carries no state that
 * changes after bind returns.
 */
public final class FragmentTranslateTextBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout container;

  /**
   * layAiPlus and layBottomAiPlus share a binding type but wrap two distinct included views,
   * lay_ai_plus and lay_bottom_ai_plus, so changes to one do not touch the other.
   */
  @NonNull
  public final LayoutAiPlusRequestBinding layAiPlus;

  @NonNull
  public final LayoutAiPlusRequestBinding layBottomAiPlus;

  /**
   * Pairs with layOtherMt: same binding type, but bound from the separate id lay_bottom_other_mt.
   */
  @NonNull
  public final LayoutOtherMtRequestBinding layBottomOtherMt;

  @NonNull
  public final LayoutClipboardBinding layClipboard;

  @NonNull
  public final LayoutTextTrFunctionBinding layFunction;

  @NonNull
  public final LayoutTextTrHeaderBinding layHeader;

  @NonNull
  public final LayoutOtherMtRequestBinding layOtherMt;

  @NonNull
  public final LayoutCrowdRequestBinding layRequest;

  @NonNull
  public final LayoutSimilarTrBinding laySimilarTr;

  /**
   * Typed as LockableNestedScrollView rather than a plain scroll view, so its own members are
   * usable without a cast.
   */
  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private so instances come only from bind, which has already null-checked every argument before
   * calling here.
   */
  private FragmentTranslateTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout container,
      @NonNull LayoutAiPlusRequestBinding layAiPlus,
      @NonNull LayoutAiPlusRequestBinding layBottomAiPlus,
      @NonNull LayoutOtherMtRequestBinding layBottomOtherMt,
      @NonNull LayoutClipboardBinding layClipboard,
      @NonNull LayoutTextTrFunctionBinding layFunction,
      @NonNull LayoutTextTrHeaderBinding layHeader, @NonNull LayoutOtherMtRequestBinding layOtherMt,
      @NonNull LayoutCrowdRequestBinding layRequest,
      @NonNull LayoutSimilarTrBinding laySimilarTr, @NonNull LockableNestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.layAiPlus = layAiPlus;
    this.layBottomAiPlus = layBottomAiPlus;
    this.layBottomOtherMt = layBottomOtherMt;
    this.layClipboard = layClipboard;
    this.layFunction = layFunction;
    this.layHeader = layHeader;
    this.layOtherMt = layOtherMt;
    this.layRequest = layRequest;
    this.laySimilarTr = laySimilarTr;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentTranslateTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the explicit addView then attaches it. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_translate_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so freshly inflated roots pass the same checks as roots
    // handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static FragmentTranslateTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before testing the result, so a break leaves id holding
    // exactly the view that was not found. Lookups run in a fixed order, and the first missing
    // view is the one reported even if later ones are also absent.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_ai_plus;
      View layAiPlus = ViewBindings.findChildViewById(rootView, id);
      if (layAiPlus == null) {
        break missingId;
      }
      // The included layout is bound right after it is found, so any failure raised inside its
      // bind surfaces before later ids such as lay_bottom_ai_plus are checked.
      LayoutAiPlusRequestBinding binding_layAiPlus = LayoutAiPlusRequestBinding.bind(layAiPlus);

      id = R.id.lay_bottom_ai_plus;
      View layBottomAiPlus = ViewBindings.findChildViewById(rootView, id);
      if (layBottomAiPlus == null) {
        break missingId;
      }
      LayoutAiPlusRequestBinding binding_layBottomAiPlus = LayoutAiPlusRequestBinding.bind(layBottomAiPlus);

      id = R.id.lay_bottom_other_mt;
      View layBottomOtherMt = ViewBindings.findChildViewById(rootView, id);
      if (layBottomOtherMt == null) {
        break missingId;
      }
      LayoutOtherMtRequestBinding binding_layBottomOtherMt = LayoutOtherMtRequestBinding.bind(layBottomOtherMt);

      id = R.id.lay_clipboard;
      View layClipboard = ViewBindings.findChildViewById(rootView, id);
      if (layClipboard == null) {
        break missingId;
      }
      LayoutClipboardBinding binding_layClipboard = LayoutClipboardBinding.bind(layClipboard);

      id = R.id.lay_function;
      View layFunction = ViewBindings.findChildViewById(rootView, id);
      if (layFunction == null) {
        break missingId;
      }
      LayoutTextTrFunctionBinding binding_layFunction = LayoutTextTrFunctionBinding.bind(layFunction);

      id = R.id.lay_header;
      View layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }
      LayoutTextTrHeaderBinding binding_layHeader = LayoutTextTrHeaderBinding.bind(layHeader);

      id = R.id.lay_other_mt;
      View layOtherMt = ViewBindings.findChildViewById(rootView, id);
      if (layOtherMt == null) {
        break missingId;
      }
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

      id = R.id.scrollView;
      LockableNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentTranslateTextBinding((ConstraintLayout) rootView, appbar, container,
          binding_layAiPlus, binding_layBottomAiPlus, binding_layBottomOtherMt, binding_layClipboard,
          binding_layFunction, binding_layHeader, binding_layOtherMt, binding_layRequest,
          binding_laySimilarTr, scrollView, toolbar, tvWarning);
    }
    // Reached only through a break. getResourceName returns the full name in the form
    // package:id/name, so a missing tv_warning yields a message ending in id/tv_warning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
