/*
 * Binds the holder_noti_crowd_using_language layout, a ConstraintLayout holding a checkbox and a
 * label, to typed fields. inflate creates the view tree and hands it to bind. bind resolves both
 * children by id and fails fast, naming the first id it could not find. The checkbox and text view
 * are then reached directly through the public fields.
 */
package com.torberex.presentation.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.setting.R;

public final class HolderNotiCrowdUsingLanguageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbUsingLanguage;

  @NonNull
  public final TextView tvLanguageName;

  private HolderNotiCrowdUsingLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbUsingLanguage, @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.cbUsingLanguage = cbUsingLanguage;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNotiCrowdUsingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNotiCrowdUsingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The view is added to parent by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_noti_crowd_using_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNotiCrowdUsingLanguageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_using_language;
      // The checkbox is looked up before the label. If both are missing, only the checkbox id
      // appears in the exception.
      CheckBox cbUsingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cbUsingLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new HolderNotiCrowdUsingLanguageBinding((ConstraintLayout) rootView, cbUsingLanguage,
          tvLanguageName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // unknown to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
