/*
 * Gives typed access to a proofreading card: the root card and four included layouts (content,
 * footer, header, tag), each exposed as its own binding. The inflate overloads create the tree and
 * call bind. bind casts the root to serve as container, then finds each included view in a fixed
 * order and passes it to that layout's binding, which resolves the inner children. If any included
 * view is absent, the method stops at the first gap and throws an exception naming its resource.
 */
package com.torberex.presentation.participate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.archive.databinding.LayoutArchiveProFooterBinding;
import com.torberex.presentation.archive.databinding.LayoutArchiveProHeaderBinding;
import com.torberex.presentation.archive.databinding.LayoutArchiveProTagBinding;
import com.torberex.presentation.archive.databinding.LayoutProContentBinding;
import com.torberex.presentation.participate.R;

public final class HolderParticipateProProofreadBinding implements ViewBinding {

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

  private HolderParticipateProProofreadBinding(@NonNull CardView rootView,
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
  public static HolderParticipateProProofreadBinding inflate(LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderParticipateProProofreadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the card itself for bind. Adding to the parent
    // happens separately and only on request, and it fails if the parent is null.
    View root = inflater.inflate(R.layout.holder_participate_pro_proofread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderParticipateProProofreadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup and doubles as container, so container and getRoot() are
      // one object. A root that is not a CardView throws ClassCastException even if every child
      // exists.
      CardView container = (CardView) rootView;

      // Included layouts are checked content, footer, header, tag. If content and tag are both
      // absent, the error names layout_content, since it comes first.
      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // The content binding is built before the footer is checked; when a later lookup fails, the
      // bindings already built are dropped along with the rest.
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

      return new HolderParticipateProProofreadBinding((CardView) rootView, container,
          binding_layoutContent, binding_layoutFooter, binding_layoutHeader, binding_layoutTag);
    }
    // id still holds the value from the failed step, so the NullPointerException message carries
    // that child's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
