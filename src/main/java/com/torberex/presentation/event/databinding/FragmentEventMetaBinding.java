/*
 * Binds a CoordinatorLayout root that holds a toolbar, a scroll view, several cards with text, an
 * image and a checkbox, a completion button, a loading indicator, a network error view and three
 * included sub-layouts. bind resolves every child by ID in a fixed order. The included children
 * are found as plain views and then wrapped by their own binding classes, so this binding exposes
 * nested bindings rather than raw views for them. A missing child stops the process and throws
 * with its ID; otherwise one binding with all twenty-one public references is returned.
 */
package com.torberex.presentation.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.event.R;

public final class FragmentEventMetaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final CheckBox cbTerms;

  /**
   * Not a looked-up child: bind passes the root in both the root slot and this one, so container
   * and getRoot() are the same view.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final CardView cvGenderAge;

  @NonNull
  public final CardView cvNotice;

  @NonNull
  public final CardView cvTerms;

  /**
   * Holds a nested binding over the included separator layout, built from the view found under
   * R.id.divider; its own fields come from that sub-tree.
   */
  @NonNull
  public final SeparatorBinding divider;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final LinearLayout layoutBtnComplete;

  /**
   * Both selector fields share one binding class, so each wraps a different included view of the
   * same layout, and they must be told apart by field, not by type.
   */
  @NonNull
  public final HolderInfoSelectorBinding layoutCountryRegion;

  @NonNull
  public final HolderInfoSelectorBinding layoutGenderAge;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final LinearLayout layoutTerms;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final NestedScrollView nsvEventMeta;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  private FragmentEventMetaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnComplete, @NonNull CheckBox cbTerms,
      @NonNull CoordinatorLayout container, @NonNull CardView cvGenderAge,
      @NonNull CardView cvNotice, @NonNull CardView cvTerms, @NonNull SeparatorBinding divider,
      @NonNull ImageView ivNotice, @NonNull LinearLayout layoutBtnComplete,
      @NonNull HolderInfoSelectorBinding layoutCountryRegion,
      @NonNull HolderInfoSelectorBinding layoutGenderAge, @NonNull LinearLayout layoutNotice,
      @NonNull LinearLayout layoutTerms, @NonNull ConstraintLayout layoutUserInfo,
      @NonNull NestedScrollView nsvEventMeta, @NonNull TorberexProgress pbLoading,
      @NonNull Toolbar toolbar, @NonNull TextView tvNotice, @NonNull TextView tvTerms,
      @NonNull TextView tvUserInfo, @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.cbTerms = cbTerms;
    this.container = container;
    this.cvGenderAge = cvGenderAge;
    this.cvNotice = cvNotice;
    this.cvTerms = cvTerms;
    this.divider = divider;
    this.ivNotice = ivNotice;
    this.layoutBtnComplete = layoutBtnComplete;
    this.layoutCountryRegion = layoutCountryRegion;
    this.layoutGenderAge = layoutGenderAge;
    this.layoutNotice = layoutNotice;
    this.layoutTerms = layoutTerms;
    this.layoutUserInfo = layoutUserInfo;
    this.nsvEventMeta = nsvEventMeta;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvNotice = tvNotice;
    this.tvTerms = tvTerms;
    this.tvUserInfo = tvUserInfo;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventMetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_event_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventMetaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.cb_terms;
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      // The cast sits after the first two lookups, so a root of another type fails with
      // ClassCastException only when btn_complete and cb_terms were both found. Before that point,
      // the missing-ID error wins.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.cv_gender_age;
      CardView cvGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (cvGenderAge == null) {
        break missingId;
      }

      id = R.id.cv_notice;
      CardView cvNotice = ViewBindings.findChildViewById(rootView, id);
      if (cvNotice == null) {
        break missingId;
      }

      id = R.id.cv_terms;
      CardView cvTerms = ViewBindings.findChildViewById(rootView, id);
      if (cvTerms == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View because it is the root of an included layout; the null check
      // here covers only that root.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Any exception from SeparatorBinding.bind propagates from here, ahead of the checks for the
      // remaining IDs of this layout.
      SeparatorBinding binding_divider = SeparatorBinding.bind(divider);

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.layout_btn_complete;
      LinearLayout layoutBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnComplete == null) {
        break missingId;
      }

      id = R.id.layout_country_region;
      View layoutCountryRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryRegion == null) {
        break missingId;
      }
      // Same wrapping as the divider. layout_country_region and layout_gender_age are each bound
      // from their own found view, in this order.
      HolderInfoSelectorBinding binding_layoutCountryRegion = HolderInfoSelectorBinding.bind(layoutCountryRegion);

      id = R.id.layout_gender_age;
      View layoutGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenderAge == null) {
        break missingId;
      }
      HolderInfoSelectorBinding binding_layoutGenderAge = HolderInfoSelectorBinding.bind(layoutGenderAge);

      id = R.id.layout_notice;
      LinearLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layout_terms;
      LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      ConstraintLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.nsv_event_meta;
      NestedScrollView nsvEventMeta = ViewBindings.findChildViewById(rootView, id);
      if (nsvEventMeta == null) {
        break missingId;
      }

      // The lookup is scoped to this rootView's descendants, so a view with the same ID in another
      // tree is never matched.
      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // root is passed twice, first as the binding root and again as container. The three included
      // entries go in as their wrapping bindings, not as the raw views.
      return new FragmentEventMetaBinding(root, btnComplete, cbTerms, root, cvGenderAge, cvNotice,
          cvTerms, binding_divider, ivNotice, layoutBtnComplete, binding_layoutCountryRegion,
          binding_layoutGenderAge, layoutNotice, layoutTerms, layoutUserInfo, nsvEventMeta,
          pbLoading, toolbar, tvNotice, tvTerms, tvUserInfo, viewNetworkError);
    }
    // getResourceName returns the package:type/entry form, so the message reads, for example,
    // "Missing required view with ID: <package>:id/tv_terms".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
