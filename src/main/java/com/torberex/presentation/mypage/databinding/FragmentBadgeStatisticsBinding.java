/*
 * Wraps the fragment_badge_statistics layout, giving typed access to its loading indicator, badge
 * list, scroll view, requirement row, arrow image and network error view. inflate builds the tree
 * and calls bind, which finds seven children by id in a fixed order. bind builds the binding only
 * if all seven are present; otherwise it throws with the name of the first absent id. getRoot
 * returns the top ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.mypage.R;

public final class FragmentBadgeStatisticsBinding implements ViewBinding {
  /**
   * The inflated top view; bind casts it to ConstraintLayout just before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBadgeRequirement;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final RecyclerView rvBadge;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Typed as ImageView: bind assigns the tv_arrow lookup to an ImageView variable, so a view of
   * another type under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView tvArrow;

  @NonNull
  public final TextView tvBadgeRequirement;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  /**
   * Private so that instances come only from bind, which passes a found view for every parameter.
   */
  private FragmentBadgeStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBadgeRequirement, @NonNull TorberexProgress pbLoading,
      @NonNull RecyclerView rvBadge, @NonNull NestedScrollView scrollview,
      @NonNull ImageView tvArrow, @NonNull TextView tvBadgeRequirement,
      @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.btnBadgeRequirement = btnBadgeRequirement;
    this.pbLoading = pbLoading;
    this.rvBadge = rvBadge;
    this.scrollview = scrollview;
    this.tvArrow = tvArrow;
    this.tvBadgeRequirement = tvBadgeRequirement;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no parent to derive its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params consistent with parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_badge_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgeStatisticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in this order, so if pb_loading and rv_badge are both missing, the message
      // names pb_loading only.
      id = R.id.btn_badge_requirement;
      // The lookup's result is cast to the variable's type, so a view of another class under this
      // id throws ClassCastException instead of breaking out.
      LinearLayout btnBadgeRequirement = ViewBindings.findChildViewById(rootView, id);
      if (btnBadgeRequirement == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_badge;
      RecyclerView rvBadge = ViewBindings.findChildViewById(rootView, id);
      if (rvBadge == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      ImageView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_badge_requirement;
      TextView tvBadgeRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeRequirement == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a root that is not a ConstraintLayout
      // fails only once every child has been found.
      return new FragmentBadgeStatisticsBinding((ConstraintLayout) rootView, btnBadgeRequirement,
          pbLoading, rvBadge, scrollview, tvArrow, tvBadgeRequirement, viewNetworkError);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into a name such as
    // package:id/rv_badge for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
