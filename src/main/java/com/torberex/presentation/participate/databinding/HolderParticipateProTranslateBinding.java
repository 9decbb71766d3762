/*
 * Gives typed access to a translation card: the root card, a ConstraintLayout barrier, and five
 * included layouts (text content, video content, header, footer, tag), each exposed as a nested
 * binding. The inflate overloads build the tree and defer to bind. bind checks the barrier first,
 * then casts the root and resolves each included layout in a fixed order, building nested bindings
 * from the views it finds. Both content bindings are always present, since bind fails unless both
 * included views exist.
 */
package com.torberex.presentation.participate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.archive.databinding.LayoutArchiveProFooterBinding;
import com.torberex.presentation.archive.databinding.LayoutArchiveProHeaderBinding;
import com.torberex.presentation.archive.databinding.LayoutArchiveProTagBinding;
import com.torberex.presentation.archive.databinding.LayoutProContentBinding;
import com.torberex.presentation.archive.databinding.LayoutProVideoContentBinding;
import com.torberex.presentation.participate.R;

public final class HolderParticipateProTranslateBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  /**
   * The barrier is exposed like any other child even though a ConstraintLayout barrier only shapes
   * layout constraints and draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView container;

  @NonNull
  public final LayoutProContentBinding layoutContent;

  @NonNull
  public final LayoutArchiveProFooterBinding layoutFooter;

  @NonNull
  public final LayoutArchiveProHeaderBinding layoutHeader;

  @NonNull
  public final LayoutArchiveProTagBinding layoutTag;

  @NonNull
  public final LayoutProVideoContentBinding layoutYoutubeContent;

  private HolderParticipateProTranslateBinding(@NonNull CardView rootView,
      @NonNull Barrier barrier, @NonNull CardView container,
      @NonNull LayoutProContentBinding layoutContent,
      @NonNull LayoutArchiveProFooterBinding layoutFooter,
      @NonNull LayoutArchiveProHeaderBinding layoutHeader,
      @NonNull LayoutArchiveProTagBinding layoutTag,
      @NonNull LayoutProVideoContentBinding layoutYoutubeContent) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.container = container;
    this.layoutContent = layoutContent;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutTag = layoutTag;
    this.layoutYoutubeContent = layoutYoutubeContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderParticipateProTranslateBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderParticipateProTranslateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so inflate returns the card itself; addView attaches it afterwards
    // when requested and fails on a null parent.
    View root = inflater.inflate(R.layout.holder_participate_pro_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderParticipateProTranslateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Unlike the other cards, the barrier is looked up before the root is cast. A root that is
      // not a CardView and also lacks the barrier fails with the missing-id exception, not
      // ClassCastException.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // container and the root are the same object, so the cast on construction below cannot fail
      // once this line has passed.
      CardView container = (CardView) rootView;

      // Checks run in this order: barrier, content, footer, header, tag, video content. If
      // layout_content and layout_youtube_content are both absent, the error names layout_content.
      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      LayoutProContentBinding binding_layoutContent = LayoutProContentBinding.bind(layoutContent);

      id = R.id.layout_footer;
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      LayoutArchiveProFooterBinding binding_layoutFooter = LayoutArchiveProFooterBinding.bind(layoutFooter);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutArchiveProHeaderBinding binding_layoutHeader = LayoutArchiveProHeaderBinding.bind(layoutHeader);

      id = R.id.layout_tag;
      View layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }
      LayoutArchiveProTagBinding binding_layoutTag = LayoutArchiveProTagBinding.bind(layoutTag);

      id = R.id.layout_youtube_content;
      View layoutYoutubeContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeContent == null) {
        break missingId;
      }
      // The video content binding is built last and only after all earlier children are found; its
      // own bind resolves that layout's inner views.
      LayoutProVideoContentBinding binding_layoutYoutubeContent = LayoutProVideoContentBinding.bind(layoutYoutubeContent);

      return new HolderParticipateProTranslateBinding((CardView) rootView, barrier, container,
          binding_layoutContent, binding_layoutFooter, binding_layoutHeader, binding_layoutTag,
          binding_layoutYoutubeContent);
    }
    // The full resource name of the id from the failed step goes into the NullPointerException
    // message, for example one ending in id/barrier when the barrier is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
