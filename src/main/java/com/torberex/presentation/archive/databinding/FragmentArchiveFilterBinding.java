/*
 * Holds direct references to every view in the archive filter layout, so callers can reach its
 * apply button, cards, radio buttons, radio groups, scroll view, toolbar and titles without
 * looking each one up by id. Both inflate overloads end in bind, and callers may also pass an
 * already inflated root straight to bind. bind resolves each view in a fixed order and throws at
 * the first one it cannot find. An instance therefore only exists once every view has been found
 * and the root has been cast to CoordinatorLayout.
 */
package com.torberex.presentation.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.archive.R;

public final class FragmentArchiveFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is a view found under the root by its matching id. None can be null
   * once a binding exists, because bind throws instead of passing a null.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final CardView cvRequest;

  @NonNull
  public final CardView cvService;

  @NonNull
  public final CardView cvStatus;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutRequest;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final RadioButton rbRequestAll;

  @NonNull
  public final RadioButton rbRequestProofread;

  @NonNull
  public final RadioButton rbRequestTranslation;

  @NonNull
  public final RadioButton rbServiceAll;

  @NonNull
  public final RadioButton rbServiceCrowdRequest;

  @NonNull
  public final RadioButton rbServiceProTranslation;

  @NonNull
  public final RadioButton rbStatusAll;

  @NonNull
  public final RadioButton rbStatusCancel;

  @NonNull
  public final RadioButton rbStatusComplete;

  @NonNull
  public final RadioButton rbStatusSelected;

  @NonNull
  public final RadioButton rbStatusWaiting;

  @NonNull
  public final RadioGroup rgRequestGroup;

  @NonNull
  public final RadioGroup rgServiceGroup;

  @NonNull
  public final RadioGroup rgStatusGroup;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRequestTypeTitle;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvStatusTitle;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind passes only
   * resolved, non-null views. The parameter order must match the argument order in bind's final
   * constructor call.
   */
  private FragmentArchiveFilterBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btnApply,
      @NonNull CardView cvRequest, @NonNull CardView cvService, @NonNull CardView cvStatus,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutRequest,
      @NonNull LinearLayout layoutService, @NonNull LinearLayout layoutStatus,
      @NonNull RadioButton rbRequestAll, @NonNull RadioButton rbRequestProofread,
      @NonNull RadioButton rbRequestTranslation, @NonNull RadioButton rbServiceAll,
      @NonNull RadioButton rbServiceCrowdRequest, @NonNull RadioButton rbServiceProTranslation,
      @NonNull RadioButton rbStatusAll, @NonNull RadioButton rbStatusCancel,
      @NonNull RadioButton rbStatusComplete, @NonNull RadioButton rbStatusSelected,
      @NonNull RadioButton rbStatusWaiting, @NonNull RadioGroup rgRequestGroup,
      @NonNull RadioGroup rgServiceGroup, @NonNull RadioGroup rgStatusGroup,
      @NonNull NestedScrollView scrollview, @NonNull Toolbar toolbar,
      @NonNull TextView tvRequestTypeTitle, @NonNull TextView tvServiceTitle,
      @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cvRequest = cvRequest;
    this.cvService = cvService;
    this.cvStatus = cvStatus;
    this.layoutContent = layoutContent;
    this.layoutRequest = layoutRequest;
    this.layoutService = layoutService;
    this.layoutStatus = layoutStatus;
    this.rbRequestAll = rbRequestAll;
    this.rbRequestProofread = rbRequestProofread;
    this.rbRequestTranslation = rbRequestTranslation;
    this.rbServiceAll = rbServiceAll;
    this.rbServiceCrowdRequest = rbServiceCrowdRequest;
    this.rbServiceProTranslation = rbServiceProTranslation;
    this.rbStatusAll = rbStatusAll;
    this.rbStatusCancel = rbStatusCancel;
    this.rbStatusComplete = rbStatusComplete;
    this.rbStatusSelected = rbStatusSelected;
    this.rbStatusWaiting = rbStatusWaiting;
    this.rgRequestGroup = rgRequestGroup;
    this.rgServiceGroup = rgServiceGroup;
    this.rgStatusGroup = rgStatusGroup;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvRequestTypeTitle = tvRequestTypeTitle;
    this.tvServiceTitle = tvServiceTitle;
    this.tvStatusTitle = tvStatusTitle;
  }

  /**
   * Returns the root stored by the constructor, which is the same object that was passed to bind,
   * typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and stays detached;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentArchiveFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view. When parent is given but attachToParent is false, parent only supplies layout params and
   * the view stays detached.
   */
  @NonNull
  public static FragmentArchiveFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the inflater returns the layout's own root rather
    // than parent. Attaching is done by hand below, which keeps bind receiving the right view.
    View root = inflater.inflate(R.layout.fragment_archive_filter, parent, false);
    // The view is added before bind runs, so if bind throws, the view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and stops at the first one that is absent. A root that is not a
   * CoordinatorLayout fails with ClassCastException, but only at the final step, after every
   * lookup has succeeded.
   */
  @NonNull
  public static FragmentArchiveFilterBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the view that was not found.
    int id;
    // A labelled block used as an early exit: any break skips the constructor and falls to the
    // error path after the block, while success leaves through the return inside it.
    missingId: {
      id = R.id.btn_apply;
      // findChildViewById is generic, and its result is cast to the field's type on assignment. A
      // view with this id but a different class therefore fails with ClassCastException instead of
      // returning null.
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cv_request;
      CardView cvRequest = ViewBindings.findChildViewById(rootView, id);
      if (cvRequest == null) {
        break missingId;
      }

      id = R.id.cv_service;
      CardView cvService = ViewBindings.findChildViewById(rootView, id);
      if (cvService == null) {
        break missingId;
      }

      id = R.id.cv_status;
      CardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_request;
      LinearLayout layoutRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequest == null) {
        break missingId;
      }

      id = R.id.layout_service;
      LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      // When several ids are absent, only the first in this order is reported. For example, if
      // both rb_request_all and rb_status_cancel are missing, the break happens here and the later
      // lookups never run.
      id = R.id.rb_request_all;
      RadioButton rbRequestAll = ViewBindings.findChildViewById(rootView, id);
      if (rbRequestAll == null) {
        break missingId;
      }

      id = R.id.rb_request_proofread;
      RadioButton rbRequestProofread = ViewBindings.findChildViewById(rootView, id);
      if (rbRequestProofread == null) {
        break missingId;
      }

      id = R.id.rb_request_translation;
      RadioButton rbRequestTranslation = ViewBindings.findChildViewById(rootView, id);
      if (rbRequestTranslation == null) {
        break missingId;
      }

      id = R.id.rb_service_all;
      RadioButton rbServiceAll = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceAll == null) {
        break missingId;
      }

      id = R.id.rb_service_crowd_request;
      RadioButton rbServiceCrowdRequest = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceCrowdRequest == null) {
        break missingId;
      }

      id = R.id.rb_service_pro_translation;
      RadioButton rbServiceProTranslation = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceProTranslation == null) {
        break missingId;
      }

      id = R.id.rb_status_all;
      RadioButton rbStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (rbStatusAll == null) {
        break missingId;
      }

      id = R.id.rb_status_cancel;
      RadioButton rbStatusCancel = ViewBindings.findChildViewById(rootView, id);
      if (rbStatusCancel == null) {
        break missingId;
      }

      id = R.id.rb_status_complete;
      RadioButton rbStatusComplete = ViewBindings.findChildViewById(rootView, id);
      if (rbStatusComplete == null) {
        break missingId;
      }

      id = R.id.rb_status_selected;
      RadioButton rbStatusSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbStatusSelected == null) {
        break missingId;
      }

      id = R.id.rb_status_waiting;
      RadioButton rbStatusWaiting = ViewBindings.findChildViewById(rootView, id);
      if (rbStatusWaiting == null) {
        break missingId;
      }

      id = R.id.rg_request_group;
      RadioGroup rgRequestGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgRequestGroup == null) {
        break missingId;
      }

      id = R.id.rg_service_group;
      RadioGroup rgServiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgServiceGroup == null) {
        break missingId;
      }

      id = R.id.rg_status_group;
      RadioGroup rgStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgStatusGroup == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_request_type_title;
      TextView tvRequestTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // This is reached only when every lookup above returned non-null. The cast here is what
      // enforces the CoordinatorLayout type that getRoot reports.
      return new FragmentArchiveFilterBinding((CoordinatorLayout) rootView, btnApply, cvRequest,
          cvService, cvStatus, layoutContent, layoutRequest, layoutService, layoutStatus,
          rbRequestAll, rbRequestProofread, rbRequestTranslation, rbServiceAll, rbServiceCrowdRequest,
          rbServiceProTranslation, rbStatusAll, rbStatusCancel, rbStatusComplete, rbStatusSelected,
          rbStatusWaiting, rgRequestGroup, rgServiceGroup, rgStatusGroup, scrollview, toolbar,
          tvRequestTypeTitle, tvServiceTitle, tvStatusTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name. For example, a
    // missing rb_status_cancel produces a message ending in id/rb_status_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException that names its id, so the failure points
    // at the layout rather than surfacing later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
