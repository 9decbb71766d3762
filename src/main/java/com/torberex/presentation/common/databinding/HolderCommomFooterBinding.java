/*
 * Gives typed access to the holder_commom_footer layout: a TorberexProgress view and two text
 * views, one for a load error and one for its refresh action. A binding comes from bind on an
 * inflated root, called either directly or through the inflate methods. bind guarantees that all
 * three children were found, or it throws.
 */
package com.torberex.presentation.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.R;

public final class HolderCommomFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorberexProgress fpLoad;

  @NonNull
  public final TextView tvLoadError;

  @NonNull
  public final TextView tvLoadErrorRefresh;

  private HolderCommomFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorberexProgress fpLoad, @NonNull TextView tvLoadError,
      @NonNull TextView tvLoadErrorRefresh) {
    this.rootView = rootView;
    this.fpLoad = fpLoad;
    this.tvLoadError = tvLoadError;
    this.tvLoadErrorRefresh = tvLoadErrorRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommomFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCommomFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps its return value the footer root that
    // bind expects. Attaching happens below only when attachToParent is true, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.holder_commom_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCommomFooterBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved as fp_load, tv_load_error, tv_load_error_refresh, and id tracks the
    // current one, so a break leaves it pointing at the first missing child for the message below.
    missingId: {
      id = R.id.fp_load;
      TorberexProgress fpLoad = ViewBindings.findChildViewById(rootView, id);
      if (fpLoad == null) {
        break missingId;
      }

      id = R.id.tv_load_error;
      TextView tvLoadError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadError == null) {
        break missingId;
      }

      id = R.id.tv_load_error_refresh;
      TextView tvLoadErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadErrorRefresh == null) {
        break missingId;
      }

      return new HolderCommomFooterBinding((ConstraintLayout) rootView, fpLoad, tvLoadError,
          tvLoadErrorRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
