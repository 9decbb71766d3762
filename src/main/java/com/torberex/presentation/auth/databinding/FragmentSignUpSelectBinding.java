/*
 * Gives typed access to the sign-up selection screen: its TextViews, two separator includes, a
 * RecyclerView, a toolbar and a loading view. inflate creates the view tree and passes its root to
 * bind. bind finds each required view by id in declaration order and wraps both separators in
 * SeparatorBinding. It calls the private constructor only once all are found; any missing view
 * stops the search and throws a NullPointerException carrying that view's resource name.
 */
package com.torberex.presentation.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.auth.R;

public final class FragmentSignUpSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnAlreadySigned;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnSignUpEmail;

  /**
   * A nested binding from com.torberex.design.resource, built on the view found under
   * R.id.divider1 rather than stored as a raw View.
   */
  @NonNull
  public final SeparatorBinding divider1;

  /**
   * Bound separately from divider1: each separator gets its own SeparatorBinding instance even
   * though both use that one binding class.
   */
  @NonNull
  public final SeparatorBinding divider2;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final RecyclerView rvSns;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvHeader;

  private FragmentSignUpSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnAlreadySigned, @NonNull TextView btnLogin,
      @NonNull TextView btnSignUpEmail, @NonNull SeparatorBinding divider1,
      @NonNull SeparatorBinding divider2, @NonNull TorberexProgress pbLoading,
      @NonNull RecyclerView rvSns, @NonNull Toolbar toolbar, @NonNull TextView tvDescription,
      @NonNull TextView tvDivider, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnAlreadySigned = btnAlreadySigned;
    this.btnLogin = btnLogin;
    this.btnSignUpEmail = btnSignUpEmail;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.pbLoading = pbLoading;
    this.rvSns = rvSns;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvDivider = tvDivider;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root, not parent, is what bind receives; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_sign_up_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpSelectBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Lookup order decides what is reported: with several views absent, only the first in this
    // order is named. Example: if both rv_sns and toolbar are missing, id is R.id.rv_sns when the
    // break happens, and toolbar is never checked.
    missingId: {
      id = R.id.btn_already_signed;
      TextView btnAlreadySigned = ViewBindings.findChildViewById(rootView, id);
      if (btnAlreadySigned == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_sign_up_email;
      TextView btnSignUpEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpEmail == null) {
        break missingId;
      }

      id = R.id.divider1;
      // Fetched as a plain View because SeparatorBinding.bind works on the include's root. The
      // null check here reports divider1 itself if the include is absent.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      SeparatorBinding binding_divider1 = SeparatorBinding.bind(divider1);

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      // Same steps as divider1; this second bind call gives an independent binding over the other
      // include.
      SeparatorBinding binding_divider2 = SeparatorBinding.bind(divider2);

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_sns;
      RecyclerView rvSns = ViewBindings.findChildViewById(rootView, id);
      if (rvSns == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root. It runs only after every lookup has succeeded,
      // so a wrong root type shows up as a ClassCastException rather than a missing-view error.
      return new FragmentSignUpSelectBinding((CoordinatorLayout) rootView, btnAlreadySigned, btnLogin,
          btnSignUpEmail, binding_divider1, binding_divider2, pbLoading, rvSns, toolbar,
          tvDescription, tvDivider, tvHeader);
    }
    // Converts the failing int id into its resource name for a readable message. The id must exist
    // in rootView's resources, or getResourceName itself throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
