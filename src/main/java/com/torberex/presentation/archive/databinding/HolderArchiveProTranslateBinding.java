/*
 * Binds the pro translate archive card, which has a ConstraintLayout Barrier and five included
 * layouts: content, footer, header, tag and video content. As in the other holders, the inflate
 * overloads build the tree and pass it to bind. bind checks the barrier first, then casts the
 * root, then resolves each include through its own binding in a fixed order. The first missing ID
 * stops the process with a NullPointerException that names that ID.
 */
package com.torberex.presentation.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.archive.R;

public final class HolderArchiveProTranslateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The Barrier is looked up with its exact type, so the view under R.id.barrier must be a
   * Barrier.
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

  private HolderArchiveProTranslateBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull CardView container, @NonNull LayoutProContentBinding layoutContent,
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
  public static HolderArchiveProTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArchiveProTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; the root is added afterwards, so it is
    // returned even when attached, and a null parent with attach true fails at addView.
    View root = inflater.inflate(R.layout.holder_archive_pro_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArchiveProTranslateBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, the exception always names the first absent
    // view in this sequence: barrier, layout_content, layout_footer, layout_header, layout_tag,
    // layout_youtube_content.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Unlike the other holders, this cast comes after the barrier lookup; a root lacking the
      // barrier is reported by ID, while a root that has it but is not a CardView throws
      // ClassCastException.
      CardView container = (CardView) rootView;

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
      // The video-content binding is built last, so any failure inside it surfaces only after the
      // other four includes are bound.
      LayoutProVideoContentBinding binding_layoutYoutubeContent = LayoutProVideoContentBinding.bind(layoutYoutubeContent);

      // The cast root fills both rootView and container, followed by the barrier and the five
      // nested bindings in declaration order.
      return new HolderArchiveProTranslateBinding((CardView) rootView, barrier, container,
          binding_layoutContent, binding_layoutFooter, binding_layoutHeader, binding_layoutTag,
          binding_layoutYoutubeContent);
    }
    // For example, if only layout_youtube_content is absent, five lookups succeed, id stays at
    // that ID, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
