/*
 * Wraps the inflated lock card layout so callers reach its root card, lock image and lock text
 * through typed fields instead of repeated view lookups. Both inflate overloads build the view
 * tree and pass it to bind, which resolves and checks every child; code that already holds an
 * inflated view can call bind directly.
 */
package com.torberex.presentation.participate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.participate.R;

public final class HolderParticipateLiteSecretBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvLock;

  private HolderParticipateLiteSecretBinding(@NonNull CardView rootView,
      @NonNull ImageView ivLock, @NonNull TextView tvLock) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.tvLock = tvLock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderParticipateLiteSecretBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params sized for a container, so
    // whoever adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderParticipateLiteSecretBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives layout params matched to that
    // parent, and inflate then returns the card itself rather than the parent, so bind gets the
    // right root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.holder_participate_lite_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderParticipateLiteSecretBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first child not
    // found.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      // The cast runs only after both children are found and throws ClassCastException if the root
      // is not a CardView.
      return new HolderParticipateLiteSecretBinding((CardView) rootView, ivLock, tvLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
