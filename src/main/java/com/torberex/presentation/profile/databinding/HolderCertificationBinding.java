/*
 * Binds the certification row layout, a LinearLayout holding three text views, to typed fields.
 * Callers use either inflate overload, and both end in bind. bind looks up each child by id and
 * either returns a complete binding or throws, so every field is non-null once an instance exists.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.profile.R;

public final class HolderCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, exposed for callers.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvIssuer;

  @NonNull
  public final TextView tvName;

  private HolderCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvGrade, @NonNull TextView tvIssuer,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.tvGrade = tvGrade;
    this.tvIssuer = tvIssuer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is added to the parent
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCertificationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    LinearLayout container = (LinearLayout) rootView;

    // Holds the id currently being looked up, so that after a break it names the first missing
    // view.
    int id;
    missingId: {
      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_issuer;
      TextView tvIssuer = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new HolderCertificationBinding((LinearLayout) rootView, container, tvGrade, tvIssuer,
          tvName);
    }
    // Turns the numeric id into its resource name, so a missing tv_issuer, for example, is
    // reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
