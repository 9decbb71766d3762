/*
 * Binds the holder_participate_lite_proofread layout: a CardView root with two TextViews, a
 * DiffTextView, a footer ConstraintLayout and three included layouts. bind resolves the children
 * in order. Each included layout is found as a plain View and then wrapped by its own binding
 * class, so its nested views are reached through layHeader, layTags and layoutParticipants. The
 * first missing id stops the lookup and is named in a NullPointerException. The inflate overloads
 * only inflate the layout and delegate to bind.
 */
package com.torberex.presentation.participate.databinding;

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

import com.torberex.presentation.archive.databinding.LayoutArchiveLiteTagBinding;
import com.torberex.presentation.archive.databinding.LayoutParticipantsBinding;
import com.torberex.presentation.common.widget.DiffTextView;
import com.torberex.presentation.participate.R;

/**
 * @see com.torberex.presentation.participate.R.layout#holder_participate_lite_proofread
 */
@SuppressWarnings("all")
public final class HolderParticipateLiteProofreadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnAction;

  /**
   * Same object as rootView, taken from the root in bind rather than from an id lookup.
   */
  @NonNull
  public final CardView container;

  /**
   * Nested binding for an included layout; its inner views are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final LayoutParticipateLiteHeaderBinding layHeader;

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

  /**
   * Arguments are positional and btnAction and tvContent are both TextViews, so the call in bind
   * must keep its order to put each view in the right field.
   */
  private HolderParticipateLiteProofreadBinding(@NonNull CardView rootView,
      @NonNull TextView btnAction, @NonNull CardView container,
      @NonNull LayoutParticipateLiteHeaderBinding layHeader,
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
  public static HolderParticipateLiteProofreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderParticipateLiteProofreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card root; adding it to parent afterwards, when
    // asked, keeps bind working on that root.
    View root = inflater.inflate(R.layout.holder_participate_lite_proofread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderParticipateLiteProofreadBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw after the block names the first absent view.
    int id;
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Root cast between lookups; it fails with ClassCastException if the layout root is not a
      // CardView.
      CardView container = (CardView) rootView;

      id = R.id.lay_header;
      // Found as a plain View because the included layout's own binding decides its root type.
      View layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so an exception thrown by it ends this
      // method before lay_tags is looked up.
      LayoutParticipateLiteHeaderBinding binding_layHeader = LayoutParticipateLiteHeaderBinding.bind(layHeader);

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

      return new HolderParticipateLiteProofreadBinding((CardView) rootView, btnAction, container,
          binding_layHeader, binding_layTags, layoutFooter, binding_layoutParticipants, tvContent,
          tvResponseDiff);
    }
    // For example, with tv_response_diff absent every earlier step passes, id ends as
    // R.id.tv_response_diff, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
