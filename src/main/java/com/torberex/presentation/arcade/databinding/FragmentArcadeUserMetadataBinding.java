/*
 * Inflates the fragment_arcade_user_metadata layout, or wraps an inflated root, and holds typed,
 * final references to its CoordinatorLayout root and seventeen views inside it: text views, a
 * check box, card views, linear layouts, a scroll view and a toolbar. inflate hands the root to
 * bind. bind finds each view by ID under the root in declaration order, and only once all are
 * found does it cast the root and call the private constructor. Unlike the other play layouts,
 * there are no included layouts with nested bindings here, and the root has no public alias. The
 * first ID that is not found ends binding with a NullPointerException that names it.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class FragmentArcadeUserMetadataBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; no public field refers to this object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnComplete;

  /**
   * Typed as CheckBox, so callers can read and set its checked state without a cast.
   */
  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final CardView cvGenderAge;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final CardView cvTerms;

  @NonNull
  public final ImageView ivInfo;

  /**
   * A separate view with its own ID from btnComplete; bind requires both to exist.
   */
  @NonNull
  public final LinearLayout layoutBtnComplete;

  @NonNull
  public final LinearLayout layoutGenderAge;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutTerms;

  /**
   * Found like any other child; the root itself is a CoordinatorLayout, not this scroll view.
   */
  @NonNull
  public final NestedScrollView nsvArcadeUserMetadata;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGenderAgeDetail;

  @NonNull
  public final TextView tvGenderAgeTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvStudyLanguageDetail;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private; only bind calls it, passing references that were already found.
   */
  private FragmentArcadeUserMetadataBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnComplete, @NonNull CheckBox cbTerms, @NonNull CardView cvGenderAge,
      @NonNull CardView cvInfo, @NonNull CardView cvTerms, @NonNull ImageView ivInfo,
      @NonNull LinearLayout layoutBtnComplete, @NonNull LinearLayout layoutGenderAge,
      @NonNull LinearLayout layoutInfo, @NonNull LinearLayout layoutTerms,
      @NonNull NestedScrollView nsvArcadeUserMetadata, @NonNull Toolbar toolbar,
      @NonNull TextView tvGenderAgeDetail, @NonNull TextView tvGenderAgeTitle,
      @NonNull TextView tvInfo, @NonNull TextView tvStudyLanguageDetail, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.cbTerms = cbTerms;
    this.cvGenderAge = cvGenderAge;
    this.cvInfo = cvInfo;
    this.cvTerms = cvTerms;
    this.ivInfo = ivInfo;
    this.layoutBtnComplete = layoutBtnComplete;
    this.layoutGenderAge = layoutGenderAge;
    this.layoutInfo = layoutInfo;
    this.layoutTerms = layoutTerms;
    this.nsvArcadeUserMetadata = nsvArcadeUserMetadata;
    this.toolbar = toolbar;
    this.tvGenderAgeDetail = tvGenderAgeDetail;
    this.tvGenderAgeTitle = tvGenderAgeTitle;
    this.tvInfo = tvInfo;
    this.tvStudyLanguageDetail = tvStudyLanguageDetail;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeUserMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeUserMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching is manual below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_arcade_user_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeUserMetadataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Unlike the other play layouts, this block casts nothing before the lookups; the root is cast
    // only once all seventeen views have been found.
    missingId: {
      id = R.id.btn_complete;
      // findChildViewById searches the root's descendants, so btn_complete must be on a child and
      // not on the root.
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.cb_terms;
      // The found view is used as a CheckBox; a view of another type under cb_terms would fail
      // with a cast error, not with the missing-view message.
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.cv_gender_age;
      CardView cvGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (cvGenderAge == null) {
        break missingId;
      }

      id = R.id.cv_info;
      CardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.cv_terms;
      CardView cvTerms = ViewBindings.findChildViewById(rootView, id);
      if (cvTerms == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.layout_btn_complete;
      LinearLayout layoutBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnComplete == null) {
        break missingId;
      }

      id = R.id.layout_gender_age;
      LinearLayout layoutGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenderAge == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_terms;
      LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.nsv_arcade_user_metadata;
      // Checked eleventh; by this point ten views are already held in locals, and they are dropped
      // if this one is missing.
      NestedScrollView nsvArcadeUserMetadata = ViewBindings.findChildViewById(rootView, id);
      if (nsvArcadeUserMetadata == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up by its own ID like any other child.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_gender_age_detail;
      TextView tvGenderAgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAgeDetail == null) {
        break missingId;
      }

      id = R.id.tv_gender_age_title;
      TextView tvGenderAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_study_language_detail;
      TextView tvStudyLanguageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyLanguageDetail == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast happens here, so a root that
      // is not a CoordinatorLayout throws ClassCastException only after every child was found.
      return new FragmentArcadeUserMetadataBinding((CoordinatorLayout) rootView, btnComplete,
          cbTerms, cvGenderAge, cvInfo, cvTerms, ivInfo, layoutBtnComplete, layoutGenderAge,
          layoutInfo, layoutTerms, nsvArcadeUserMetadata, toolbar, tvGenderAgeDetail,
          tvGenderAgeTitle, tvInfo, tvStudyLanguageDetail, tvTerms);
    }
    // Only a break leads here, and id is the ID that failed. For example, if cv_info and tv_terms
    // are both missing, the break fires at cv_info, so the message names only cv_info, as its full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
