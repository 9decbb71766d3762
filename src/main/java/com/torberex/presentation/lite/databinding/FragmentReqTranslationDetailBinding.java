/*
 * Binds the views of the translation request detail screen to typed fields, in the same way as the
 * proofreading detail binding. The layout can be inflated through either inflate overload, both of
 * which end in bind, or an existing root can be handed to bind directly. bind resolves each
 * required child in declaration order, wraps included sub-layouts in their own bindings, and
 * passes everything to a private constructor. A missing view stops the process with an exception
 * that names it, so no half-filled binding is ever returned.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.ColoredSwipeRefreshLayout;
import com.torberex.presentation.lite.R;

public final class FragmentReqTranslationDetailBinding implements ViewBinding {
  /**
   * The CoordinatorLayout that bind receives. getRoot returns it, and it is the view a fragment
   * would hand back as its content.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CardView cvFooter;

  @NonNull
  public final LayoutCommentListBinding layoutCommentList;

  @NonNull
  public final LayoutDetailFooterBinding layoutDetailFooter;

  /**
   * Typed as ConstraintLayout in this screen. The lookup in bind assigns the found view to this
   * type, so a different view class at this id makes binding fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutFooterContent;

  /**
   * Included sub-layout exposed as its own binding, and its views are reached through that object
   * rather than through this class.
   */
  @NonNull
  public final LayoutLevelGuideBinding layoutLevelGuide;

  @NonNull
  public final LayoutLiteInputBinding layoutLiteInput;

  @NonNull
  public final LayoutResendTranslationBinding layoutResendTranslation;

  @NonNull
  public final LayoutTranslateHeaderBinding layoutTranslateHeader;

  @NonNull
  public final LayoutWaitTranslationBinding layoutWaitTranslation;

  @NonNull
  public final ColoredSwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvTranslateResult;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every argument has passed its null check. The constructor itself
   * performs no checks.
   */
  private FragmentReqTranslationDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout content, @NonNull CardView cvFooter,
      @NonNull LayoutCommentListBinding layoutCommentList,
      @NonNull LayoutDetailFooterBinding layoutDetailFooter,
      @NonNull ConstraintLayout layoutFooterContent,
      @NonNull LayoutLevelGuideBinding layoutLevelGuide,
      @NonNull LayoutLiteInputBinding layoutLiteInput,
      @NonNull LayoutResendTranslationBinding layoutResendTranslation,
      @NonNull LayoutTranslateHeaderBinding layoutTranslateHeader,
      @NonNull LayoutWaitTranslationBinding layoutWaitTranslation,
      @NonNull ColoredSwipeRefreshLayout refresh, @NonNull RecyclerView rvTranslateResult,
      @NonNull NestedScrollView scrollview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.cvFooter = cvFooter;
    this.layoutCommentList = layoutCommentList;
    this.layoutDetailFooter = layoutDetailFooter;
    this.layoutFooterContent = layoutFooterContent;
    this.layoutLevelGuide = layoutLevelGuide;
    this.layoutLiteInput = layoutLiteInput;
    this.layoutResendTranslation = layoutResendTranslation;
    this.layoutTranslateHeader = layoutTranslateHeader;
    this.layoutWaitTranslation = layoutWaitTranslation;
    this.refresh = refresh;
    this.rvTranslateResult = rvTranslateResult;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so root layout params from the layout file are not
   * resolved against a parent.
   */
  @NonNull
  public static FragmentReqTranslationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentReqTranslationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. This keeps the returned root equal to the inflated
    // layout, and attachment is done separately below only when requested.
    View root = inflater.inflate(R.layout.fragment_req_translation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException for the first required id that is absent, or with
   * ClassCastException when the root or a found view has an unexpected type.
   */
  @NonNull
  public static FragmentReqTranslationDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies which view was missing.
    int id;
    // Leaving this labeled block by break skips the constructor call and lands on the error path.
    // Example: if refresh is absent, every earlier lookup has succeeded, id holds R.id.refresh,
    // and the message names that id.
    missingId: {
      id = R.id.container;
      // The search covers descendants of the root only, not the root view itself.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.layout_comment_list;
      View layoutCommentList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentList == null) {
        break missingId;
      }
      // The nested binding is created only after the included root is confirmed non-null, before
      // the next id is looked up.
      LayoutCommentListBinding binding_layoutCommentList = LayoutCommentListBinding.bind(layoutCommentList);

      id = R.id.layout_detail_footer;
      View layoutDetailFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailFooter == null) {
        break missingId;
      }
      LayoutDetailFooterBinding binding_layoutDetailFooter = LayoutDetailFooterBinding.bind(layoutDetailFooter);

      id = R.id.layout_footer_content;
      ConstraintLayout layoutFooterContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooterContent == null) {
        break missingId;
      }

      id = R.id.layout_level_guide;
      View layoutLevelGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevelGuide == null) {
        break missingId;
      }
      LayoutLevelGuideBinding binding_layoutLevelGuide = LayoutLevelGuideBinding.bind(layoutLevelGuide);

      id = R.id.layout_lite_input;
      View layoutLiteInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiteInput == null) {
        break missingId;
      }
      LayoutLiteInputBinding binding_layoutLiteInput = LayoutLiteInputBinding.bind(layoutLiteInput);

      id = R.id.layout_resend_translation;
      View layoutResendTranslation = ViewBindings.findChildViewById(rootView, id);
      if (layoutResendTranslation == null) {
        break missingId;
      }
      LayoutResendTranslationBinding binding_layoutResendTranslation = LayoutResendTranslationBinding.bind(layoutResendTranslation);

      id = R.id.layout_translate_header;
      View layoutTranslateHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslateHeader == null) {
        break missingId;
      }
      LayoutTranslateHeaderBinding binding_layoutTranslateHeader = LayoutTranslateHeaderBinding.bind(layoutTranslateHeader);

      id = R.id.layout_wait_translation;
      View layoutWaitTranslation = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitTranslation == null) {
        break missingId;
      }
      LayoutWaitTranslationBinding binding_layoutWaitTranslation = LayoutWaitTranslationBinding.bind(layoutWaitTranslation);

      id = R.id.refresh;
      ColoredSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_translate_result;
      RecyclerView rvTranslateResult = ViewBindings.findChildViewById(rootView, id);
      if (rvTranslateResult == null) {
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

      // All sixteen values are known to be non-null here. The cast of rootView is where a root of
      // another type would be rejected.
      return new FragmentReqTranslationDetailBinding((CoordinatorLayout) rootView, container,
          content, cvFooter, binding_layoutCommentList, binding_layoutDetailFooter,
          layoutFooterContent, binding_layoutLevelGuide, binding_layoutLiteInput,
          binding_layoutResendTranslation, binding_layoutTranslateHeader, binding_layoutWaitTranslation,
          refresh, rvTranslateResult, scrollview, toolbar);
    }
    // Converts the failing id to its full resource name for the message, for example one ending in
    // id/toolbar when the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
