/*
 * Inflates the arcade dashboard layout and keeps typed references to its root CoordinatorLayout
 * and to each child view it names. Callers usually go through inflate. inflate inflates the layout
 * without attaching it, adds the root to a parent only when asked, and then hands the root to
 * bind. bind can also be called directly on a view that is already inflated. It looks up each
 * child by resource id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. As a result, a constructed binding never holds a null
 * view, and all its fields are final and set once.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.ArcProgressView;
import com.torberex.design.resource.ColoredSwipeRefreshLayout;
import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.arcade.R;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, because the constructor is private. A binding that exists has
 * therefore passed every lookup, and callers can read any public field without a null check.
 */
public final class FragmentArcadeDashboardBinding implements ViewBinding {
  /**
   * The layout's root, held privately and exposed through getRoot. bind casts the view it receives
   * to CoordinatorLayout, so the layout's root element must be that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from R.id.cv_arcade_accuracy. Like every public view field here, it is final and refers
   * to the view found under the given root at bind time.
   */
  @NonNull
  public final MaterialCardView cvArcadeAccuracy;

  @NonNull
  public final MaterialCardView cvArcadeChartLanguage;

  @NonNull
  public final MaterialCardView cvArcadeChartProfile;

  @NonNull
  public final MaterialCardView cvArcadeObtainedPoint;

  @NonNull
  public final MaterialCardView cvArcadeParticipation;

  @NonNull
  public final MaterialCardView cvParticipationLanguage;

  /**
   * Filled from R.id.iv_arcade. The AppCompatImageView type must match the layout element, since
   * findChildViewById returns it through an unchecked generic cast.
   */
  @NonNull
  public final AppCompatImageView ivArcade;

  @NonNull
  public final AppCompatImageView ivArcadeChart;

  @NonNull
  public final AppCompatImageView ivArcadeChartLanguage;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivParticipationLanguageDropdown;

  @NonNull
  public final AppCompatImageView ivQcWait;

  @NonNull
  public final AppCompatImageView ivTodayScore;

  /**
   * Filled from R.id.iv_today_score_new_bg as a ShapeableImageView, unlike the AppCompatImageView
   * fields above it.
   */
  @NonNull
  public final ShapeableImageView ivTodayScoreNewBg;

  @NonNull
  public final ShapeableImageView ivUserImg;

  /**
   * Filled from R.id.lay_accuracy_info, a ConstraintLayout found among the root's descendants.
   */
  @NonNull
  public final ConstraintLayout layAccuracyInfo;

  /**
   * Filled from R.id.nsv_dashboard. It is a NestedScrollView that sits below the CoordinatorLayout
   * root in the view tree.
   */
  @NonNull
  public final NestedScrollView nsvDashboard;

  /**
   * Filled from R.id.pb_accuracy_progress using the design module's ArcProgressView type.
   */
  @NonNull
  public final ArcProgressView pbAccuracyProgress;

  /**
   * Filled from R.id.pb_loading using the design module's TorberexProgress type.
   */
  @NonNull
  public final TorberexProgress pbLoading;

  /**
   * Filled from R.id.rv_banner. The binding only holds the RecyclerView and sets nothing on it.
   */
  @NonNull
  public final RecyclerView rvBanner;

  /**
   * Filled from R.id.srl_dashboard using the design module's ColoredSwipeRefreshLayout type.
   */
  @NonNull
  public final ColoredSwipeRefreshLayout srlDashboard;

  /**
   * Filled from R.id.toolbar, the androidx.appcompat Toolbar rather than the platform
   * android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * This field and the TextView fields after it, through tvUserName, are each filled from the id
   * formed by writing the field name in lower snake case, for example tv_accuracy_description.
   */
  @NonNull
  public final TextView tvAccuracyDescription;

  @NonNull
  public final TextView tvAccuracyMissCount;

  @NonNull
  public final TextView tvAccuracyPassCount;

  @NonNull
  public final TextView tvAccuracyPercent;

  @NonNull
  public final TextView tvArcadeChart;

  @NonNull
  public final TextView tvArcadeChartLanguage;

  @NonNull
  public final TextView tvArcadeParticipation;

  @NonNull
  public final TextView tvGenderAndAge;

  @NonNull
  public final TextView tvLabelAccuracy;

  @NonNull
  public final TextView tvLabelAccuracyMiss;

  @NonNull
  public final TextView tvLabelAccuracyPass;

  @NonNull
  public final TextView tvLabelObtainedPoint;

  @NonNull
  public final TextView tvLabelParticipationCount;

  @NonNull
  public final TextView tvLabelPoint;

  @NonNull
  public final TextView tvLabelQcComplete;

  @NonNull
  public final TextView tvLabelQcWait;

  @NonNull
  public final TextView tvLabelQcWaitPoint;

  @NonNull
  public final TextView tvObtainedPoint;

  @NonNull
  public final TextView tvParticipationCount;

  @NonNull
  public final TextView tvParticipationLanguage;

  @NonNull
  public final TextView tvQcCompleteCount;

  @NonNull
  public final TextView tvQcWaitCount;

  @NonNull
  public final TextView tvQcWaitPoint;

  @NonNull
  public final TextView tvTodayScore;

  @NonNull
  public final TextView tvTodayScoreNew;

  @NonNull
  public final TextView tvUserArcadeLanguage;

  @NonNull
  public final TextView tvUserName;

  /**
   * Filled from R.id.view_horizontal_divider and held as a plain View, so no subclass is assumed
   * for it.
   */
  @NonNull
  public final View viewHorizontalDivider;

  /**
   * Filled from R.id.view_network_error as the common widget module's NetworkErrorView.
   */
  @NonNull
  public final NetworkErrorView viewNetworkError;

  /**
   * Filled from R.id.view_vertical_divider, also held as a plain View.
   */
  @NonNull
  public final View viewVerticalDivider;

  /**
   * The parameters follow the same order as the fields and as the lookups in bind. Adding or
   * removing a view means changing all three places together, plus the argument list of the new
   * expression in bind.
   */
  private FragmentArcadeDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView cvArcadeAccuracy,
      @NonNull MaterialCardView cvArcadeChartLanguage,
      @NonNull MaterialCardView cvArcadeChartProfile,
      @NonNull MaterialCardView cvArcadeObtainedPoint,
      @NonNull MaterialCardView cvArcadeParticipation,
      @NonNull MaterialCardView cvParticipationLanguage, @NonNull AppCompatImageView ivArcade,
      @NonNull AppCompatImageView ivArcadeChart, @NonNull AppCompatImageView ivArcadeChartLanguage,
      @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatImageView ivParticipationLanguageDropdown,
      @NonNull AppCompatImageView ivQcWait, @NonNull AppCompatImageView ivTodayScore,
      @NonNull ShapeableImageView ivTodayScoreNewBg, @NonNull ShapeableImageView ivUserImg,
      @NonNull ConstraintLayout layAccuracyInfo, @NonNull NestedScrollView nsvDashboard,
      @NonNull ArcProgressView pbAccuracyProgress, @NonNull TorberexProgress pbLoading,
      @NonNull RecyclerView rvBanner, @NonNull ColoredSwipeRefreshLayout srlDashboard,
      @NonNull Toolbar toolbar, @NonNull TextView tvAccuracyDescription,
      @NonNull TextView tvAccuracyMissCount, @NonNull TextView tvAccuracyPassCount,
      @NonNull TextView tvAccuracyPercent, @NonNull TextView tvArcadeChart,
      @NonNull TextView tvArcadeChartLanguage, @NonNull TextView tvArcadeParticipation,
      @NonNull TextView tvGenderAndAge, @NonNull TextView tvLabelAccuracy,
      @NonNull TextView tvLabelAccuracyMiss, @NonNull TextView tvLabelAccuracyPass,
      @NonNull TextView tvLabelObtainedPoint, @NonNull TextView tvLabelParticipationCount,
      @NonNull TextView tvLabelPoint, @NonNull TextView tvLabelQcComplete,
      @NonNull TextView tvLabelQcWait, @NonNull TextView tvLabelQcWaitPoint,
      @NonNull TextView tvObtainedPoint, @NonNull TextView tvParticipationCount,
      @NonNull TextView tvParticipationLanguage, @NonNull TextView tvQcCompleteCount,
      @NonNull TextView tvQcWaitCount, @NonNull TextView tvQcWaitPoint,
      @NonNull TextView tvTodayScore, @NonNull TextView tvTodayScoreNew,
      @NonNull TextView tvUserArcadeLanguage, @NonNull TextView tvUserName,
      @NonNull View viewHorizontalDivider, @NonNull NetworkErrorView viewNetworkError,
      @NonNull View viewVerticalDivider) {
    // The root is kept apart from the public fields, so outside code reaches it only through
    // getRoot.
    this.rootView = rootView;
    this.cvArcadeAccuracy = cvArcadeAccuracy;
    this.cvArcadeChartLanguage = cvArcadeChartLanguage;
    this.cvArcadeChartProfile = cvArcadeChartProfile;
    this.cvArcadeObtainedPoint = cvArcadeObtainedPoint;
    this.cvArcadeParticipation = cvArcadeParticipation;
    this.cvParticipationLanguage = cvParticipationLanguage;
    this.ivArcade = ivArcade;
    this.ivArcadeChart = ivArcadeChart;
    this.ivArcadeChartLanguage = ivArcadeChartLanguage;
    this.ivInfo = ivInfo;
    this.ivParticipationLanguageDropdown = ivParticipationLanguageDropdown;
    this.ivQcWait = ivQcWait;
    this.ivTodayScore = ivTodayScore;
    this.ivTodayScoreNewBg = ivTodayScoreNewBg;
    this.ivUserImg = ivUserImg;
    this.layAccuracyInfo = layAccuracyInfo;
    this.nsvDashboard = nsvDashboard;
    this.pbAccuracyProgress = pbAccuracyProgress;
    this.pbLoading = pbLoading;
    this.rvBanner = rvBanner;
    this.srlDashboard = srlDashboard;
    this.toolbar = toolbar;
    this.tvAccuracyDescription = tvAccuracyDescription;
    this.tvAccuracyMissCount = tvAccuracyMissCount;
    this.tvAccuracyPassCount = tvAccuracyPassCount;
    this.tvAccuracyPercent = tvAccuracyPercent;
    this.tvArcadeChart = tvArcadeChart;
    this.tvArcadeChartLanguage = tvArcadeChartLanguage;
    this.tvArcadeParticipation = tvArcadeParticipation;
    this.tvGenderAndAge = tvGenderAndAge;
    this.tvLabelAccuracy = tvLabelAccuracy;
    this.tvLabelAccuracyMiss = tvLabelAccuracyMiss;
    this.tvLabelAccuracyPass = tvLabelAccuracyPass;
    this.tvLabelObtainedPoint = tvLabelObtainedPoint;
    this.tvLabelParticipationCount = tvLabelParticipationCount;
    this.tvLabelPoint = tvLabelPoint;
    this.tvLabelQcComplete = tvLabelQcComplete;
    this.tvLabelQcWait = tvLabelQcWait;
    this.tvLabelQcWaitPoint = tvLabelQcWaitPoint;
    this.tvObtainedPoint = tvObtainedPoint;
    this.tvParticipationCount = tvParticipationCount;
    this.tvParticipationLanguage = tvParticipationLanguage;
    this.tvQcCompleteCount = tvQcCompleteCount;
    this.tvQcWaitCount = tvQcWaitCount;
    this.tvQcWaitPoint = tvQcWaitPoint;
    this.tvTodayScore = tvTodayScore;
    this.tvTodayScoreNew = tvTodayScoreNew;
    this.tvUserArcadeLanguage = tvUserArcadeLanguage;
    this.tvUserName = tvUserName;
    this.viewHorizontalDivider = viewHorizontalDivider;
    this.viewNetworkError = viewNetworkError;
    this.viewVerticalDivider = viewVerticalDivider;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers get
   * the concrete root type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy.
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The root's layout parameters are then not resolved
   * against any container, and the root stays detached.
   */
  @NonNull
  public static FragmentArcadeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. This is the one combination that
    // needs no parent at all.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   * When it is false, parent may be null; if it is given, it is used only while inflating.
   */
  @NonNull
  public static FragmentArcadeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent. That root is what bind needs for its CoordinatorLayout cast and its child
    // lookups. The parent is still passed so the root's layout attributes are turned into
    // parameters that fit that container.
    View root = inflater.inflate(R.layout.fragment_arcade_dashboard, parent, false);
    // Attaching is done by hand after inflation, so that the returned root is the same whether or
    // not it ends up inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup runs on the fresh root. A missing view therefore throws from here before the
    // caller gets a binding.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, not only on views from inflate. The
   * view passed in must itself be a CoordinatorLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentArcadeDashboardBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first one not found is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after the block
    // with a single break. id is assigned just before each lookup, so after a break it still holds
    // the id that failed.
    missingId: {
      // The lookups run in the same order as the constructor's parameters, so when several views
      // are absent, the one checked first is reported. For example, if both iv_info and
      // tv_user_name are absent, the loop breaks at iv_info and never reaches tv_user_name.
      id = R.id.cv_arcade_accuracy;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null both when the id is absent and when rootView is not a ViewGroup.
      MaterialCardView cvArcadeAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (cvArcadeAccuracy == null) {
        break missingId;
      }

      id = R.id.cv_arcade_chart_language;
      MaterialCardView cvArcadeChartLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cvArcadeChartLanguage == null) {
        break missingId;
      }

      id = R.id.cv_arcade_chart_profile;
      MaterialCardView cvArcadeChartProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvArcadeChartProfile == null) {
        break missingId;
      }

      id = R.id.cv_arcade_obtained_point;
      MaterialCardView cvArcadeObtainedPoint = ViewBindings.findChildViewById(rootView, id);
      if (cvArcadeObtainedPoint == null) {
        break missingId;
      }

      id = R.id.cv_arcade_participation;
      MaterialCardView cvArcadeParticipation = ViewBindings.findChildViewById(rootView, id);
      if (cvArcadeParticipation == null) {
        break missingId;
      }

      id = R.id.cv_participation_language;
      MaterialCardView cvParticipationLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cvParticipationLanguage == null) {
        break missingId;
      }

      // From here the image views are checked. Their declared types must match the layout, or the
      // generic return will fail with a ClassCastException at this assignment rather than as a
      // missing id.
      id = R.id.iv_arcade;
      AppCompatImageView ivArcade = ViewBindings.findChildViewById(rootView, id);
      if (ivArcade == null) {
        break missingId;
      }

      id = R.id.iv_arcade_chart;
      AppCompatImageView ivArcadeChart = ViewBindings.findChildViewById(rootView, id);
      if (ivArcadeChart == null) {
        break missingId;
      }

      id = R.id.iv_arcade_chart_language;
      AppCompatImageView ivArcadeChartLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivArcadeChartLanguage == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_participation_language_dropdown;
      AppCompatImageView ivParticipationLanguageDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipationLanguageDropdown == null) {
        break missingId;
      }

      id = R.id.iv_qc_wait;
      AppCompatImageView ivQcWait = ViewBindings.findChildViewById(rootView, id);
      if (ivQcWait == null) {
        break missingId;
      }

      id = R.id.iv_today_score;
      AppCompatImageView ivTodayScore = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayScore == null) {
        break missingId;
      }

      id = R.id.iv_today_score_new_bg;
      ShapeableImageView ivTodayScoreNewBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayScoreNewBg == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      ShapeableImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.lay_accuracy_info;
      ConstraintLayout layAccuracyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layAccuracyInfo == null) {
        break missingId;
      }

      // The scroll container is looked up from the root like every other view. Nested views are
      // reachable because the search goes past direct children.
      id = R.id.nsv_dashboard;
      NestedScrollView nsvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (nsvDashboard == null) {
        break missingId;
      }

      id = R.id.pb_accuracy_progress;
      ArcProgressView pbAccuracyProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbAccuracyProgress == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_banner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.srl_dashboard;
      ColoredSwipeRefreshLayout srlDashboard = ViewBindings.findChildViewById(rootView, id);
      if (srlDashboard == null) {
        break missingId;
      }

      // The toolbar lookup uses the plain id toolbar. Any view with that id under the root is
      // accepted, as long as it is an androidx Toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The text views are checked next, in the same order as their fields. Each check follows the
      // same assign-id, look-up, break-on-null pattern.
      id = R.id.tv_accuracy_description;
      TextView tvAccuracyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyDescription == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_miss_count;
      TextView tvAccuracyMissCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyMissCount == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_pass_count;
      TextView tvAccuracyPassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyPassCount == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_percent;
      TextView tvAccuracyPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyPercent == null) {
        break missingId;
      }

      id = R.id.tv_arcade_chart;
      TextView tvArcadeChart = ViewBindings.findChildViewById(rootView, id);
      if (tvArcadeChart == null) {
        break missingId;
      }

      id = R.id.tv_arcade_chart_language;
      TextView tvArcadeChartLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvArcadeChartLanguage == null) {
        break missingId;
      }

      id = R.id.tv_arcade_participation;
      TextView tvArcadeParticipation = ViewBindings.findChildViewById(rootView, id);
      if (tvArcadeParticipation == null) {
        break missingId;
      }

      id = R.id.tv_gender_and_age;
      TextView tvGenderAndAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAndAge == null) {
        break missingId;
      }

      id = R.id.tv_label_accuracy;
      TextView tvLabelAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_label_accuracy_miss;
      TextView tvLabelAccuracyMiss = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAccuracyMiss == null) {
        break missingId;
      }

      id = R.id.tv_label_accuracy_pass;
      TextView tvLabelAccuracyPass = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAccuracyPass == null) {
        break missingId;
      }

      id = R.id.tv_label_obtained_point;
      TextView tvLabelObtainedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelObtainedPoint == null) {
        break missingId;
      }

      id = R.id.tv_label_participation_count;
      TextView tvLabelParticipationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelParticipationCount == null) {
        break missingId;
      }

      id = R.id.tv_label_point;
      TextView tvLabelPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPoint == null) {
        break missingId;
      }

      id = R.id.tv_label_qc_complete;
      TextView tvLabelQcComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelQcComplete == null) {
        break missingId;
      }

      id = R.id.tv_label_qc_wait;
      TextView tvLabelQcWait = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelQcWait == null) {
        break missingId;
      }

      id = R.id.tv_label_qc_wait_point;
      TextView tvLabelQcWaitPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelQcWaitPoint == null) {
        break missingId;
      }

      id = R.id.tv_obtained_point;
      TextView tvObtainedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainedPoint == null) {
        break missingId;
      }

      id = R.id.tv_participation_count;
      TextView tvParticipationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipationCount == null) {
        break missingId;
      }

      id = R.id.tv_participation_language;
      TextView tvParticipationLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipationLanguage == null) {
        break missingId;
      }

      id = R.id.tv_qc_complete_count;
      TextView tvQcCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQcCompleteCount == null) {
        break missingId;
      }

      id = R.id.tv_qc_wait_count;
      TextView tvQcWaitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQcWaitCount == null) {
        break missingId;
      }

      id = R.id.tv_qc_wait_point;
      TextView tvQcWaitPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvQcWaitPoint == null) {
        break missingId;
      }

      id = R.id.tv_today_score;
      TextView tvTodayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayScore == null) {
        break missingId;
      }

      id = R.id.tv_today_score_new;
      TextView tvTodayScoreNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayScoreNew == null) {
        break missingId;
      }

      id = R.id.tv_user_arcade_language;
      TextView tvUserArcadeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserArcadeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The dividers are looked up as plain View, so any element type with these ids passes the
      // lookup.
      id = R.id.view_horizontal_divider;
      View viewHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // This is the last required id. Passing this check means every lookup has succeeded.
      id = R.id.view_vertical_divider;
      View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalDivider == null) {
        break missingId;
      }

      // The construction is reached only when no break fired, so every argument is non-null here.
      // The cast of rootView is the one remaining way this method can fail after all the lookups
      // have passed.
      return new FragmentArcadeDashboardBinding((CoordinatorLayout) rootView, cvArcadeAccuracy,
          cvArcadeChartLanguage, cvArcadeChartProfile, cvArcadeObtainedPoint, cvArcadeParticipation,
          cvParticipationLanguage, ivArcade, ivArcadeChart, ivArcadeChartLanguage, ivInfo,
          ivParticipationLanguageDropdown, ivQcWait, ivTodayScore, ivTodayScoreNewBg, ivUserImg,
          layAccuracyInfo, nsvDashboard, pbAccuracyProgress, pbLoading, rvBanner, srlDashboard,
          toolbar, tvAccuracyDescription, tvAccuracyMissCount, tvAccuracyPassCount,
          tvAccuracyPercent, tvArcadeChart, tvArcadeChartLanguage, tvArcadeParticipation,
          tvGenderAndAge, tvLabelAccuracy, tvLabelAccuracyMiss, tvLabelAccuracyPass,
          tvLabelObtainedPoint, tvLabelParticipationCount, tvLabelPoint, tvLabelQcComplete,
          tvLabelQcWait, tvLabelQcWaitPoint, tvObtainedPoint, tvParticipationCount,
          tvParticipationLanguage, tvQcCompleteCount, tvQcWaitCount, tvQcWaitPoint, tvTodayScore,
          tvTodayScoreNew, tvUserArcadeLanguage, tvUserName, viewHorizontalDivider,
          viewNetworkError, viewVerticalDivider);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name in package:type/entry form, which is clearer in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name added after the
    // fixed prefix, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
