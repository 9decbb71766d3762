/*
 * Binds the fragment_pro_statistics layout to typed references for its root ConstraintLayout and
 * fifteen named descendant views, so callers reach each view through a final field instead of
 * repeated lookups. Both inflate overloads end in bind, which searches the inflated tree once per
 * id and builds the object only when all fifteen views are present. If any view is absent, bind
 * throws and names the first id it could not find. An instance holds no state beyond these
 * references, which the private constructor sets once.
 */
package com.torberex.presentation.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.mypage.R;

/**
 * A view binding class for the layout: <code>fragment_pro_statistics</code>
 *
 */
public final class FragmentProStatisticsBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, whose return type is narrowed from View
   * to ConstraintLayout for callers of this class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvProofread;

  @NonNull
  public final CardView cvTranslate;

  @NonNull
  public final Guideline glEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutProofread;

  @NonNull
  public final LinearLayout layoutTranslate;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final RecyclerView rvProofread;

  @NonNull
  public final RecyclerView rvTranslate;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvProofread;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null; that check is what lets each field carry its NonNull marker.
   */
  private FragmentProStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvProofread, @NonNull CardView cvTranslate, @NonNull Guideline glEmpty,
      @NonNull ImageView ivEmpty, @NonNull ConstraintLayout layoutEmpty,
      @NonNull LinearLayout layoutProofread, @NonNull LinearLayout layoutTranslate,
      @NonNull TorberexProgress pbLoading, @NonNull RecyclerView rvProofread,
      @NonNull RecyclerView rvTranslate, @NonNull NestedScrollView scrollview,
      @NonNull TextView tvEmpty, @NonNull TextView tvProofread, @NonNull TextView tvTranslate,
      @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.cvProofread = cvProofread;
    this.cvTranslate = cvTranslate;
    this.glEmpty = glEmpty;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutProofread = layoutProofread;
    this.layoutTranslate = layoutTranslate;
    this.pbLoading = pbLoading;
    this.rvProofread = rvProofread;
    this.rvTranslate = rvTranslate;
    this.scrollview = scrollview;
    this.tvEmpty = tvEmpty;
    this.tvProofread = tvProofread;
    this.tvTranslate = tvTranslate;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_* attributes on the layout's root are not resolved against
    // any container, so a caller that adds the root elsewhere must supply layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true LayoutInflater
    // returns the parent instead of the layout's own root, and bind would then cast and search the
    // wrong view. The parent is still passed so the root's layout params are built for that
    // container.
    View root = inflater.inflate(R.layout.fragment_pro_statistics, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProStatisticsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the id that was just
    // searched for. Lookups run in field order, and the first absent view ends the search. For
    // example, if cv_proofread is found but cv_translate is not, control leaves the block with id
    // equal to R.id.cv_translate, and the later ids are never checked.
    missingId: {
      id = R.id.cv_proofread;
      // The search runs only under rootView, so a view with this id elsewhere in the window is not
      // picked up.
      CardView cvProofread = ViewBindings.findChildViewById(rootView, id);
      if (cvProofread == null) {
        break missingId;
      }

      id = R.id.cv_translate;
      CardView cvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (cvTranslate == null) {
        break missingId;
      }

      id = R.id.gl_empty;
      Guideline glEmpty = ViewBindings.findChildViewById(rootView, id);
      if (glEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_proofread;
      LinearLayout layoutProofread = ViewBindings.findChildViewById(rootView, id);
      if (layoutProofread == null) {
        break missingId;
      }

      id = R.id.layout_translate;
      LinearLayout layoutTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslate == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_proofread;
      RecyclerView rvProofread = ViewBindings.findChildViewById(rootView, id);
      if (rvProofread == null) {
        break missingId;
      }

      id = R.id.rv_translate;
      RecyclerView rvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (rvTranslate == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_proofread;
      TextView tvProofread = ViewBindings.findChildViewById(rootView, id);
      if (tvProofread == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // supplied root is not a ConstraintLayout.
      return new FragmentProStatisticsBinding((ConstraintLayout) rootView, cvProofread, cvTranslate,
          glEmpty, ivEmpty, layoutEmpty, layoutProofread, layoutTranslate, pbLoading, rvProofread,
          rvTranslate, scrollview, tvEmpty, tvProofread, tvTranslate, viewNetworkError);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the id's name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind is the last step of both inflate overloads, this exception also reaches their
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
