/*
 * Binds the similar-translations section. inflate builds the layout, and bind locates its
 * RecyclerView and the header and footer text views and keeps them with the root. The root here is
 * a LinearLayout, and it is also returned as container. getRoot and the casts in bind expect that
 * type.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;

public final class LayoutSimilarTrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rvSimilarTr;

  @NonNull
  public final TextView tvSimilarTrFooter;

  @NonNull
  public final TextView tvSimilarTrHeader;

  private LayoutSimilarTrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView rvSimilarTr, @NonNull TextView tvSimilarTrFooter,
      @NonNull TextView tvSimilarTrHeader) {
    this.rootView = rootView;
    this.container = container;
    this.rvSimilarTr = rvSimilarTr;
    this.tvSimilarTrFooter = tvSimilarTrFooter;
    this.tvSimilarTrHeader = tvSimilarTrHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that container holds.
    return rootView;
  }

  @NonNull
  public static LayoutSimilarTrBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the result is not added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimilarTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_similar_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimilarTrBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported below.
    int id;
    missingId: {
      // The root is cast to LinearLayout before any lookup, so a root of another type throws
      // ClassCastException instead of producing the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run recycler, then footer, then header, and that order decides which id is
      // reported when several are missing; with the recycler and the header both absent,
      // rv_similar_tr is named.
      id = R.id.rv_similar_tr;
      RecyclerView rvSimilarTr = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilarTr == null) {
        break missingId;
      }

      id = R.id.tv_similar_tr_footer;
      TextView tvSimilarTrFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarTrFooter == null) {
        break missingId;
      }

      id = R.id.tv_similar_tr_header;
      TextView tvSimilarTrHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarTrHeader == null) {
        break missingId;
      }

      return new LayoutSimilarTrBinding((LinearLayout) rootView, container, rvSimilarTr,
          tvSimilarTrFooter, tvSimilarTrHeader);
    }
    // getResourceName converts the id left over from the failed lookup into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
