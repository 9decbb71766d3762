/*
 * Binds the user overview card by inflating R.layout.layout_user_overview or accepting a root that
 * is already inflated, then finds four required children by ID. Two of them are included layouts,
 * a separator and the user profile block, so bind hands each to its binding class and keeps the
 * nested binding. The other two are kept as views. A missing child stops binding with an exception
 * that names its ID.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.common.widget.LanguageTagLayout;
import com.torberex.presentation.profile.R;

public final class LayoutUserOverviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Nested binding imported from a separate design resource package rather than from this
   * package's layouts.
   */
  @NonNull
  public final SeparatorBinding layoutHeaderSeparator;

  @NonNull
  public final CardView layoutUserOverview;

  @NonNull
  public final LinearLayout layoutUserOverviewContent;

  /**
   * Nested binding whose own children are resolved by LayoutUserProfileBinding.bind when this card
   * is bound.
   */
  @NonNull
  public final LayoutUserProfileBinding layoutUserProfile;

  @NonNull
  public final LanguageTagLayout layoutUsingLanguage;

  private LayoutUserOverviewBinding(@NonNull CardView rootView,
      @NonNull SeparatorBinding layoutHeaderSeparator, @NonNull CardView layoutUserOverview,
      @NonNull LinearLayout layoutUserOverviewContent,
      @NonNull LayoutUserProfileBinding layoutUserProfile,
      @NonNull LanguageTagLayout layoutUsingLanguage) {
    this.rootView = rootView;
    this.layoutHeaderSeparator = layoutHeaderSeparator;
    this.layoutUserOverview = layoutUserOverview;
    this.layoutUserOverviewContent = layoutUserOverviewContent;
    this.layoutUserProfile = layoutUserProfile;
    this.layoutUsingLanguage = layoutUsingLanguage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so addView below is the only place the root joins the
    // parent. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.layout_header_separator;
      View layoutHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderSeparator == null) {
        break missingId;
      }
      // The included separator's children are checked by its own bind, which runs before the later
      // lookups here.
      SeparatorBinding binding_layoutHeaderSeparator = SeparatorBinding.bind(layoutHeaderSeparator);

      // The card is the root itself, so it is cast rather than searched for. A root that is not a
      // CardView throws ClassCastException.
      CardView layoutUserOverview = (CardView) rootView;

      id = R.id.layout_user_overview_content;
      LinearLayout layoutUserOverviewContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserOverviewContent == null) {
        break missingId;
      }

      id = R.id.layout_user_profile;
      View layoutUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserProfile == null) {
        break missingId;
      }
      // Profile views such as the name text and badge list are reached through this nested
      // binding, not directly on this class.
      LayoutUserProfileBinding binding_layoutUserProfile = LayoutUserProfileBinding.bind(layoutUserProfile);

      id = R.id.layout_using_language;
      LanguageTagLayout layoutUsingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsingLanguage == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed, so no field is null.
      return new LayoutUserOverviewBinding((CardView) rootView, binding_layoutHeaderSeparator,
          layoutUserOverview, layoutUserOverviewContent, binding_layoutUserProfile,
          layoutUsingLanguage);
    }
    // The message carries the package:type/entry name. For instance, a root without the language
    // tag view reports layout_using_language's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
