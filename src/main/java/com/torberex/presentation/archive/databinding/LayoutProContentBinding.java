/*
 * Holds direct references to the views of the layout_pro_content layout. These are the root,
 * exposed a second time as container, an image view and two text views. inflate builds the tree
 * from that layout and passes its root to bind. bind resolves the three children by id and builds
 * the instance only when all are found.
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

public final class LayoutProContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvProRequestDescription;

  @NonNull
  public final TextView tvProRequestTitle;

  /**
   * container and rootView receive the same object from bind, so the field and getRoot refer to
   * one view.
   */
  private LayoutProContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivFileIcon,
      @NonNull TextView tvProRequestDescription, @NonNull TextView tvProRequestTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivFileIcon = ivFileIcon;
    this.tvProRequestDescription = tvProRequestDescription;
    this.tvProRequestTitle = tvProRequestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent, which must then be non-null; in both
   * cases bind checks the result.
   */
  @NonNull
  public static LayoutProContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pro_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is the root itself, cast rather than looked up, so it can never be missing.
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tv_pro_request_description;
      TextView tvProRequestDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProRequestDescription == null) {
        break missingId;
      }

      id = R.id.tv_pro_request_title;
      TextView tvProRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProRequestTitle == null) {
        break missingId;
      }

      return new LayoutProContentBinding((ConstraintLayout) rootView, container, ivFileIcon,
          tvProRequestDescription, tvProRequestTitle);
    }
    // For example, if tv_pro_request_title is absent, the other two were found, id holds
    // R.id.tv_pro_request_title, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
