/*
 * Holds typed references to the views of the holder_arcade_history_image_collect layout, whose
 * root is a CardView. Both inflate overloads end in bind, as does a caller that already has an
 * inflated root. bind finds every required child by id, wraps the three nested layouts in their
 * own binding objects and passes everything to the private constructor. The result's fields are
 * final and set once. If any required view is absent, bind throws a NullPointerException naming
 * the first missing id in lookup order, and no partial object is returned.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class HolderArcadeHistoryImageCollectBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the given view to CardView, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  /**
   * Binding for the nested image-content layout; that class's own bind built it during this
   * class's bind, so its views were already checked.
   */
  @NonNull
  public final LayoutArcadeContentImageBinding layoutArcadeContentImage;

  @NonNull
  public final LayoutArcadeHistoryContentBinding layoutArcadeHistoryContent;

  @NonNull
  public final LayoutArcadeHistoryTitleBinding layoutArcadeHistoryTitle;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutPrimaryContent;

  @NonNull
  public final TextView tvTranslate;

  private HolderArcadeHistoryImageCollectBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull LayoutArcadeContentImageBinding layoutArcadeContentImage,
      @NonNull LayoutArcadeHistoryContentBinding layoutArcadeHistoryContent,
      @NonNull LayoutArcadeHistoryTitleBinding layoutArcadeHistoryTitle,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutPrimaryContent,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutArcadeContentImage = layoutArcadeContentImage;
    this.layoutArcadeHistoryContent = layoutArcadeHistoryContent;
    this.layoutArcadeHistoryTitle = layoutArcadeHistoryTitle;
    this.layoutContent = layoutContent;
    this.layoutPrimaryContent = layoutPrimaryContent;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderArcadeHistoryImageCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container from which to build the root's
    // layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArcadeHistoryImageCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters, with attachToRoot fixed at
    // false. Attaching happens on the next lines, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.holder_arcade_history_image_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArcadeHistoryImageCollectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path after it, while full
    // success returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_arcade_content_image;
      View layoutArcadeContentImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeContentImage == null) {
        break missingId;
      }
      // Nested bindings are created as soon as their view is found. If a later lookup fails they
      // are dropped, and a nested bind can itself throw for an id inside its own layout.
      LayoutArcadeContentImageBinding binding_layoutArcadeContentImage = LayoutArcadeContentImageBinding.bind(layoutArcadeContentImage);

      id = R.id.layout_arcade_history_content;
      View layoutArcadeHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeHistoryContent == null) {
        break missingId;
      }
      LayoutArcadeHistoryContentBinding binding_layoutArcadeHistoryContent = LayoutArcadeHistoryContentBinding.bind(layoutArcadeHistoryContent);

      id = R.id.layout_arcade_history_title;
      View layoutArcadeHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutArcadeHistoryTitle == null) {
        break missingId;
      }
      LayoutArcadeHistoryTitleBinding binding_layoutArcadeHistoryTitle = LayoutArcadeHistoryTitleBinding.bind(layoutArcadeHistoryTitle);

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_primary_content;
      LinearLayout layoutPrimaryContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrimaryContent == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      return new HolderArcadeHistoryImageCollectBinding((CardView) rootView, divider,
          binding_layoutArcadeContentImage, binding_layoutArcadeHistoryContent,
          binding_layoutArcadeHistoryTitle, layoutContent, layoutPrimaryContent, tvTranslate);
    }
    // id still holds the failed lookup. If tv_translate is absent, all six earlier lookups passed,
    // id equals R.id.tv_translate, and the message ends with its name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
