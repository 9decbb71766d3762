/*
 * Binds layout_crowd_request, whose ConstraintLayout root doubles as the container field and holds
 * a background view, a character image and two text views for the request and its subtitle. bind
 * takes the root as container, resolves the four children in turn and throws naming the first one
 * missing. Both inflate methods inflate the layout and end in bind.
 */
package com.torberex.presentation.common.databinding;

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

import com.torberex.presentation.common.R;

public final class LayoutCrowdRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View crowdRequestBackground;

  @NonNull
  public final ImageView ivCharacter;

  @NonNull
  public final TextView tvCrowdRequest;

  @NonNull
  public final TextView tvCrowdRequestSubtitle;

  private LayoutCrowdRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View crowdRequestBackground,
      @NonNull ImageView ivCharacter, @NonNull TextView tvCrowdRequest,
      @NonNull TextView tvCrowdRequestSubtitle) {
    this.rootView = rootView;
    this.container = container;
    this.crowdRequestBackground = crowdRequestBackground;
    this.ivCharacter = ivCharacter;
    this.tvCrowdRequest = tvCrowdRequest;
    this.tvCrowdRequestSubtitle = tvCrowdRequestSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCrowdRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCrowdRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root rather than parent, which
    // supplies layout params only. When attachToParent is true the root is added by hand, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_crowd_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCrowdRequestBinding bind(@NonNull View rootView) {
    // container is the root itself, not a looked-up child, so getRoot and container return the
    // same view. This cast runs before every lookup, so a root of another type fails with
    // ClassCastException before any missing id is reported.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Lookups run crowd_request_background, iv_character, tv_crowd_request,
    // tv_crowd_request_subtitle, and id holds the current one, so a break leaves it at the first
    // missing child.
    missingId: {
      id = R.id.crowd_request_background;
      View crowdRequestBackground = ViewBindings.findChildViewById(rootView, id);
      if (crowdRequestBackground == null) {
        break missingId;
      }

      id = R.id.iv_character;
      ImageView ivCharacter = ViewBindings.findChildViewById(rootView, id);
      if (ivCharacter == null) {
        break missingId;
      }

      id = R.id.tv_crowd_request;
      TextView tvCrowdRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvCrowdRequest == null) {
        break missingId;
      }

      id = R.id.tv_crowd_request_subtitle;
      TextView tvCrowdRequestSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCrowdRequestSubtitle == null) {
        break missingId;
      }

      return new LayoutCrowdRequestBinding((ConstraintLayout) rootView, container,
          crowdRequestBackground, ivCharacter, tvCrowdRequest, tvCrowdRequestSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
