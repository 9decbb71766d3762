/*
 * Holds typed references to the views of the holder_arcade_history_proofread layout: a CardView
 * with a nested proofread-content layout, a nested title layout and a LinearLayout. Both inflate
 * overloads end in bind, which looks up the three children in a fixed order, wraps the two nested
 * layouts in their own bindings and builds the object. The first id not found is reported in a
 * NullPointerException.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class HolderArcadeHistoryProofreadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LayoutArcadeContentProofreadBinding layoutArcadeContentProofread;

  @NonNull
  public final LayoutArcadeHistoryTitleBinding layoutArcadeHistoryTitle;

  @NonNull
  public final LinearLayout layoutContent;

  private HolderArcadeHistoryProofreadBinding(@NonNull CardView rootView,
      @NonNull LayoutArcadeContentProofreadBinding layoutArcadeContentProofread,
      @NonNull LayoutArcadeHistoryTitleBinding layoutArcadeHistoryTitle,
      @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.layoutArcadeContentProofread = layoutArcadeContentProofread;
    this.layoutArcadeHistoryTitle = layoutArcadeHistoryTitle;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderArcadeHistoryProofreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArcadeHistoryProofreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and addView is called separately, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_arcade_history_proofread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArcadeHistoryProofreadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below the block; only the return inside it skips that
    // path.
    missingId: {
      id = R.id.layout_arcade_content_proofread;
      View layoutArcadeContentProofread = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeContentProofread == null) {
        break missingId;
      }
      // The nested binding checks the children of its own layout now, so a gap there surfaces as
      // that binding's exception, before the title lookup runs.
      LayoutArcadeContentProofreadBinding binding_layoutArcadeContentProofread = LayoutArcadeContentProofreadBinding.bind(layoutArcadeContentProofread);

      id = R.id.layout_arcade_history_title;
      View layoutArcadeHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeHistoryTitle == null) {
        break missingId;
      }
      LayoutArcadeHistoryTitleBinding binding_layoutArcadeHistoryTitle = LayoutArcadeHistoryTitleBinding.bind(layoutArcadeHistoryTitle);

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      return new HolderArcadeHistoryProofreadBinding((CardView) rootView,
          binding_layoutArcadeContentProofread, binding_layoutArcadeHistoryTitle, layoutContent);
    }
    // Example: if layout_arcade_history_title is missing, the proofread lookup passed and id was
    // then set to R.id.layout_arcade_history_title. getResourceName turns that id into its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
