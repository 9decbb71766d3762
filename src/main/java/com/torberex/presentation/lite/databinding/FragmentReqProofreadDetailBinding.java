/*
 * Binds the views of the proofreading request detail screen to typed fields so callers can use
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which always end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required child in a fixed order and wraps each included sub-layout in its own
 * binding. Only then does it build the object through the private constructor, so a returned
 * instance never holds a null field. If any lookup fails, bind throws instead of returning a
 * partial binding.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.ColoredSwipeRefreshLayout;
import com.torberex.presentation.lite.R;

public final class FragmentReqProofreadDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's
   * CoordinatorLayout root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CardView cvFooter;

  /**
   * Included sub-layouts are held as their own binding objects rather than plain views. The root
   * of each is the view found under the matching id, and its children are reached through that
   * binding.
   */
  @NonNull
  public final LayoutCommentListBinding layoutCommentList;

  @NonNull
  public final LayoutDetailFooterBinding layoutDetailFooter;

  @NonNull
  public final FrameLayout layoutFooterContent;

  @NonNull
  public final LayoutProofreadHeaderBinding layoutHeader;

  @NonNull
  public final LayoutLiteInputBinding layoutLiteInput;

  @NonNull
  public final LayoutResendTranslationBinding layoutReRequest;

  @NonNull
  public final LayoutSwitchProofreadSentenceBinding layoutSwitchProofreadSentence;

  @NonNull
  public final LayoutWaitTranslationBinding layoutWait;

  @NonNull
  public final RecyclerView rvProofreadResult;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ColoredSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleWait;

  /**
   * Private so that bind is the only way to build an instance. It receives values that bind has
   * already checked for null and only stores them.
   */
  private FragmentReqProofreadDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout content, @NonNull CardView cvFooter,
      @NonNull LayoutCommentListBinding layoutCommentList,
      @NonNull LayoutDetailFooterBinding layoutDetailFooter,
      @NonNull FrameLayout layoutFooterContent, @NonNull LayoutProofreadHeaderBinding layoutHeader,
      @NonNull LayoutLiteInputBinding layoutLiteInput,
      @NonNull LayoutResendTranslationBinding layoutReRequest,
      @NonNull LayoutSwitchProofreadSentenceBinding layoutSwitchProofreadSentence,
      @NonNull LayoutWaitTranslationBinding layoutWait,
      @NonNull RecyclerView rvProofreadResult, @NonNull NestedScrollView scrollview,
      @NonNull ColoredSwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitleWait) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.cvFooter = cvFooter;
    this.layoutCommentList = layoutCommentList;
    this.layoutDetailFooter = layoutDetailFooter;
    this.layoutFooterContent = layoutFooterContent;
    this.layoutHeader = layoutHeader;
    this.layoutLiteInput = layoutLiteInput;
    this.layoutReRequest = layoutReRequest;
    this.layoutSwitchProofreadSentence = layoutSwitchProofreadSentence;
    this.layoutWait = layoutWait;
    this.rvProofreadResult = rvProofreadResult;
    this.scrollview = scrollview;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvTitleWait = tvTitleWait;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, so no parent layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static FragmentReqProofreadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentReqProofreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attachment, if requested, happens in the next step through addView, and the binding is built
    // from the inflated root rather than from parent.
    View root = inflater.inflate(R.layout.fragment_req_proofread_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view that cannot be found. Throws
   * ClassCastException if the root is not a CoordinatorLayout or a found view does not match its
   * field's type.
   */
  @NonNull
  public static FragmentReqProofreadDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When the labeled block is left by break, it still
    // names the missing view, which the error path after the block reports.
    int id;
    // Each break jumps past the return below straight to the error path, so lookups stop at the
    // first missing view and later ones are never tried. Example: if cv_footer is absent, id
    // equals R.id.cv_footer at the break, and the thrown message names that resource.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the root's descendants, not the root itself, so an id carried
      // by the root alone would not be found here.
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
      // The included view is wrapped only after its null check, so the nested bind is never handed
      // null.
      LayoutCommentListBinding binding_layoutCommentList = LayoutCommentListBinding.bind(layoutCommentList);

      id = R.id.layout_detail_footer;
      View layoutDetailFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailFooter == null) {
        break missingId;
      }
      LayoutDetailFooterBinding binding_layoutDetailFooter = LayoutDetailFooterBinding.bind(layoutDetailFooter);

      id = R.id.layout_footer_content;
      FrameLayout layoutFooterContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooterContent == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutProofreadHeaderBinding binding_layoutHeader = LayoutProofreadHeaderBinding.bind(layoutHeader);

      id = R.id.layout_lite_input;
      View layoutLiteInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiteInput == null) {
        break missingId;
      }
      LayoutLiteInputBinding binding_layoutLiteInput = LayoutLiteInputBinding.bind(layoutLiteInput);

      id = R.id.layout_re_request;
      View layoutReRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutReRequest == null) {
        break missingId;
      }
      LayoutResendTranslationBinding binding_layoutReRequest = LayoutResendTranslationBinding.bind(layoutReRequest);

      id = R.id.layout_switch_proofread_sentence;
      View layoutSwitchProofreadSentence = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchProofreadSentence == null) {
        break missingId;
      }
      LayoutSwitchProofreadSentenceBinding binding_layoutSwitchProofreadSentence = LayoutSwitchProofreadSentenceBinding.bind(layoutSwitchProofreadSentence);

      id = R.id.layout_wait;
      View layoutWait = ViewBindings.findChildViewById(rootView, id);
      if (layoutWait == null) {
        break missingId;
      }
      LayoutWaitTranslationBinding binding_layoutWait = LayoutWaitTranslationBinding.bind(layoutWait);

      id = R.id.rv_proofread_result;
      RecyclerView rvProofreadResult = ViewBindings.findChildViewById(rootView, id);
      if (rvProofreadResult == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      ColoredSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_wait;
      TextView tvTitleWait = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWait == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast is the only check that the root
      // has the expected type.
      return new FragmentReqProofreadDetailBinding((CoordinatorLayout) rootView, container,
          content, cvFooter, binding_layoutCommentList, binding_layoutDetailFooter,
          layoutFooterContent, binding_layoutHeader, binding_layoutLiteInput, binding_layoutReRequest,
          binding_layoutSwitchProofreadSentence, binding_layoutWait, rvProofreadResult, scrollview,
          swipeRefresh, toolbar, tvTitleWait);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing toolbar is reported with a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
