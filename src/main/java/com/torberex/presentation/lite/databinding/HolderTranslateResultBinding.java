/*
 * Binds the views of the holder_translate_result layout, a CardView root holding a container, four
 * included sections and two text views, into typed fields. Both inflate overloads end in bind, and
 * bind can also be called on a root that already exists. bind looks up each required child by id,
 * wraps each included section in its own binding class, and throws naming the first id it cannot
 * find. Callers then reach views through the fields without further lookups.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class HolderTranslateResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root itself, cast in bind rather than looked up, because findChildViewById searches only
   * the root's children. It is the same object as rootView.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LayoutContentBottomBinding layoutContentBottom;

  @NonNull
  public final LayoutContentHeaderBinding layoutContentHeader;

  @NonNull
  public final LayoutContentMemoBinding layoutContentMemo;

  @NonNull
  public final LayoutContentTagBinding layoutContentTag;

  @NonNull
  public final TextView tvBlind;

  @NonNull
  public final TextView tvTranslate;

  private HolderTranslateResultBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull LinearLayout container, @NonNull LayoutContentBottomBinding layoutContentBottom,
      @NonNull LayoutContentHeaderBinding layoutContentHeader,
      @NonNull LayoutContentMemoBinding layoutContentMemo,
      @NonNull LayoutContentTagBinding layoutContentTag, @NonNull TextView tvBlind,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.layoutContentBottom = layoutContentBottom;
    this.layoutContentHeader = layoutContentHeader;
    this.layoutContentMemo = layoutContentMemo;
    this.layoutContentTag = layoutContentTag;
    this.tvBlind = tvBlind;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so layout_ attributes on the root element are not applied to
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; the view is
    // added by hand, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_translate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTranslateResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException, not the missing-view error.
      CardView card = (CardView) rootView;

      id = R.id.container;
      // The result is cast to the declared type on assignment, so a view of another class with
      // this id throws ClassCastException.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_content_bottom;
      View layoutContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentBottom == null) {
        break missingId;
      }
      // If the included section lacks one of its own children, its bind throws naming that child's
      // id, not layout_content_bottom.
      LayoutContentBottomBinding binding_layoutContentBottom = LayoutContentBottomBinding.bind(layoutContentBottom);

      id = R.id.layout_content_header;
      View layoutContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentHeader == null) {
        break missingId;
      }
      LayoutContentHeaderBinding binding_layoutContentHeader = LayoutContentHeaderBinding.bind(layoutContentHeader);

      id = R.id.layout_content_memo;
      View layoutContentMemo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentMemo == null) {
        break missingId;
      }
      LayoutContentMemoBinding binding_layoutContentMemo = LayoutContentMemoBinding.bind(layoutContentMemo);

      id = R.id.layout_content_tag;
      View layoutContentTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentTag == null) {
        break missingId;
      }
      LayoutContentTagBinding binding_layoutContentTag = LayoutContentTagBinding.bind(layoutContentTag);

      id = R.id.tv_blind;
      TextView tvBlind = ViewBindings.findChildViewById(rootView, id);
      if (tvBlind == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if both tv_blind and tv_translate are absent the error
      // names tv_blind.
      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      return new HolderTranslateResultBinding((CardView) rootView, card, container,
          binding_layoutContentBottom, binding_layoutContentHeader, binding_layoutContentMemo,
          binding_layoutContentTag, tvBlind, tvTranslate);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; e.g. a missing
    // layout_content_memo leaves id at R.id.layout_content_memo, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
