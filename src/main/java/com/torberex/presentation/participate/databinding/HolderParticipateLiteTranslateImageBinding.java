/*
 * Gives typed access to a card that shows a translated image: the root card, a content image and
 * included header, footer and tag layouts, each wrapped in its own binding. Both inflate overloads
 * create the tree and hand it to bind. bind casts the root, checks the image and then each
 * included layout in a fixed order, and builds the nested bindings from the views it finds. A
 * missing child ends the process with an exception that names its resource.
 */
package com.torberex.presentation.participate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.archive.databinding.LayoutArchiveLiteTagBinding;
import com.torberex.presentation.participate.R;

public final class HolderParticipateLiteTranslateImageBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LayoutParticipateLiteFooterBinding layFooter;

  @NonNull
  public final LayoutParticipateLiteHeaderBinding layHeader;

  @NonNull
  public final LayoutArchiveLiteTagBinding layTags;

  private HolderParticipateLiteTranslateImageBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull ImageView ivContent,
      @NonNull LayoutParticipateLiteFooterBinding layFooter,
      @NonNull LayoutParticipateLiteHeaderBinding layHeader,
      @NonNull LayoutArchiveLiteTagBinding layTags) {
    this.rootView = rootView;
    this.container = container;
    this.ivContent = ivContent;
    this.layFooter = layFooter;
    this.layHeader = layHeader;
    this.layTags = layTags;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderParticipateLiteTranslateImageBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderParticipateLiteTranslateImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so inflate returns the card itself; when asked,
    // addView attaches it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_participate_lite_translate_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderParticipateLiteTranslateImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root serves as container too, so both fields point to one object; a root that is not a
      // CardView throws ClassCastException here, before any child is searched.
      CardView container = (CardView) rootView;

      // The content image is checked first, so when it and any included layout are both absent,
      // the error names iv_content.
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.lay_footer;
      View layFooter = ViewBindings.findChildViewById(rootView, id);
      if (layFooter == null) {
        break missingId;
      }
      // The included footer view goes to the footer binding's bind, which handles its inner views;
      // the same pattern follows for the header and tags.
      LayoutParticipateLiteFooterBinding binding_layFooter = LayoutParticipateLiteFooterBinding.bind(layFooter);

      id = R.id.lay_header;
      View layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }
      LayoutParticipateLiteHeaderBinding binding_layHeader = LayoutParticipateLiteHeaderBinding.bind(layHeader);

      id = R.id.lay_tags;
      View layTags = ViewBindings.findChildViewById(rootView, id);
      if (layTags == null) {
        break missingId;
      }
      LayoutArchiveLiteTagBinding binding_layTags = LayoutArchiveLiteTagBinding.bind(layTags);

      return new HolderParticipateLiteTranslateImageBinding((CardView) rootView, container,
          ivContent, binding_layFooter, binding_layHeader, binding_layTags);
    }
    // The id left over from the failed step becomes the full resource name in the
    // NullPointerException message, for example one ending in id/lay_header when only the header
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
