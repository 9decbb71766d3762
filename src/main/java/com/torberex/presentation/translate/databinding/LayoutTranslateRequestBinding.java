/*
 * Binds the layout_translate_request layout: a RequestButton, a LinearLayout and a description
 * text inside a ConstraintLayout root. The inflate overloads create the tree and delegate to bind,
 * which resolves btn_request, lay_request and tv_description in that order. The root itself is
 * used as container. bind builds an instance only when all three are found and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;
import com.torberex.presentation.translate.widget.RequestButton;

public final class LayoutTranslateRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the RequestButton widget, so its own members are usable without a cast.
   */
  @NonNull
  public final RequestButton btnRequest;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Uses the same R.id.lay_request as the crowd request include in FragmentTranslateTextBinding,
   * but here it names a LinearLayout within this layout's own tree.
   */
  @NonNull
  public final LinearLayout layRequest;

  @NonNull
  public final TextView tvDescription;

  private LayoutTranslateRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RequestButton btnRequest, @NonNull ConstraintLayout container,
      @NonNull LinearLayout layRequest, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.container = container;
    this.layRequest = layRequest;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params;
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_translate_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_request;
      RequestButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      // container is the root cast, not a looked-up child, so id still holds R.id.btn_request
      // here, and the next lookup overwrites it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.lay_request;
      LinearLayout layRequest = ViewBindings.findChildViewById(rootView, id);
      if (layRequest == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Root and container receive the same view, so both fields point at one ConstraintLayout.
      return new LayoutTranslateRequestBinding((ConstraintLayout) rootView, btnRequest, container,
          layRequest, tvDescription);
    }
    // The first failed lookup decides the message; for example, a missing lay_request yields a
    // name ending in id/lay_request.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
