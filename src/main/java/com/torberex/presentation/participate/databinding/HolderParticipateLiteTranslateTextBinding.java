/*
 * Gives typed access to a card that shows translated text: the root card, a content text view and
 * included header, footer and tag layouts exposed as nested bindings. The inflate overloads build
 * the tree and forward it to bind. bind casts the root, checks the included layouts and then the
 * text view in a fixed order, wraps each included view in its layout's binding, and throws once a
 * required child cannot be found.
 */
package com.torberex.presentation.participate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.archive.databinding.LayoutArchiveLiteTagBinding;
import com.torberex.presentation.participate.R;

public final class HolderParticipateLiteTranslateTextBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final LayoutParticipateLiteFooterBinding layFooter;

  @NonNull
  public final LayoutParticipateLiteHeaderBinding layHeader;

  @NonNull
  public final LayoutArchiveLiteTagBinding layTags;

  @NonNull
  public final TextView tvContent;

  private HolderParticipateLiteTranslateTextBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull LayoutParticipateLiteFooterBinding layFooter,
      @NonNull LayoutParticipateLiteHeaderBinding layHeader,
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
  public static HolderParticipateLiteTranslateTextBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderParticipateLiteTranslateTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params and makes
    // inflate return the card, not the parent; attaching then happens on request, and a null
    // parent with a true flag fails there.
    View root = inflater.inflate(R.layout.holder_participate_lite_translate_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderParticipateLiteTranslateTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // container and the root are the same object after this cast, and a root of any other type
      // throws ClassCastException before any id check.
      CardView container = (CardView) rootView;

      // Order of checks: footer, header, tags, text. The text view is checked last, so if it and
      // lay_tags are both absent, the error names lay_tags.
      id = R.id.lay_footer;
      View layFooter = ViewBindings.findChildViewById(rootView, id);
      if (layFooter == null) {
        break missingId;
      }
      // Nested bindings are created one at a time as each included view is found, so a later
      // missing child discards the bindings already built.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new HolderParticipateLiteTranslateTextBinding((CardView) rootView, container,
          binding_layFooter, binding_layHeader, binding_layTags, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The reported name is the full resource name for the id of the step that broke out of the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
