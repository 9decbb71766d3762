/*
 * Holds typed references to the views of the my-page screen layout, so callers can reach each
 * widget without looking it up by ID. Creation runs one way: either inflate overload turns
 * R.layout.fragment_my_page into a view tree and passes it to bind. Bind resolves thirty-six child
 * views by ID in a fixed order and hands them, with the root, to the private constructor. No
 * instance exists unless every lookup succeeded, so the public fields are never null; a missing
 * view instead ends bind with a NullPointerException naming the first absent ID.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.ColoredSwipeRefreshLayout;
import com.torberex.design.resource.TorberexProgress;
import com.torberex.design.resource.SettingsMenuLayout;
import com.torberex.presentation.common.widget.LanguageTagLayout;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.mypage.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * class. Every field is final and set once, so a binding keeps pointing at the same widgets;
 * inflating the layout again yields a new binding rather than updating this one.
 */
public final class FragmentMyPageBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the view it receives to that type; kept private
   * and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * [R.id.btn_switch_mode]
   * android:id="@+id/btn_switch_mode"
   */
  @NonNull
  public final TextView btnSwitchMode;

  /**
   * [R.id.group_guest_guide]
   * android:id="@+id/group_guest_guide"
   */
  @NonNull
  public final Group groupGuestGuide;

  /**
   * [R.id.group_guest_primary_text]
   * android:id="@+id/group_guest_primary_text"
   */
  @NonNull
  public final Group groupGuestPrimaryText;

  /**
   * [R.id.group_loading]
   * android:id="@+id/group_loading"
   */
  @NonNull
  public final Group groupLoading;

  /**
   * [R.id.group_user_primary_info]
   * android:id="@+id/group_user_primary_info"
   */
  @NonNull
  public final Group groupUserPrimaryInfo;

  /**
   * [R.id.iv_arrow]
   * android:id="@+id/iv_arrow"
   */
  @NonNull
  public final ImageView ivArrow;

  /**
   * [R.id.iv_empty]
   * android:id="@+id/iv_empty"
   */
  @NonNull
  public final ImageView ivEmpty;

  /**
   * [R.id.iv_profile]
   * android:id="@+id/iv_profile"
   */
  @NonNull
  public final ShapeableImageView ivProfile;

  /**
   * [R.id.iv_quote]
   * android:id="@+id/iv_quote"
   */
  @NonNull
  public final ImageView ivQuote;

  /**
   * [R.id.layout_badges]
   * android:id="@+id/layout_badges"
   */
  @NonNull
  public final LinearLayout layoutBadges;

  /**
   * [R.id.layout_content]
   * android:id="@+id/layout_content"
   */
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * [R.id.layout_language]
   * android:id="@+id/layout_language"
   */
  @NonNull
  public final LinearLayout layoutLanguage;

  /**
   * [R.id.layout_menus]
   * android:id="@+id/layout_menus"
   */
  @NonNull
  public final LinearLayout layoutMenus;

  /**
   * [R.id.layout_profile]
   * android:id="@+id/layout_profile"
   */
  @NonNull
  public final ConstraintLayout layoutProfile;

  /**
   * [R.id.layout_self_introduction]
   * android:id="@+id/layout_self_introduction"
   */
  @NonNull
  public final LinearLayout layoutSelfIntroduction;

  /**
   * [R.id.layout_user_overview]
   * android:id="@+id/layout_user_overview"
   */
  @NonNull
  public final CardView layoutUserOverview;

  /**
   * [R.id.layout_user_overview_content]
   * android:id="@+id/layout_user_overview_content"
   */
  @NonNull
  public final LinearLayout layoutUserOverviewContent;

  /**
   * [R.id.layout_using_language]
   * android:id="@+id/layout_using_language"
   */
  @NonNull
  public final LanguageTagLayout layoutUsingLanguage;

  /**
   * [R.id.menu_event]
   * android:id="@+id/menu_event"
   */
  @NonNull
  public final SettingsMenuLayout menuEvent;

  /**
   * [R.id.menu_my_activity]
   * android:id="@+id/menu_my_activity"
   */
  @NonNull
  public final SettingsMenuLayout menuMyActivity;

  /**
   * [R.id.menu_point]
   * android:id="@+id/menu_point"
   */
  @NonNull
  public final SettingsMenuLayout menuPoint;

  /**
   * [R.id.menu_select_language]
   * android:id="@+id/menu_select_language"
   */
  @NonNull
  public final SettingsMenuLayout menuSelectLanguage;

  /**
   * [R.id.menu_store]
   * android:id="@+id/menu_store"
   */
  @NonNull
  public final SettingsMenuLayout menuStore;

  /**
   * [R.id.pb_loading]
   * android:id="@+id/pb_loading"
   */
  @NonNull
  public final TorberexProgress pbLoading;

  /**
   * [R.id.scrollView]
   * android:id="@+id/scrollView"
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * [R.id.srl_my_page]
   * android:id="@+id/srl_my_page"
   */
  @NonNull
  public final ColoredSwipeRefreshLayout srlMyPage;

  /**
   * [R.id.toolbar]
   * android:id="@+id/toolbar"
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * [R.id.tv_country]
   * android:id="@+id/tv_country"
   */
  @NonNull
  public final TextView tvCountry;

  /**
   * [R.id.tv_empty_desc]
   * android:id="@+id/tv_empty_desc"
   */
  @NonNull
  public final TextView tvEmptyDesc;

  /**
   * [R.id.tv_empty_title]
   * android:id="@+id/tv_empty_title"
   */
  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * [R.id.tv_login]
   * android:id="@+id/tv_login"
   */
  @NonNull
  public final TextView tvLogin;

  /**
   * [R.id.tv_native_language]
   * android:id="@+id/tv_native_language"
   */
  @NonNull
  public final TextView tvNativeLanguage;

  /**
   * [R.id.tv_plz_sign_in]
   * android:id="@+id/tv_plz_sign_in"
   */
  @NonNull
  public final TextView tvPlzSignIn;

  /**
   * [R.id.tv_self_introduction]
   * android:id="@+id/tv_self_introduction"
   */
  @NonNull
  public final TextView tvSelfIntroduction;

  /**
   * [R.id.tv_username]
   * android:id="@+id/tv_username"
   */
  @NonNull
  public final TextView tvUsername;

  /**
   * [R.id.view_network_error]
   * android:id="@+id/view_network_error"
   */
  @NonNull
  public final NetworkErrorView viewNetworkError;

  /**
   * Private so that instances come only from bind, which has null-checked every argument before
   * the call. The parameter order follows the lookup order in bind, so adding a view means
   * changing the field, this signature and the constructor call in bind together.
   */
  private FragmentMyPageBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btnSwitchMode,
      @NonNull Group groupGuestGuide, @NonNull Group groupGuestPrimaryText, @NonNull Group groupLoading,
      @NonNull Group groupUserPrimaryInfo, @NonNull ImageView ivArrow, @NonNull ImageView ivEmpty,
      @NonNull ShapeableImageView ivProfile, @NonNull ImageView ivQuote,
      @NonNull LinearLayout layoutBadges, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutLanguage, @NonNull LinearLayout layoutMenus,
      @NonNull ConstraintLayout layoutProfile, @NonNull LinearLayout layoutSelfIntroduction,
      @NonNull CardView layoutUserOverview, @NonNull LinearLayout layoutUserOverviewContent,
      @NonNull LanguageTagLayout layoutUsingLanguage, @NonNull SettingsMenuLayout menuEvent,
      @NonNull SettingsMenuLayout menuMyActivity, @NonNull SettingsMenuLayout menuPoint,
      @NonNull SettingsMenuLayout menuSelectLanguage, @NonNull SettingsMenuLayout menuStore,
      @NonNull TorberexProgress pbLoading, @NonNull NestedScrollView scrollView,
      @NonNull ColoredSwipeRefreshLayout srlMyPage, @NonNull Toolbar toolbar,
      @NonNull TextView tvCountry, @NonNull TextView tvEmptyDesc, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvLogin, @NonNull TextView tvNativeLanguage, @NonNull TextView tvPlzSignIn,
      @NonNull TextView tvSelfIntroduction, @NonNull TextView tvUsername,
      @NonNull NetworkErrorView viewNetworkError) {
    // Plain one-to-one copies with no checks of their own; the non-null guarantee rests on bind.
    this.rootView = rootView;
    this.btnSwitchMode = btnSwitchMode;
    this.groupGuestGuide = groupGuestGuide;
    this.groupGuestPrimaryText = groupGuestPrimaryText;
    this.groupLoading = groupLoading;
    this.groupUserPrimaryInfo = groupUserPrimaryInfo;
    this.ivArrow = ivArrow;
    this.ivEmpty = ivEmpty;
    this.ivProfile = ivProfile;
    this.ivQuote = ivQuote;
    this.layoutBadges = layoutBadges;
    this.layoutContent = layoutContent;
    this.layoutLanguage = layoutLanguage;
    this.layoutMenus = layoutMenus;
    this.layoutProfile = layoutProfile;
    this.layoutSelfIntroduction = layoutSelfIntroduction;
    this.layoutUserOverview = layoutUserOverview;
    this.layoutUserOverviewContent = layoutUserOverviewContent;
    this.layoutUsingLanguage = layoutUsingLanguage;
    this.menuEvent = menuEvent;
    this.menuMyActivity = menuMyActivity;
    this.menuPoint = menuPoint;
    this.menuSelectLanguage = menuSelectLanguage;
    this.menuStore = menuStore;
    this.pbLoading = pbLoading;
    this.scrollView = scrollView;
    this.srlMyPage = srlMyPage;
    this.toolbar = toolbar;
    this.tvCountry = tvCountry;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvLogin = tvLogin;
    this.tvNativeLanguage = tvNativeLanguage;
    this.tvPlzSignIn = tvPlzSignIn;
    this.tvSelfIntroduction = tvSelfIntroduction;
    this.tvUsername = tvUsername;
    this.viewNetworkError = viewNetworkError;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, not a new view, so it is the view to
   * place in the screen's hierarchy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout parameters from, so the root's
   * layout_ attributes from the XML are dropped and the caller must place getRoot() in a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and attachment are separate steps. When attachToParent is true the parent must be
   * non-null, or addView below throws a NullPointerException.
   */
  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given. The parent is still used to build the root's
    // layout parameters, but LayoutInflater would return the parent instead of the layout root if
    // it attached the view itself; attaching by hand keeps bind working on the layout root.
    View view = inflater.inflate(R.layout.fragment_my_page, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind throws, the inflated view has already been
      // added to the parent.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Also works on a view inflated elsewhere, provided it is a CoordinatorLayout holding all
   * thirty-six IDs. Each lookup result is assigned to a typed local, so a view with the right ID
   * but an incompatible class throws ClassCastException at that assignment instead of breaking
   * out.
   */
  @NonNull
  public static FragmentMyPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // The labeled block has one normal exit, the return at its end; every failed check leaves
    // through break, skips that return and lands at the resource-name lookup with id still holding
    // the ID that failed. The label can share its name with the String declared after the block
    // because labels and variables live in separate namespaces.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the view just
      // searched for. Lookups run in alphabetical order of field name: if both iv_arrow and
      // tv_login were absent, iv_arrow is checked first and is the one reported.
      id = R.id.btn_switch_mode;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and returns null when rootView is not a ViewGroup; that case fails at this first
      // check and reports btn_switch_mode.
      TextView btnSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchMode == null) {
        break missingId;
      }

      id = R.id.group_guest_guide;
      // Group is a ConstraintLayout helper that controls the visibility of the views it
      // references, but it is itself a view and must exist under this ID for binding to succeed.
      Group groupGuestGuide = ViewBindings.findChildViewById(rootView, id);
      if (groupGuestGuide == null) {
        break missingId;
      }

      id = R.id.group_guest_primary_text;
      Group groupGuestPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (groupGuestPrimaryText == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.group_user_primary_info;
      Group groupUserPrimaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupUserPrimaryInfo == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      // Typed as ShapeableImageView rather than ImageView, so callers can use its shape APIs
      // without a cast; a plain ImageView under this ID fails here with ClassCastException.
      ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_quote;
      ImageView ivQuote = ViewBindings.findChildViewById(rootView, id);
      if (ivQuote == null) {
        break missingId;
      }

      id = R.id.layout_badges;
      LinearLayout layoutBadges = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadges == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layout_menus;
      LinearLayout layoutMenus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenus == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      ConstraintLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layout_self_introduction;
      LinearLayout layoutSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfIntroduction == null) {
        break missingId;
      }

      id = R.id.layout_user_overview;
      CardView layoutUserOverview = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserOverview == null) {
        break missingId;
      }

      id = R.id.layout_user_overview_content;
      LinearLayout layoutUserOverviewContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserOverviewContent == null) {
        break missingId;
      }

      id = R.id.layout_using_language;
      // Project widget types such as LanguageTagLayout and SettingsMenuLayout are checked the same
      // way; the XML must declare these classes or subclasses of them.
      LanguageTagLayout layoutUsingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsingLanguage == null) {
        break missingId;
      }

      id = R.id.menu_event;
      SettingsMenuLayout menuEvent = ViewBindings.findChildViewById(rootView, id);
      if (menuEvent == null) {
        break missingId;
      }

      id = R.id.menu_my_activity;
      SettingsMenuLayout menuMyActivity = ViewBindings.findChildViewById(rootView, id);
      if (menuMyActivity == null) {
        break missingId;
      }

      id = R.id.menu_point;
      SettingsMenuLayout menuPoint = ViewBindings.findChildViewById(rootView, id);
      if (menuPoint == null) {
        break missingId;
      }

      id = R.id.menu_select_language;
      SettingsMenuLayout menuSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (menuSelectLanguage == null) {
        break missingId;
      }

      id = R.id.menu_store;
      SettingsMenuLayout menuStore = ViewBindings.findChildViewById(rootView, id);
      if (menuStore == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // This ID is camelCase, unlike the others, so both the R constant and the name in an error
      // message read scrollView.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.srl_my_page;
      ColoredSwipeRefreshLayout srlMyPage = ViewBindings.findChildViewById(rootView, id);
      if (srlMyPage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_native_language;
      TextView tvNativeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_plz_sign_in;
      TextView tvPlzSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlzSignIn == null) {
        break missingId;
      }

      id = R.id.tv_self_introduction;
      TextView tvSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      // Last lookup; passing it means all thirty-six views were found.
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // The lookups above never check the root's own type; a root that is not a CoordinatorLayout
      // throws ClassCastException here, after every child was found.
      return new FragmentMyPageBinding((CoordinatorLayout) rootView, btnSwitchMode, groupGuestGuide,
          groupGuestPrimaryText, groupLoading, groupUserPrimaryInfo, ivArrow, ivEmpty, ivProfile,
          ivQuote, layoutBadges, layoutContent, layoutLanguage, layoutMenus, layoutProfile,
          layoutSelfIntroduction, layoutUserOverview, layoutUserOverviewContent,
          layoutUsingLanguage, menuEvent, menuMyActivity, menuPoint, menuSelectLanguage, menuStore,
          pbLoading, scrollView, srlMyPage, toolbar, tvCountry, tvEmptyDesc, tvEmptyTitle, tvLogin,
          tvNativeLanguage, tvPlzSignIn, tvSelfIntroduction, tvUsername, viewNetworkError);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/name form, so a missing toolbar yields a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID appears in the message; other absent views surface one at a time,
    // on later runs of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
