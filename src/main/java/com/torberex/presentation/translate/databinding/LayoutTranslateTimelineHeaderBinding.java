/*
 * Binds the timeline header, a ConstraintLayout that holds a swap button and two cards. bind finds
 * the button, then the from card and the to card, and passes each card view to the card binding's
 * bind so that layoutFrom and layoutTo carry their own typed children. Both nested bindings use
 * one class and one set of ids, and they differ only in which subtree they were bound from.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;

public final class LayoutTranslateTimelineHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSwap;

  /**
   * Bound from the layout_from subtree; its tvInput and tvLanguage are separate views from the
   * ones in layoutTo.
   */
  @NonNull
  public final LayoutTranslateTimelineCardBinding layoutFrom;

  @NonNull
  public final LayoutTranslateTimelineCardBinding layoutTo;

  private LayoutTranslateTimelineHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSwap, @NonNull LayoutTranslateTimelineCardBinding layoutFrom,
      @NonNull LayoutTranslateTimelineCardBinding layoutTo) {
    this.rootView = rootView;
    this.btnSwap = btnSwap;
    this.layoutFrom = layoutFrom;
    this.layoutTo = layoutTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below and never by the inflater, so passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_translate_timeline_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateTimelineHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // btn_swap is checked before either card, so when several views are missing, the error names
    // the swap button first.
    missingId: {
      id = R.id.btn_swap;
      ImageButton btnSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwap == null) {
        break missingId;
      }

      id = R.id.layout_from;
      View layoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrom == null) {
        break missingId;
      }
      // A card missing its content or text views throws from here, naming the card's inner id,
      // before layout_to is even looked up.
      LayoutTranslateTimelineCardBinding binding_layoutFrom = LayoutTranslateTimelineCardBinding.bind(layoutFrom);

      id = R.id.layout_to;
      View layoutTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTo == null) {
        break missingId;
      }
      LayoutTranslateTimelineCardBinding binding_layoutTo = LayoutTranslateTimelineCardBinding.bind(layoutTo);

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here,
      // only after every child was found.
      return new LayoutTranslateTimelineHeaderBinding((ConstraintLayout) rootView, btnSwap,
          binding_layoutFrom, binding_layoutTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
