/*
 * Binds the views of the translation submission screen to typed fields, including the submit
 * button, the loading indicator and several included sub-layouts. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up each required child in a fixed order and
 * wraps included layouts in their own bindings. Unlike its sibling detail bindings, this class
 * takes the container field from the root itself instead of a lookup, so container and the root
 * are the same object. A missing child ends binding with an exception that names its id.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.lite.R;

public final class FragmentTranslationSubmissionBinding implements ViewBinding {
  /**
   * Returned by getRoot. The container field refers to this same view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that takes its position from the views it references and
   * draws no content of its own.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CardView card;

  /**
   * Not looked up: bind assigns the root view itself here, so this field and getRoot return the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CardView cvFooter;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references together.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final LinearLayout layoutCardContent;

  @NonNull
  public final LayoutContentMemoBinding layoutContentMemo;

  @NonNull
  public final LayoutContentTranslateBinding layoutContentTranslate;

  @NonNull
  public final LayoutHeaderBinding layoutHeader;

  @NonNull
  public final LayoutLiteInputBinding layoutInput;

  @NonNull
  public final LayoutMachineTranslateBinding layoutMachineTranslate;

  @NonNull
  public final LayoutTranslateCardBinding layoutTranslateCard;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, which passes values that have already been checked for null.
   */
  private FragmentTranslationSubmissionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull TextView btnSubmit, @NonNull CardView card,
      @NonNull CoordinatorLayout container, @NonNull LinearLayout content,
      @NonNull CardView cvFooter, @NonNull Group groupContent,
      @NonNull LinearLayout layoutCardContent, @NonNull LayoutContentMemoBinding layoutContentMemo,
      @NonNull LayoutContentTranslateBinding layoutContentTranslate,
      @NonNull LayoutHeaderBinding layoutHeader, @NonNull LayoutLiteInputBinding layoutInput,
      @NonNull LayoutMachineTranslateBinding layoutMachineTranslate,
      @NonNull LayoutTranslateCardBinding layoutTranslateCard, @NonNull TorberexProgress pbLoading,
      @NonNull NestedScrollView scrollview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.btnSubmit = btnSubmit;
    this.card = card;
    this.container = container;
    this.content = content;
    this.cvFooter = cvFooter;
    this.groupContent = groupContent;
    this.layoutCardContent = layoutCardContent;
    this.layoutContentMemo = layoutContentMemo;
    this.layoutContentTranslate = layoutContentTranslate;
    this.layoutHeader = layoutHeader;
    this.layoutInput = layoutInput;
    this.layoutMachineTranslate = layoutMachineTranslate;
    this.layoutTranslateCard = layoutTranslateCard;
    this.pbLoading = pbLoading;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment by delegating with null and false.
   */
  @NonNull
  public static FragmentTranslationSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentTranslationSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The root is added by addView only when
    // requested, and bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_translation_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view that is absent, or
   * ClassCastException if the root is not a CoordinatorLayout or a found view has a different
   * class than its field.
   */
  @NonNull
  public static FragmentTranslationSubmissionBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report which id was missing when the block is
    // left by break.
    int id;
    // A break anywhere inside skips the constructor and goes to the error path, so only the first
    // missing view is reported. Example: with btn_submit absent, barrier_bottom has already been
    // found, id holds R.id.btn_submit, and the message names it.
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The container is the root, and findChildViewById only searches the root's descendants, so
      // it is taken by casting instead of a lookup. The cast throws ClassCastException for any
      // other root type.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cv_footer;
      CardView cvFooter = ViewBindings.findChildViewById(rootView, id);
      if (cvFooter == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.layout_card_content;
      LinearLayout layoutCardContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardContent == null) {
        break missingId;
      }

      id = R.id.layout_content_memo;
      View layoutContentMemo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentMemo == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so the nested bind never receives null.
      LayoutContentMemoBinding binding_layoutContentMemo = LayoutContentMemoBinding.bind(layoutContentMemo);

      id = R.id.layout_content_translate;
      View layoutContentTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentTranslate == null) {
        break missingId;
      }
      LayoutContentTranslateBinding binding_layoutContentTranslate = LayoutContentTranslateBinding.bind(layoutContentTranslate);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_layoutHeader = LayoutHeaderBinding.bind(layoutHeader);

      id = R.id.layout_input;
      View layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }
      LayoutLiteInputBinding binding_layoutInput = LayoutLiteInputBinding.bind(layoutInput);

      id = R.id.layout_machine_translate;
      View layoutMachineTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutMachineTranslate == null) {
        break missingId;
      }
      LayoutMachineTranslateBinding binding_layoutMachineTranslate = LayoutMachineTranslateBinding.bind(layoutMachineTranslate);

      id = R.id.layout_translate_card;
      View layoutTranslateCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslateCard == null) {
        break missingId;
      }
      LayoutTranslateCardBinding binding_layoutTranslateCard = LayoutTranslateCardBinding.bind(layoutTranslateCard);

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

      // rootView and container are passed as the same object. The cast here repeats the one
      // already made for container.
      return new FragmentTranslationSubmissionBinding((CoordinatorLayout) rootView, barrierBottom,
          btnSubmit, card, container, content, cvFooter, groupContent, layoutCardContent,
          binding_layoutContentMemo, binding_layoutContentTranslate, binding_layoutHeader,
          binding_layoutInput, binding_layoutMachineTranslate, binding_layoutTranslateCard, pbLoading,
          scrollview, toolbar);
    }
    // getResourceName yields the package:type/entry form of the id. For example, a failed toolbar
    // lookup produces a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
