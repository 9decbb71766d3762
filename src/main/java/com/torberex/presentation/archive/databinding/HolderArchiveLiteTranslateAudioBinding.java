/*
 * Binds the audio list item, rooted at a CardView. The root doubles as the container field, the
 * footer, header and tags sub-layouts are each wrapped in their own binding, and an
 * AudioPlayerView holds the content. Both inflate paths end in bind, which resolves each part by
 * id in order and throws with the resource name of the first missing id.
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
import com.torberex.presentation.common.widget.AudioPlayerView;

public final class HolderArchiveLiteTranslateAudioBinding implements ViewBinding {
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
  public final AudioPlayerView layoutContentAudio;

  private HolderArchiveLiteTranslateAudioBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull LayoutArchiveLiteFooterBinding layFooter,
      @NonNull LayoutArchiveLiteHeaderBinding layHeader,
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
  public static HolderArchiveLiteTranslateAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArchiveLiteTranslateAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the card is returned rather than parent; attaching, when
    // requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_archive_lite_translate_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArchiveLiteTranslateAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root that is not a CardView fails with ClassCastException
      // before any lookup. container is the same object that getRoot() returns.
      CardView container = (CardView) rootView;

      id = R.id.lay_footer;
      // Only the included layout's root is checked here; the footer binding resolves its inner
      // views in its own bind call on the next step.
      View layFooter = ViewBindings.findChildViewById(rootView, id);
      if (layFooter == null) {
        break missingId;
      }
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

      id = R.id.layout_content_audio;
      // A view with this id that is not an AudioPlayerView fails with ClassCastException instead
      // of taking the missing-id path.
      AudioPlayerView layoutContentAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentAudio == null) {
        break missingId;
      }

      return new HolderArchiveLiteTranslateAudioBinding((CardView) rootView, container,
          binding_layFooter, binding_layHeader, binding_layTags, layoutContentAudio);
    }
    // For example, if lay_header is absent, id was last set to R.id.lay_header and the message
    // ends in id/lay_header; lay_tags and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
