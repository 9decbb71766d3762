/*
 * Holds typed references to the views of the fragment_faq_list layout, whose root must be a
 * ConstraintLayout containing a progress view, a RecyclerView, a toolbar and a network error view.
 * Both inflate overloads end in bind, which looks each child up by ID and builds the binding only
 * when every one is found; the first ID that is not found stops the lookups and is reported by its
 * resource name in a NullPointerException.
 */
package com.torberex.presentation.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.setting.R;

public final class FragmentFaqListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  private FragmentFaqListBinding(@NonNull ConstraintLayout rootView, @NonNull TorberexProgress pbLoading, @NonNull RecyclerView rvFaq, @NonNull Toolbar toolbar, @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvFaq = rvFaq;
    this.toolbar = toolbar;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so parent only supplies layout parameters; attaching
    // is done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, and id still holds
    // the ID that failed.
    missingId: {
      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_faq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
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

      // Casting fails with a ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFaqListBinding((ConstraintLayout) rootView, pbLoading, rvFaq, toolbar, viewNetworkError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
