/*
 * Gives typed access to the fragment_part_long_translation_detail layout. inflate builds the view
 * tree and hands its root to bind, which looks up twelve views in a fixed order. Five of them are
 * included layouts, and each is passed to its own binding class so that its field holds a nested
 * binding. bind either returns a binding with every field set or throws naming the first ID that
 * was absent. getRoot returns the CoordinatorLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.ColoredSwipeRefreshLayout;
import com.torberex.presentation.lite.R;

public final class FragmentPartLongTranslationDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CardView cvFooter;

  /**
   * Holds the nested binding built from the view found under R.id.layout_comment_list, not that
   * view itself.
   */
  @NonNull
  public final LayoutCommentListBinding layoutCommentList;

  @NonNull
  public final LayoutDetailFooterBinding layoutDetailFooter;

  @NonNull
  public final ConstraintLayout layoutFooterContent;

  @NonNull
  public final LayoutLiteInputBinding layoutLiteInput;

  @NonNull
  public final LayoutTranslateHeaderBinding layoutTranslateHeader;

  @NonNull
  public final LayoutTranslateListBinding layoutTranslateList;

  @NonNull
  public final ColoredSwipeRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPartLongTranslationDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout content, @NonNull CardView cvFooter,
      @NonNull LayoutCommentListBinding layoutCommentList,
      @NonNull LayoutDetailFooterBinding layoutDetailFooter,
      @NonNull ConstraintLayout layoutFooterContent, @NonNull LayoutLiteInputBinding layoutLiteInput,
      @NonNull LayoutTranslateHeaderBinding layoutTranslateHeader,
      @NonNull LayoutTranslateListBinding layoutTranslateList,
      @NonNull ColoredSwipeRefreshLayout refresh, @NonNull NestedScrollView scrollview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.cvFooter = cvFooter;
    this.layoutCommentList = layoutCommentList;
    this.layoutDetailFooter = layoutDetailFooter;
    this.layoutFooterContent = layoutFooterContent;
    this.layoutLiteInput = layoutLiteInput;
    this.layoutTranslateHeader = layoutTranslateHeader;
    this.layoutTranslateList = layoutTranslateList;
    this.refresh = refresh;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartLongTranslationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartLongTranslationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually afterwards, so the parent only supplies
    // LayoutParams; attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_part_long_translation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartLongTranslationDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that comes back null breaks out of this block to the throw, with id still naming
    // the view being searched for.
    missingId: {
      id = R.id.container;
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
      // Included layouts are first found as plain View and null-checked, so a missing include
      // reports its own ID before its binding class is called.
      View layoutCommentList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentList == null) {
        break missingId;
      }
      // Only the nested binding is kept; the bare View local is not stored in any field.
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

      id = R.id.layout_lite_input;
      View layoutLiteInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiteInput == null) {
        break missingId;
      }
      LayoutLiteInputBinding binding_layoutLiteInput = LayoutLiteInputBinding.bind(layoutLiteInput);

      id = R.id.layout_translate_header;
      View layoutTranslateHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslateHeader == null) {
        break missingId;
      }
      LayoutTranslateHeaderBinding binding_layoutTranslateHeader = LayoutTranslateHeaderBinding.bind(layoutTranslateHeader);

      id = R.id.layout_translate_list;
      View layoutTranslateList = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslateList == null) {
        break missingId;
      }
      // This is the last include; the remaining three lookups are ordinary views.
      LayoutTranslateListBinding binding_layoutTranslateList = LayoutTranslateListBinding.bind(layoutTranslateList);

      id = R.id.refresh;
      ColoredSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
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

      // The cast assumes the inflated root is a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new FragmentPartLongTranslationDetailBinding((CoordinatorLayout) rootView, container,
          content, cvFooter, binding_layoutCommentList, binding_layoutDetailFooter,
          layoutFooterContent, binding_layoutLiteInput, binding_layoutTranslateHeader,
          binding_layoutTranslateList, refresh, scrollview, toolbar);
    }
    // Example: if container is found but content is not, id is still R.id.content, so the message
    // ends with something like "pkg:id/content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
