/*
 * Gives typed access to a card that plays translated audio: the root card, an audio player view
 * and three included sub-layouts (header, footer, tags), each exposed as its own binding object.
 * The inflate overloads create the tree and defer to bind, which checks the children in a fixed
 * order and wraps each included layout through that layout binding's own bind, so nested children
 * are resolved there rather than here. Callers reach inner views through the nested bindings, for
 * example through layHeader's fields.
 */
package com.torberex.presentation.participate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.archive.databinding.LayoutArchiveLiteTagBinding;
import com.torberex.presentation.common.widget.AudioPlayerView;
import com.torberex.presentation.participate.R;

public final class HolderParticipateLiteTranslateAudioBinding implements ViewBinding {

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
  public final AudioPlayerView layoutContentAudio;

  private HolderParticipateLiteTranslateAudioBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull LayoutParticipateLiteFooterBinding layFooter,
      @NonNull LayoutParticipateLiteHeaderBinding layHeader,
      @NonNull LayoutArchiveLiteTagBinding layTags,
      @NonNull AudioPlayerView layoutContentAudio) {
    this.rootView = rootView;
    this.container = container;
    this.layFooter = layFooter;
    this.layHeader = layHeader;
    this.layTags = layTags;
    this.layoutContentAudio = layoutContentAudio;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderParticipateLiteTranslateAudioBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderParticipateLiteTranslateAudioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens on the next line so that the returned
    // root is the card and not the parent.
    View root = inflater.inflate(R.layout.holder_participate_lite_translate_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderParticipateLiteTranslateAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // container is the root view itself, so container and getRoot() return the same object.
      // Because the cast comes before any lookup, a root that is not a CardView fails with
      // ClassCastException before any id is checked.
      CardView container = (CardView) rootView;

      // Children are checked in this order: footer, header, tags, audio. If both lay_footer and
      // layout_content_audio are absent, the break happens at lay_footer, and the error names only
      // that id.
      id = R.id.lay_footer;
      View layFooter = ViewBindings.findChildViewById(rootView, id);
      if (layFooter == null) {
        break missingId;
      }
      // A nested binding is built only after its included view is found, and it takes over the
      // lookup of that layout's inner children.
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

      id = R.id.layout_content_audio;
      AudioPlayerView layoutContentAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentAudio == null) {
        break missingId;
      }

      return new HolderParticipateLiteTranslateAudioBinding((CardView) rootView, container,
          binding_layFooter, binding_layHeader, binding_layTags, layoutContentAudio);
    }
    // getResourceName returns the full package:type/entry name, so the message reads "Missing
    // required view with ID: " followed by that name, ending in id/lay_tags when lay_tags is the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
