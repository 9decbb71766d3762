/*
 * Holds typed references to the fragment_setting_version_check layout: an update button, a toolbar
 * and two text views for the current version and a status, under a ConstraintLayout root. Both
 * inflate overloads lead to bind, which requires all four children and otherwise throws a
 * NullPointerException with the resource name of the first one it could not find.
 */
package com.torberex.presentation.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.setting.R;

public final class FragmentSettingVersionCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvStatus;

  private FragmentSettingVersionCheckBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpdate, @NonNull Toolbar toolbar, @NonNull TextView tvCurrentVersion, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.toolbar = toolbar;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingVersionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters the root declares for a parent are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingVersionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachToParent only decides whether addView runs, and with true it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_version_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingVersionCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and the first null breaks out of this block, so id names the
    // earliest missing view.
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new FragmentSettingVersionCheckBinding((ConstraintLayout) rootView, btnUpdate, toolbar, tvCurrentVersion, tvStatus);
    }
    // Reached only when a lookup failed; the ID becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
