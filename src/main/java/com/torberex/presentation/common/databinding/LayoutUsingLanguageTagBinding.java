/*
 * Binds the layout_using_language_tag layout to typed fields. Either inflate method creates the
 * view tree without attaching it, adds it to the parent if asked, and then passes it to bind. bind
 * looks up the three child views by id and wraps them together with the LinearLayout root. Callers
 * then read the public view fields and getRoot. If any child id is missing, bind throws a
 * NullPointerException that names that id.
 */
package com.torberex.presentation.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.common.R;

public final class LayoutUsingLanguageTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final TextView tvLanguageLevel;

  @NonNull
  public final TextView tvLanguageOrigin;

  private LayoutUsingLanguageTagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCertification, @NonNull TextView tvLanguageLevel,
      @NonNull TextView tvLanguageOrigin) {
    this.rootView = rootView;
    this.ivCertification = ivCertification;
    this.tvLanguageLevel = tvLanguageLevel;
    this.tvLanguageOrigin = tvLanguageOrigin;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUsingLanguageTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the inflated root gets no layout params from a parent, and
    // the addView branch is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsingLanguageTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, so bind always receives the view it expects.
    View root = inflater.inflate(R.layout.layout_using_language_tag, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUsingLanguageTagBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so the code after the block can report it. A successful run returns from inside the
    // block.
    missingId: {
      id = R.id.iv_certification;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.tv_language_level;
      TextView tvLanguageLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLevel == null) {
        break missingId;
      }

      id = R.id.tv_language_origin;
      TextView tvLanguageOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageOrigin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutUsingLanguageTagBinding((LinearLayout) rootView, ivCertification,
          tvLanguageLevel, tvLanguageOrigin);
    }
    // getResourceName turns the numeric id into its resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
