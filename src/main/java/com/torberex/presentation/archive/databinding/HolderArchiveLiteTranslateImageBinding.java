/*
 * Binds the image list item, rooted at a CardView: an ImageView for the content plus the footer,
 * header and tags sub-layouts, each wrapped in its own binding. Callers inflate through either
 * overload or pass an inflated root to bind. bind looks up each part by id in a fixed order and
 * throws naming the first missing id; otherwise it builds an instance whose container is the root
 * itself.
 */
package com.torberex.presentation.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.archive.R;

public final class HolderArchiveLiteTranslateImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LayoutArchiveLiteFooterBinding layFooter;

  @NonNull
  public final LayoutArchiveLiteHeaderBinding layHeader;

  @NonNull
  public final LayoutArchiveLiteTagBinding layTags;

  private HolderArchiveLiteTranslateImageBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull ImageView ivContent,
      @NonNull LayoutArchiveLiteFooterBinding layFooter,
      @NonNull LayoutArchiveLiteHeaderBinding layHeader,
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
  public static HolderArchiveLiteTranslateImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArchiveLiteTranslateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the card as the return value. With attachToParent true,
    // the card is added to parent before bind runs, so parent must be non-null.
    View root = inflater.inflate(R.layout.holder_archive_lite_translate_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArchiveLiteTranslateImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails with
      // ClassCastException. container and getRoot() are the same object.
      CardView container = (CardView) rootView;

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
      // Wraps the included footer in its own binding. The order footer, header, tags decides which
      // id is reported when more than one included layout is absent.
      LayoutArchiveLiteFooterBinding binding_layFooter = LayoutArchiveLiteFooterBinding.bind(layFooter);

      id = R.id.lay_header;
      View layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }
      LayoutArchiveLiteHeaderBinding binding_layHeader = LayoutArchiveLiteHeaderBinding.bind(layHeader);

      id = R.id.lay_tags;
      View layTags = ViewBindings.findChildViewById(rootView, id);
      if (layTags == null) {
        break missingId;
      }
      LayoutArchiveLiteTagBinding binding_layTags = LayoutArchiveLiteTagBinding.bind(layTags);

      return new HolderArchiveLiteTranslateImageBinding((CardView) rootView, container, ivContent,
          binding_layFooter, binding_layHeader, binding_layTags);
    }
    // This message can only name one of the four ids checked above, iv_content and the three
    // included roots. For example, it ends in id/lay_tags when only the tags layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
