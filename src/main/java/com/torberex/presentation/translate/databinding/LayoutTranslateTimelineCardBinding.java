/*
 * Binds a timeline card layout, whose root is a CardView, to its content container and its input
 * and language text views. The inflate overloads inflate the card and pass it to bind, which
 * checks three children and builds the instance. The header binding calls bind twice, once for
 * each card it includes.
 */
package com.torberex.presentation.translate.databinding;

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

import com.torberex.presentation.translate.R;

public final class LayoutTranslateTimelineCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same CardView object as the private root.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLanguage;

  private LayoutTranslateTimelineCardBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull LinearLayout content, @NonNull TextView tvInput,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.tvInput = tvInput;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateTimelineCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateTimelineCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens only through addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_translate_timeline_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateTimelineCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The root is reused as container by a cast, not found by lookup, so a root that is not a
      // CardView throws ClassCastException before any child is checked.
      CardView container = (CardView) rootView;

      // Each lookup searches below the given root, so when two cards with the same ids are bound,
      // each one finds its own content, tvInput and tvLanguage.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new LayoutTranslateTimelineCardBinding((CardView) rootView, container, content,
          tvInput, tvLanguage);
    }
    // This is reached only through a break; id then names the first of content, tv_input and
    // tv_language found missing, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
