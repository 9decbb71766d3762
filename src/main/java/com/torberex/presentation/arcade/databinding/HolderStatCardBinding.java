/*
 * Gives typed access to the stat card layout: its icon, point value and title. bind confirms that
 * each required child exists and throws with the resource name of the first absent one. inflate
 * feeds a freshly inflated tree into bind.
 */
package com.torberex.presentation.arcade.databinding;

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

import com.torberex.presentation.arcade.R;

public final class HolderStatCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivStat;

  /**
   * The same CardView as rootView: bind casts the root into both, so root and getRoot() return one
   * object.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvStatPoint;

  @NonNull
  public final TextView tvStatTitle;

  private HolderStatCardBinding(@NonNull CardView rootView, @NonNull ImageView ivStat,
      @NonNull CardView root, @NonNull TextView tvStatPoint, @NonNull TextView tvStatTitle) {
    this.rootView = rootView;
    this.ivStat = ivStat;
    this.root = root;
    this.tvStatPoint = tvStatPoint;
    this.tvStatTitle = tvStatTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderStatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderStatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params only; attaching when attachToParent is true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_stat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderStatCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up before the root cast, so a missing iv_stat is reported as a missing
      // view even when the root is not a CardView.
      id = R.id.iv_stat;
      ImageView ivStat = ViewBindings.findChildViewById(rootView, id);
      if (ivStat == null) {
        break missingId;
      }

      CardView root = (CardView) rootView;

      id = R.id.tv_stat_point;
      TextView tvStatPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvStatPoint == null) {
        break missingId;
      }

      id = R.id.tv_stat_title;
      TextView tvStatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatTitle == null) {
        break missingId;
      }

      // Every required view has been found at this point, so the constructor never receives a
      // null.
      return new HolderStatCardBinding((CardView) rootView, ivStat, root, tvStatPoint, tvStatTitle);
    }
    // Resolved through the root's resources so the message names the view, such as
    // id/tv_stat_title, rather than giving its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
