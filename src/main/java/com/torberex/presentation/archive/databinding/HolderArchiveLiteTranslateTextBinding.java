/*
 * Holds typed references to the lite translate-text archive card: the CardView root, the nested
 * header, tag and footer bindings, and the content TextView. Both inflate overloads build the tree
 * from the layout resource and then call bind, which also serves a view that already exists. bind
 * looks up each required child by ID in a fixed order and throws on the first one that is absent,
 * so any returned instance has every field set.
 */
package com.torberex.presentation.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.archive.R;

public final class HolderArchiveLiteTranslateTextBinding implements ViewBinding {
  /**
   * This is the same CardView object as container, because bind passes the cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final LayoutArchiveLiteFooterBinding layFooter;

  @NonNull
  public final LayoutArchiveLiteHeaderBinding layHeader;

  @NonNull
  public final LayoutArchiveLiteTagBinding layTags;

  @NonNull
  public final TextView tvContent;

  private HolderArchiveLiteTranslateTextBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull LayoutArchiveLiteFooterBinding layFooter,
      @NonNull LayoutArchiveLiteHeaderBinding layHeader,
      @NonNull LayoutArchiveLiteTagBinding layTags, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.container = container;
    this.layFooter = layFooter;
    this.layHeader = layHeader;
    this.layTags = layTags;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderArchiveLiteTranslateTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArchiveLiteTranslateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here and the root is added by hand afterwards, so bind always
    // receives the layout root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.holder_archive_lite_translate_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArchiveLiteTranslateTextBinding bind(@NonNull View rootView) {
    // A root that is not a CardView throws ClassCastException here, before any child is checked.
    CardView container = (CardView) rootView;

    int id;
    // Each lookup writes its ID into id first, so a break leaves id naming the first missing view,
    // and later views go unchecked.
    missingId: {
      id = R.id.lay_footer;
      View layFooter = ViewBindings.findChildViewById(rootView, id);
      if (layFooter == null) {
        break missingId;
      }
      // The footer's own bind runs before lay_header is looked up, so a child missing inside the
      // footer is reported there under its own ID.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new HolderArchiveLiteTranslateTextBinding((CardView) rootView, container,
          binding_layFooter, binding_layHeader, binding_layTags, tvContent);
    }
    // This is reached only by a break; getResourceName turns the int into a name of the form
    // package:id/entry, for example ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
