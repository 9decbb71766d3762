/*
 * Binds the pro proofread archive card, whose CardView root holds four included layouts: content,
 * footer, header and tag. Each of these is exposed as its own nested binding rather than as a raw
 * View. The inflate overloads create the view tree and then call bind. bind resolves the four
 * includes in the order content, footer, header, tag, and stops with an exception at the first ID
 * that cannot be found.
 */
package com.torberex.presentation.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.archive.R;

public final class HolderArchiveProProofreadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  private HolderArchiveProProofreadBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull LayoutProContentBinding layoutContent,
      @NonNull LayoutArchiveProFooterBinding layoutFooter,
      @NonNull LayoutArchiveProHeaderBinding layoutHeader,
      @NonNull LayoutArchiveProTagBinding layoutTag) {
    this.rootView = rootView;
    this.container = container;
    this.layoutContent = layoutContent;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutTag = layoutTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderArchiveProProofreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArchiveProProofreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never inflated straight into the parent; attaching is done with addView, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.holder_archive_pro_proofread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArchiveProProofreadBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a non-CardView root throws ClassCastException rather
    // than the missing-view error.
    CardView container = (CardView) rootView;

    int id;
    // The label block is left only by a return or a break; on a break, id holds the most recently
    // assigned, and therefore first failing, ID.
    missingId: {
      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // A nested bind can throw on its own missing children before the remaining includes in this
      // method are checked.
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

      // rootView is passed twice, as the root and as container.
      return new HolderArchiveProProofreadBinding((CardView) rootView, container,
          binding_layoutContent, binding_layoutFooter, binding_layoutHeader, binding_layoutTag);
    }
    // For example, if layout_tag is the missing view, the message ends with the resource name for
    // id/layout_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
