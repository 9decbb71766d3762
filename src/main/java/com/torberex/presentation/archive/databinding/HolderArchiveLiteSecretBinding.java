/*
 * Binds a small CardView-rooted list item made of a lock image and a lock text, both looked up by
 * id in bind, where every inflate path ends. If either view is missing, bind throws with that id's
 * resource name. If both are absent, only iv_lock is named, because it is checked first.
 */
package com.torberex.presentation.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.archive.R;

public final class HolderArchiveLiteSecretBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvLock;

  private HolderArchiveLiteSecretBinding(@NonNull CardView rootView, @NonNull ImageView ivLock,
      @NonNull TextView tvLock) {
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
  public static HolderArchiveLiteSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderArchiveLiteSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the card itself is returned; with attachToParent true, the
    // card is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.holder_archive_lite_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderArchiveLiteSecretBinding bind(@NonNull View rootView) {
    int id;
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

      // The CardView cast runs only after both lookups succeed, so a wrong root type fails with
      // ClassCastException rather than the missing-id message.
      return new HolderArchiveLiteSecretBinding((CardView) rootView, ivLock, tvLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
