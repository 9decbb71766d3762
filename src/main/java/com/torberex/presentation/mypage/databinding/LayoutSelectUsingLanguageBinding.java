/*
 * Gives typed access to a language option layout holding an icon and a name label, whose root
 * itself acts as the container. inflate inflates that layout and calls bind, which looks up the
 * icon and the label by ID and builds the binding, or throws a NullPointerException naming the
 * first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.mypage.R;

public final class LayoutSelectUsingLanguageBinding implements ViewBinding {
  /**
   * Same instance as container, because bind passes the one root view for both constructor
   * arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final TextView tvLanguageName;

  private LayoutSelectUsingLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivLanguage,
      @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.container = container;
    this.ivLanguage = ivLanguage;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectUsingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectUsingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, which bind needs; the parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.layout_select_using_language, parent, false);
    if (attachToParent) {
      // A caller asking for attachment must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectUsingLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as the container.
      LinearLayout container = (LinearLayout) rootView;

      // Because the root cast above comes first, a root that is not a LinearLayout throws
      // ClassCastException before any missing-ID check runs.
      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new LayoutSelectUsingLanguageBinding((LinearLayout) rootView, container, ivLanguage,
          tvLanguageName);
    }
    // id holds the lookup that failed; for instance, a missing tv_language_name gives a message
    // ending in ":id/tv_language_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
