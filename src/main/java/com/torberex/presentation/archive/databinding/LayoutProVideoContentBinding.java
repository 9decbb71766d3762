/*
 * Holds direct references to the three children of the layout_pro_video_content layout: a
 * thumbnail image and two text views. inflate builds the tree and passes its root to bind. bind
 * finds each child by id in order and builds the binding only when all three exist; otherwise it
 * throws with the missing child's resource name.
 */
package com.torberex.presentation.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.archive.R;

public final class LayoutProVideoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Only bind calls this, after all three lookups succeed, so each field is non-null and set just
   * once.
   */
  private LayoutProVideoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvUrl, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvUrl = tvUrl;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root to parent, so parent must be non-null in that case.
   */
  @NonNull
  public static LayoutProVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pro_video_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id, and a null result jumps past the labelled block to the throw.
   * The root must be a ConstraintLayout for the cast at the return.
   */
  @NonNull
  public static LayoutProVideoContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new LayoutProVideoContentBinding((ConstraintLayout) rootView, ivThumbnail, tvUrl,
          tvVideoTitle);
    }
    // For example, if tv_url is missing, iv_thumbnail was already found, tv_video_title was never
    // looked up, and the message names tv_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
