/*
 * Binds the holder_pro_request_file layout's root and its four required children to final fields.
 * Both inflate methods inflate the layout and pass the root to bind. bind resolves ivFileIcon,
 * tvContentDescription, tvDownload and tvTitle in that order, throws for the first one that is
 * absent, and otherwise builds the binding.
 */
package com.torberex.presentation.pro.databinding;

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

import com.torberex.presentation.pro.R;

public final class HolderProRequestFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  /**
   * Not a child view: bind assigns the root itself here, so layoutProContent and rootView are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout layoutProContent;

  @NonNull
  public final TextView tvContentDescription;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTitle;

  private HolderProRequestFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFileIcon, @NonNull ConstraintLayout layoutProContent,
      @NonNull TextView tvContentDescription, @NonNull TextView tvDownload,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.layoutProContent = layoutProContent;
    this.tvContentDescription = tvContentDescription;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProRequestFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProRequestFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null, because
    // addView is called on it below.
    View root = inflater.inflate(R.layout.holder_pro_request_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProRequestFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException, but only after iv_file_icon has been found.
      ConstraintLayout layoutProContent = (ConstraintLayout) rootView;

      id = R.id.tv_content_description;
      TextView tvContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDescription == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderProRequestFileBinding((ConstraintLayout) rootView, ivFileIcon,
          layoutProContent, tvContentDescription, tvDownload, tvTitle);
    }
    // If iv_file_icon is absent, id still holds R.id.iv_file_icon when control leaves the block,
    // and the message ends with id/iv_file_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
