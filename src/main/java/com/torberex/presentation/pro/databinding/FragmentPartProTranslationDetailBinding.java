/*
 * Holds typed references to the views of the fragment_part_pro_translation_detail layout so
 * callers avoid repeated id lookups and casts. The inflate overloads build the view tree and pass
 * its root to bind. bind looks up every required child by id, and throws on the first one it
 * cannot find. When all lookups succeed, bind hands the views to the private constructor, which
 * stores them in final fields. The root CoordinatorLayout is kept both as rootView and as
 * layoutContainer, and the divider is kept as a nested SeparatorBinding rather than as a bare
 * view.
 */
package com.torberex.presentation.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.common.widget.LinkTextView;
import com.torberex.presentation.pro.R;
import com.torberex.presentation.pro.widget.ProAutoCancellationSnackbar;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so every field refers to a view that existed under the root when the instance was built.
 */
public final class FragmentPartProTranslationDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as layoutContainer.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnEstimate;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final LinearLayout btnSummary;

  @NonNull
  public final CardView cvRequestHeader;

  /**
   * Nested binding for the included separator layout, built in bind from the view with id
   * divider_top, so its own child views are reached through this object rather than by direct
   * lookup.
   */
  @NonNull
  public final SeparatorBinding dividerTop;

  /**
   * A constraint Group only ties the visibility and elevation of the views it references, so
   * changing its visibility affects several views of the link area at once.
   */
  @NonNull
  public final Group groupLink;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMemo;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivProDueDate;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ProAutoCancellationSnackbar layProAutoCancellation;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and rootView always
   * refer to the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final ConstraintLayout layoutLink;

  @NonNull
  public final LinearLayout layoutMemo;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final LinearLayout layoutRequest;

  @NonNull
  public final ConstraintLayout layoutRequestBody;

  @NonNull
  public final ConstraintLayout layoutRequestHeader;

  /**
   * A constraint Flow is a helper that positions the views it references, which makes this field a
   * layout helper rather than a container holding the tag views as children.
   */
  @NonNull
  public final Flow layoutTag;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancelMessage;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFieldTag;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvLanguageFrom;

  @NonNull
  public final TextView tvLanguageTo;

  @NonNull
  public final TextView tvLinkName;

  @NonNull
  public final TextView tvLinkTitle;

  /**
   * Typed as the app's LinkTextView, not a plain TextView, so a layout that declares a different
   * class for tv_memo fails at bind with a ClassCastException.
   */
  @NonNull
  public final LinkTextView tvMemo;

  @NonNull
  public final TextView tvProDueDate;

  @NonNull
  public final TextView tvProTag;

  @NonNull
  public final TextView tvRequestText;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTagService;

  @NonNull
  public final TextView tvTagTimeCode;

  @NonNull
  public final TextView tvTotalWordCount;

  @NonNull
  public final TextView tvTypeTag;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvYoutubeTag;

  /**
   * Only stores the views that bind has already found and checked for null; it does no lookup of
   * its own, so argument order must match the field list exactly.
   */
  private FragmentPartProTranslationDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnEstimate, @NonNull TextView btnReject, @NonNull LinearLayout btnSummary,
      @NonNull CardView cvRequestHeader, @NonNull SeparatorBinding dividerTop,
      @NonNull Group groupLink, @NonNull ImageView ivArrow, @NonNull ImageView ivMemo,
      @NonNull ImageView ivNotice, @NonNull ImageView ivProDueDate, @NonNull ImageView ivProfile,
      @NonNull ImageView ivThumbnail, @NonNull ProAutoCancellationSnackbar layProAutoCancellation,
      @NonNull ConstraintLayout layoutBottom, @NonNull CoordinatorLayout layoutContainer,
      @NonNull LinearLayout layoutLanguage, @NonNull ConstraintLayout layoutLink,
      @NonNull LinearLayout layoutMemo, @NonNull LinearLayout layoutNotice,
      @NonNull LinearLayout layoutRequest, @NonNull ConstraintLayout layoutRequestBody,
      @NonNull ConstraintLayout layoutRequestHeader, @NonNull Flow layoutTag,
      @NonNull RecyclerView rvFile, @NonNull ScrollView sv, @NonNull Toolbar toolbar,
      @NonNull TextView tvCancelMessage, @NonNull TextView tvContentTitle,
      @NonNull TextView tvCreatedTime, @NonNull TextView tvDuration, @NonNull TextView tvFieldTag,
      @NonNull TextView tvGuide, @NonNull TextView tvLanguageFrom, @NonNull TextView tvLanguageTo,
      @NonNull TextView tvLinkName, @NonNull TextView tvLinkTitle, @NonNull LinkTextView tvMemo,
      @NonNull TextView tvProDueDate, @NonNull TextView tvProTag, @NonNull TextView tvRequestText,
      @NonNull TextView tvStatus, @NonNull TextView tvSummary, @NonNull TextView tvTagService,
      @NonNull TextView tvTagTimeCode, @NonNull TextView tvTotalWordCount,
      @NonNull TextView tvTypeTag, @NonNull TextView tvUrl, @NonNull TextView tvUserName,
      @NonNull TextView tvYoutubeTag) {
    // The root is assigned separately from the looked-up children, because bind supplies it by
    // casting the view it was given rather than by finding an id.
    this.rootView = rootView;
    this.btnEstimate = btnEstimate;
    this.btnReject = btnReject;
    this.btnSummary = btnSummary;
    this.cvRequestHeader = cvRequestHeader;
    this.dividerTop = dividerTop;
    this.groupLink = groupLink;
    this.ivArrow = ivArrow;
    this.ivMemo = ivMemo;
    this.ivNotice = ivNotice;
    this.ivProDueDate = ivProDueDate;
    this.ivProfile = ivProfile;
    this.ivThumbnail = ivThumbnail;
    this.layProAutoCancellation = layProAutoCancellation;
    this.layoutBottom = layoutBottom;
    this.layoutContainer = layoutContainer;
    this.layoutLanguage = layoutLanguage;
    this.layoutLink = layoutLink;
    this.layoutMemo = layoutMemo;
    this.layoutNotice = layoutNotice;
    this.layoutRequest = layoutRequest;
    this.layoutRequestBody = layoutRequestBody;
    this.layoutRequestHeader = layoutRequestHeader;
    this.layoutTag = layoutTag;
    this.rvFile = rvFile;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tvCancelMessage = tvCancelMessage;
    this.tvContentTitle = tvContentTitle;
    this.tvCreatedTime = tvCreatedTime;
    this.tvDuration = tvDuration;
    this.tvFieldTag = tvFieldTag;
    this.tvGuide = tvGuide;
    this.tvLanguageFrom = tvLanguageFrom;
    this.tvLanguageTo = tvLanguageTo;
    this.tvLinkName = tvLinkName;
    this.tvLinkTitle = tvLinkTitle;
    this.tvMemo = tvMemo;
    this.tvProDueDate = tvProDueDate;
    this.tvProTag = tvProTag;
    this.tvRequestText = tvRequestText;
    this.tvStatus = tvStatus;
    this.tvSummary = tvSummary;
    this.tvTagService = tvTagService;
    this.tvTagTimeCode = tvTagTimeCode;
    this.tvTotalWordCount = tvTotalWordCount;
    this.tvTypeTag = tvTypeTag;
    this.tvUrl = tvUrl;
    this.tvUserName = tvUserName;
    this.tvYoutubeTag = tvYoutubeTag;
  }

  /**
   * Satisfies the ViewBinding contract; a fragment typically returns this root from its
   * view-creation callback.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so the root gets no layout params
   * from a parent at inflate time.
   */
  @NonNull
  public static FragmentPartProTranslationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentPartProTranslationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent is used only to
    // build layout params; the attaching is done by the explicit addView below, and inflate
    // therefore always returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_part_pro_translation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh tree for every required id, so a layout missing one of them fails here
    // and not later, at first use of a field.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout or an equal tree, with a
   * CoordinatorLayout at the root; any other root type throws ClassCastException at the cast
   * further down.
   */
  @NonNull
  public static FragmentPartProTranslationDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    // Labeled block used as a single failure exit: each lookup first stores its id, and a null
    // result breaks out, so the code after the block knows which id was missing without one throw
    // per view.
    missingId: {
      id = R.id.btn_estimate;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing has the id; the result is cast to the declared type of the local variable.
      TextView btnEstimate = ViewBindings.findChildViewById(rootView, id);
      if (btnEstimate == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_summary;
      LinearLayout btnSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnSummary == null) {
        break missingId;
      }

      id = R.id.cv_request_header;
      CardView cvRequestHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvRequestHeader == null) {
        break missingId;
      }

      id = R.id.divider_top;
      // Looked up as a plain View because only the included layout's root is needed here; the
      // typed children are resolved by SeparatorBinding.bind on the next step.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }
      // Binding the separator right after its null check means a missing view inside the separator
      // layout is reported by SeparatorBinding.bind, not by this method.
      SeparatorBinding binding_dividerTop = SeparatorBinding.bind(dividerTop);

      id = R.id.group_link;
      Group groupLink = ViewBindings.findChildViewById(rootView, id);
      if (groupLink == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_memo;
      ImageView ivMemo = ViewBindings.findChildViewById(rootView, id);
      if (ivMemo == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_pro_due_date;
      ImageView ivProDueDate = ViewBindings.findChildViewById(rootView, id);
      if (ivProDueDate == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.lay_pro_auto_cancellation;
      // The view with this id must be an instance of ProAutoCancellationSnackbar or the assignment
      // throws ClassCastException; a null result is the only case the missing-view check catches.
      ProAutoCancellationSnackbar layProAutoCancellation = ViewBindings.findChildViewById(rootView, id);
      if (layProAutoCancellation == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // No id lookup and no null check: the root itself becomes layoutContainer, which is why id
      // is left unchanged at this step.
      CoordinatorLayout layoutContainer = (CoordinatorLayout) rootView;

      id = R.id.layout_language;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layout_link;
      ConstraintLayout layoutLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutLink == null) {
        break missingId;
      }

      id = R.id.layout_memo;
      LinearLayout layoutMemo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemo == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      LinearLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layout_request;
      LinearLayout layoutRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequest == null) {
        break missingId;
      }

      id = R.id.layout_request_body;
      ConstraintLayout layoutRequestBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestBody == null) {
        break missingId;
      }

      id = R.id.layout_request_header;
      ConstraintLayout layoutRequestHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestHeader == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      // A Flow helper is a view in the tree, so it is found by id like any other child.
      Flow layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      // The id and field share the short name sv; the lookup works the same as for the other
      // children.
      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_message;
      TextView tvCancelMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelMessage == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_created_time;
      TextView tvCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_field_tag;
      TextView tvFieldTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldTag == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_language_from;
      TextView tvLanguageFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageFrom == null) {
        break missingId;
      }

      id = R.id.tv_language_to;
      TextView tvLanguageTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTo == null) {
        break missingId;
      }

      id = R.id.tv_link_name;
      TextView tvLinkName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkName == null) {
        break missingId;
      }

      id = R.id.tv_link_title;
      TextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      // Same lookup as the other text fields, but the result is assigned to a LinkTextView.
      LinkTextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_pro_due_date;
      TextView tvProDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProDueDate == null) {
        break missingId;
      }

      id = R.id.tv_pro_tag;
      TextView tvProTag = ViewBindings.findChildViewById(rootView, id);
      if (tvProTag == null) {
        break missingId;
      }

      id = R.id.tv_request_text;
      TextView tvRequestText = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_tag_service;
      TextView tvTagService = ViewBindings.findChildViewById(rootView, id);
      if (tvTagService == null) {
        break missingId;
      }

      id = R.id.tv_tag_time_code;
      TextView tvTagTimeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTimeCode == null) {
        break missingId;
      }

      id = R.id.tv_total_word_count;
      TextView tvTotalWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWordCount == null) {
        break missingId;
      }

      id = R.id.tv_type_tag;
      TextView tvTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_youtube_tag;
      // Last required lookup; reaching the return below means every id was found.
      TextView tvYoutubeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeTag == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, and layoutContainer holds the result of
      // the earlier cast of the same object, so both fields are identical.
      return new FragmentPartProTranslationDetailBinding((CoordinatorLayout) rootView, btnEstimate,
          btnReject, btnSummary, cvRequestHeader, binding_dividerTop, groupLink, ivArrow, ivMemo,
          ivNotice, ivProDueDate, ivProfile, ivThumbnail, layProAutoCancellation, layoutBottom,
          layoutContainer, layoutLanguage, layoutLink, layoutMemo, layoutNotice, layoutRequest,
          layoutRequestBody, layoutRequestHeader, layoutTag, rvFile, sv, toolbar, tvCancelMessage,
          tvContentTitle, tvCreatedTime, tvDuration, tvFieldTag, tvGuide, tvLanguageFrom,
          tvLanguageTo, tvLinkName, tvLinkTitle, tvMemo, tvProDueDate, tvProTag, tvRequestText,
          tvStatus, tvSummary, tvTagService, tvTagTimeCode, tvTotalWordCount, tvTypeTag, tvUrl,
          tvUserName, tvYoutubeTag);
    }
    // Reached only through a break, with id holding the first id that was not found; for example,
    // if all lookups before tv_guide succeed and tv_guide is absent, id is R.id.tv_guide and the
    // name has the form package:id/tv_guide.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order; other missing ids are not checked, so
    // fixing one may reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
