/*
 * Binds holder_proofread_input, a CardView that is both the root and cvProofread. Beneath it are
 * three LinearLayouts, two TextViews and a plain View under view_cursor. bind casts the root, then
 * looks up six children in order, and the private constructor runs only after all of them are
 * found. Both inflate overloads inflate without attaching and then call bind.
 */
package com.torberex.presentation.proofread.databinding;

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

import com.torberex.presentation.proofread.R;

public final class HolderProofreadInputBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvProofread;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutProofreadHeader;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Typed as View, so any widget class is accepted at view_cursor.
   */
  @NonNull
  public final View viewCursor;

  private HolderProofreadInputBinding(@NonNull CardView rootView, @NonNull CardView cvProofread,
      @NonNull LinearLayout layoutInput, @NonNull LinearLayout layoutLanguage,
      @NonNull LinearLayout layoutProofreadHeader, @NonNull TextView tvInput,
      @NonNull TextView tvLanguage, @NonNull View viewCursor) {
    this.rootView = rootView;
    this.cvProofread = cvProofread;
    this.layoutInput = layoutInput;
    this.layoutLanguage = layoutLanguage;
    this.layoutProofreadHeader = layoutProofreadHeader;
    this.tvInput = tvInput;
    this.tvLanguage = tvLanguage;
    this.viewCursor = viewCursor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProofreadInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProofreadInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes the inflater return the CardView itself, which bind casts. parent only
    // shapes the layout params until addView runs.
    View root = inflater.inflate(R.layout.holder_proofread_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProofreadInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // The root carries this role itself, and the child lookup never returns rootView, so a cast
      // is used. A root that is not a CardView throws ClassCastException before any lookup.
      CardView cvProofread = (CardView) rootView;

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layout_proofread_header;
      LinearLayout layoutProofreadHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutProofreadHeader == null) {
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

      id = R.id.view_cursor;
      // Any View subclass passes here. The typed lookups above instead throw ClassCastException
      // when the view found has the wrong class.
      View viewCursor = ViewBindings.findChildViewById(rootView, id);
      if (viewCursor == null) {
        break missingId;
      }

      return new HolderProofreadInputBinding((CardView) rootView, cvProofread, layoutInput,
          layoutLanguage, layoutProofreadHeader, tvInput, tvLanguage, viewCursor);
    }
    // With layout_language absent, id is R.id.layout_language, the last four lookups are skipped,
    // and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
