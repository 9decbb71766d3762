/*
 * Gives typed access to the 33 required views of the fragment_pro_request_summary layout. The two
 * inflate overloads inflate that layout, optionally add it to a parent, and then call bind; bind
 * can also be called on a view inflated elsewhere. bind looks each child up by id in a fixed
 * order, stops at the first one that is missing and throws with its resource name, and otherwise
 * passes all of them to the private constructor. Unlike the chat binding alongside it, nothing
 * here is a nested binding: every field is a direct view reference, two of them ConstraintLayout
 * helper types.
 */
package com.torberex.presentation.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.common.widget.LinkTextView;
import com.torberex.presentation.pro.R;

/**
 * Each public field is final and non-null once construction succeeds, so callers may read them
 * without checks; the only shared state is the view tree they all point into.
 */
public final class FragmentProRequestSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A ConstraintLayout Group, which is not drawn itself but switches the visibility of the views
   * it references together; bind still requires it to exist under group_deadline.
   */
  @NonNull
  public final Group groupDeadline;

  @NonNull
  public final Group groupLink;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLinkThumbnail;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final ConstraintLayout layoutLink;

  @NonNull
  public final ConstraintLayout layoutRequest;

  /**
   * A ConstraintLayout Flow helper, so this field is a virtual layout helper that positions its
   * referenced views, not a ViewGroup that contains them.
   */
  @NonNull
  public final Flow layoutTag;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvDeadlineTitle;

  @NonNull
  public final TextView tvFieldTag;

  @NonNull
  public final TextView tvLangPairTitle;

  @NonNull
  public final TextView tvLanguageFrom;

  @NonNull
  public final TextView tvLanguageTo;

  @NonNull
  public final TextView tvLinkDuration;

  @NonNull
  public final TextView tvLinkName;

  @NonNull
  public final TextView tvLinkTitle;

  /**
   * Declared as LinkTextView, so the view at tv_memo must be that class or a subclass or bind
   * fails with ClassCastException at this lookup; the other text fields are plain TextView.
   */
  @NonNull
  public final LinkTextView tvMemo;

  @NonNull
  public final TextView tvMemoTitle;

  @NonNull
  public final TextView tvProTag;

  @NonNull
  public final TextView tvRelativeField;

  @NonNull
  public final TextView tvRequestDate;

  @NonNull
  public final TextView tvRequestDateTitle;

  @NonNull
  public final TextView tvRequestText;

  @NonNull
  public final TextView tvTagService;

  @NonNull
  public final TextView tvTagTimeCode;

  @NonNull
  public final TextView tvTypeTag;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvWordCount;

  @NonNull
  public final TextView tvYoutubeTag;

  /**
   * Private; bind is the only caller, so every argument has passed its null check before arriving
   * here.
   */
  private FragmentProRequestSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Group groupDeadline, @NonNull Group groupLink, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLinkThumbnail, @NonNull LinearLayout layoutLanguage,
      @NonNull ConstraintLayout layoutLink, @NonNull ConstraintLayout layoutRequest,
      @NonNull Flow layoutTag, @NonNull RecyclerView rvFile, @NonNull Toolbar toolbar,
      @NonNull TextView tvContentTitle, @NonNull TextView tvDeadline,
      @NonNull TextView tvDeadlineTitle, @NonNull TextView tvFieldTag,
      @NonNull TextView tvLangPairTitle, @NonNull TextView tvLanguageFrom,
      @NonNull TextView tvLanguageTo, @NonNull TextView tvLinkDuration,
      @NonNull TextView tvLinkName, @NonNull TextView tvLinkTitle, @NonNull LinkTextView tvMemo,
      @NonNull TextView tvMemoTitle, @NonNull TextView tvProTag,
      @NonNull TextView tvRelativeField, @NonNull TextView tvRequestDate,
      @NonNull TextView tvRequestDateTitle, @NonNull TextView tvRequestText,
      @NonNull TextView tvTagService, @NonNull TextView tvTagTimeCode,
      @NonNull TextView tvTypeTag, @NonNull TextView tvUrl, @NonNull TextView tvWordCount,
      @NonNull TextView tvYoutubeTag) {
    // Assignments only: the constructor adds no listeners and no checks, so creating the binding
    // costs nothing beyond the lookups already done.
    this.rootView = rootView;
    this.groupDeadline = groupDeadline;
    this.groupLink = groupLink;
    this.ivArrow = ivArrow;
    this.ivLinkThumbnail = ivLinkThumbnail;
    this.layoutLanguage = layoutLanguage;
    this.layoutLink = layoutLink;
    this.layoutRequest = layoutRequest;
    this.layoutTag = layoutTag;
    this.rvFile = rvFile;
    this.toolbar = toolbar;
    this.tvContentTitle = tvContentTitle;
    this.tvDeadline = tvDeadline;
    this.tvDeadlineTitle = tvDeadlineTitle;
    this.tvFieldTag = tvFieldTag;
    this.tvLangPairTitle = tvLangPairTitle;
    this.tvLanguageFrom = tvLanguageFrom;
    this.tvLanguageTo = tvLanguageTo;
    this.tvLinkDuration = tvLinkDuration;
    this.tvLinkName = tvLinkName;
    this.tvLinkTitle = tvLinkTitle;
    this.tvMemo = tvMemo;
    this.tvMemoTitle = tvMemoTitle;
    this.tvProTag = tvProTag;
    this.tvRelativeField = tvRelativeField;
    this.tvRequestDate = tvRequestDate;
    this.tvRequestDateTitle = tvRequestDateTitle;
    this.tvRequestText = tvRequestText;
    this.tvTagService = tvTagService;
    this.tvTagTimeCode = tvTagTimeCode;
    this.tvTypeTag = tvTypeTag;
    this.tvUrl = tvUrl;
    this.tvWordCount = tvWordCount;
    this.tvYoutubeTag = tvYoutubeTag;
  }

  /**
   * Returns the root as CoordinatorLayout, a narrower type than the View the ViewBinding interface
   * declares, so callers holding this class need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProRequestSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProRequestSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater: passing false keeps the return value the
    // inflated root instead of parent, while parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_pro_request_summary, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true, or addView throws here
    // before any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added above stays in parent; the exception is not caught here.
    return bind(root);
  }

  @NonNull
  public static FragmentProRequestSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking from this block skips the return and lands on the error path with id naming the
    // view that was not found; falling through to the return requires all 33 lookups to succeed.
    missingId: {
      // id is reassigned before each lookup, so it always holds the id of the lookup that just
      // ran; the lookup searches the children of rootView, and if an id appears more than once it
      // resolves to whichever match the search reaches first.
      id = R.id.group_deadline;
      Group groupDeadline = ViewBindings.findChildViewById(rootView, id);
      if (groupDeadline == null) {
        break missingId;
      }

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

      id = R.id.iv_link_thumbnail;
      ImageView ivLinkThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkThumbnail == null) {
        break missingId;
      }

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

      id = R.id.layout_request;
      ConstraintLayout layoutRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequest == null) {
        break missingId;
      }

      // Flow is looked up the same way as any view; if the view at layout_tag is not a Flow, bind
      // fails with ClassCastException rather than the missing-view error.
      id = R.id.layout_tag;
      Flow layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_deadline_title;
      TextView tvDeadlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTitle == null) {
        break missingId;
      }

      id = R.id.tv_field_tag;
      TextView tvFieldTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldTag == null) {
        break missingId;
      }

      id = R.id.tv_lang_pair_title;
      TextView tvLangPairTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLangPairTitle == null) {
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

      id = R.id.tv_link_duration;
      TextView tvLinkDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkDuration == null) {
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
      LinkTextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_memo_title;
      TextView tvMemoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoTitle == null) {
        break missingId;
      }

      id = R.id.tv_pro_tag;
      TextView tvProTag = ViewBindings.findChildViewById(rootView, id);
      if (tvProTag == null) {
        break missingId;
      }

      id = R.id.tv_relative_field;
      TextView tvRelativeField = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativeField == null) {
        break missingId;
      }

      id = R.id.tv_request_date;
      TextView tvRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDate == null) {
        break missingId;
      }

      id = R.id.tv_request_date_title;
      TextView tvRequestDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_request_text;
      TextView tvRequestText = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestText == null) {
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

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.tv_youtube_tag;
      TextView tvYoutubeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeTag == null) {
        break missingId;
      }

      // Only reached when all 33 views were found; the CoordinatorLayout cast happens here, so a
      // root of another type fails only after every lookup has passed.
      return new FragmentProRequestSummaryBinding((CoordinatorLayout) rootView, groupDeadline,
          groupLink, ivArrow, ivLinkThumbnail, layoutLanguage, layoutLink, layoutRequest, layoutTag,
          rvFile, toolbar, tvContentTitle, tvDeadline, tvDeadlineTitle, tvFieldTag, tvLangPairTitle,
          tvLanguageFrom, tvLanguageTo, tvLinkDuration, tvLinkName, tvLinkTitle, tvMemo,
          tvMemoTitle, tvProTag, tvRelativeField, tvRequestDate, tvRequestDateTitle, tvRequestText,
          tvTagService, tvTagTimeCode, tvTypeTag, tvUrl, tvWordCount, tvYoutubeTag);
    }
    // Example: if group_deadline through tv_memo_title are all found but tv_pro_tag is missing,
    // the break leaves id equal to R.id.tv_pro_tag, getResourceName turns it into a name of the
    // form package:id/tv_pro_tag, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the general NullPointerException, so a caller that must tell this case
    // apart has only the message, which carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
