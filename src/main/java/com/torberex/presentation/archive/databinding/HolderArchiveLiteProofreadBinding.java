/*
 * Binds the views of the proofread list item, whose root is a CardView, and wraps the header, tags
 * and participants sub-layouts in their own binding types. The inflate methods inflate the layout,
 * attach it if asked, then call bind. bind looks up each view by id in a fixed order and throws
 * naming the first id it cannot find. The container field is not looked up: it is the root itself,
 * so container and getRoot() return the same object.
 */
package com.torberex.presentation.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.archive.R;
import com.torberex.presentation.common.widget.DiffTextView;

public final class HolderArchiveLiteProofreadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final CardView container;

  @NonNull
  public final LayoutArchiveLiteHeaderBinding layHeader;

  @NonNull
  public final LayoutArchiveLiteTagBinding layTags;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final LayoutParticipantsBinding layoutParticipants;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final DiffTextView tvResponseDiff;

  private HolderArchiveLiteProofreadBinding(@NonNull CardView rootView, @NonNull TextView btnAction,
      @NonNull CardView container, @NonNull LayoutArchiveLiteHeaderBinding layHeader,
      @NonNull LayoutArchiveLiteTagBinding layTags, @NonNull ConstraintLayout layoutFooter,
      @NonNull LayoutParticipantsBinding layoutParticipants, @NonNull TextView tvContent,
      @NonNull DiffTextView tvResponseDiff) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.container = container;
    this.layHeader = layHeader;
    this.layTags = layTags;
    this.layoutFooter = layoutFooter;
    this.layoutParticipants = layoutParticipants;
    this.tvContent = tvContent;
    this.tvResponseDiff = tvResponseDiff;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderArchiveLiteProofreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArchiveLiteProofreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned view is the card rather than parent; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.holder_archive_lite_proofread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArchiveLiteProofreadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it never takes the missing-id path.
      // A root that is not a CardView fails here with ClassCastException, after only btn_action
      // has been checked.
      CardView container = (CardView) rootView;

      id = R.id.lay_header;
      // Looked up as a plain View because it is the root of an included sub-layout. This null
      // check covers only that root; the nested bind below resolves the views inside it.
      View layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }
      // Delegates to the header binding's own bind. Any exception that call raises propagates from
      // here and does not pass through this method's missing-id message.
      LayoutArchiveLiteHeaderBinding binding_layHeader = LayoutArchiveLiteHeaderBinding.bind(layHeader);

      id = R.id.lay_tags;
      View layTags = ViewBindings.findChildViewById(rootView, id);
      if (layTags == null) {
        break missingId;
      }
      LayoutArchiveLiteTagBinding binding_layTags = LayoutArchiveLiteTagBinding.bind(layTags);

      id = R.id.layout_footer;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_participants;
      View layoutParticipants = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticipants == null) {
        break missingId;
      }
      LayoutParticipantsBinding binding_layoutParticipants = LayoutParticipantsBinding.bind(layoutParticipants);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_response_diff;
      DiffTextView tvResponseDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseDiff == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as container, both cast to
      // CardView.
      return new HolderArchiveLiteProofreadBinding((CardView) rootView, btnAction, container,
          binding_layHeader, binding_layTags, layoutFooter, binding_layoutParticipants, tvContent,
          tvResponseDiff);
    }
    // id still holds the failed lookup. For example, if only tv_content is absent, the message
    // ends in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
