/*
 * Binds the edit-experience fragment layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind, which looks up four required children by ID and
 * keeps them in an immutable holder with the root. The root must be a CoordinatorLayout and is
 * exposed both by getRoot and as container. If a required child is absent, bind stops at the first
 * missing one in its fixed lookup order and throws a NullPointerException that names its ID.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.profile.R;

public final class FragmentEditExperienceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills both from one cast of the root view.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final RecyclerView rvWorkExperience;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  private FragmentEditExperienceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull TorberexProgress pbLoading,
      @NonNull RecyclerView rvWorkExperience, @NonNull Toolbar toolbar,
      @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.container = container;
    this.pbLoading = pbLoading;
    this.rvWorkExperience = rvWorkExperience;
    this.toolbar = toolbar;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater only uses it to build
    // matching layout params, and attaching is done by hand below. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditExperienceBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a CoordinatorLayout fails with
    // ClassCastException before a missing child can be reported.
    CoordinatorLayout container = (CoordinatorLayout) rootView;
    int id;
    // Each break leaves the block with id still set to the lookup that failed. For example, with
    // both the toolbar and the error view absent, the toolbar ID is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_work_experience;
      RecyclerView rvWorkExperience = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkExperience == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      return new FragmentEditExperienceBinding((CoordinatorLayout) rootView, container, pbLoading,
          rvWorkExperience, toolbar, viewNetworkError);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, which
    // is easier to read than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
