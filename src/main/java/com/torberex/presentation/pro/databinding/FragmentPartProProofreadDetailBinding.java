/*
 * Holds typed references to the views of the proofread detail layout so callers can reach them
 * without looking each one up. An instance comes from inflate, which builds the tree from
 * R.layout.fragment_part_pro_proofread_detail, or from bind, which takes a tree that already
 * exists. Both paths end in bind, which finds every required view by id and hands them all to the
 * private constructor. The object keeps no state beyond those references, and a missing required
 * id makes bind throw rather than return a partly filled instance.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.common.widget.LinkTextView;
import com.torberex.presentation.pro.R;
import com.torberex.presentation.pro.widget.ProAutoCancellationSnackbar;

/**
 * Every public field is final and non-null once an instance exists, because bind checks each
 * lookup before it calls the constructor.
 */
public final class FragmentPartProProofreadDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree and the same object stored in container; it is kept separately so
   * getRoot can return it typed as CoordinatorLayout.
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
  public final CoordinatorLayout container;

  /**
   * Holds the nested binding of the included divider layout rather than a plain View, so the
   * divider's inner views are reached through that binding.
   */
  @NonNull
  public final SeparatorBinding dividerTop;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so one visibility
   * change here shows or hides several content views together.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView ivDeadline;

  @NonNull
  public final ImageView ivMemo;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ConstraintLayout layBottom;

  @NonNull
  public final ProAutoCancellationSnackbar layProAutoCancellation;

  /**
   * Flow is a ConstraintLayout helper that places the views it references in a row or in wrapped
   * lines, according to its settings in the layout.
   */
  @NonNull
  public final Flow layoutTag;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContentText;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvDeadlineDate;

  @NonNull
  public final TextView tvFieldTag;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final LinkTextView tvMemo;

  @NonNull
  public final TextView tvProTag;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTotalWordCount;

  @NonNull
  public final TextView tvTypeTag;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor does no checks of its own and only stores each reference.
   */
  private FragmentPartProProofreadDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnEstimate, @NonNull TextView btnReject, @NonNull LinearLayout btnSummary,
      @NonNull CoordinatorLayout container, @NonNull SeparatorBinding dividerTop,
      @NonNull Group groupContent, @NonNull ImageView ivDeadline, @NonNull ImageView ivMemo,
      @NonNull ImageView ivProfile, @NonNull ConstraintLayout layBottom,
      @NonNull ProAutoCancellationSnackbar layProAutoCancellation, @NonNull Flow layoutTag,
      @NonNull TorberexProgress pbLoading, @NonNull RecyclerView rvFile, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvContentText, @NonNull TextView tvContentTitle,
      @NonNull TextView tvCreatedTime, @NonNull TextView tvDeadlineDate,
      @NonNull TextView tvFieldTag, @NonNull TextView tvLanguage, @NonNull LinkTextView tvMemo,
      @NonNull TextView tvProTag, @NonNull TextView tvStatus, @NonNull TextView tvSummary,
      @NonNull TextView tvTotalWordCount, @NonNull TextView tvTypeTag,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnEstimate = btnEstimate;
    this.btnReject = btnReject;
    this.btnSummary = btnSummary;
    this.container = container;
    this.dividerTop = dividerTop;
    this.groupContent = groupContent;
    this.ivDeadline = ivDeadline;
    this.ivMemo = ivMemo;
    this.ivProfile = ivProfile;
    this.layBottom = layBottom;
    this.layProAutoCancellation = layProAutoCancellation;
    this.layoutTag = layoutTag;
    this.pbLoading = pbLoading;
    this.rvFile = rvFile;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvContentText = tvContentText;
    this.tvContentTitle = tvContentTitle;
    this.tvCreatedTime = tvCreatedTime;
    this.tvDeadlineDate = tvDeadlineDate;
    this.tvFieldTag = tvFieldTag;
    this.tvLanguage = tvLanguage;
    this.tvMemo = tvMemo;
    this.tvProTag = tvProTag;
    this.tvStatus = tvStatus;
    this.tvSummary = tvSummary;
    this.tvTotalWordCount = tvTotalWordCount;
    this.tvTypeTag = tvTypeTag;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object as container.
    return rootView;
  }

  @NonNull
  public static FragmentPartProProofreadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree stays detached, and the root's layout parameters from XML are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartProProofreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and the view is added by hand below, because
    // LayoutInflater returns the parent, not the new root, when it attaches, and bind needs the
    // layout's own root. A parent given with attachToParent false only supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.fragment_part_pro_proofread_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if bind throws, the new root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Expects a tree built from this layout; each lookup searches the children of rootView and their
   * descendants, not rootView itself.
   */
  @NonNull
  public static FragmentPartProProofreadDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id set to the first required view not found, in the order below. For example, if
    // btn_estimate exists but btn_reject does not, the break at the reject check leaves id equal
    // to R.id.btn_reject and no later lookup runs.
    missingId: {
      id = R.id.btn_estimate;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view that has this id but a different class throws ClassCastException here instead of
      // breaking out.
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

      // container needs no lookup because it is rootView itself; the cast throws
      // ClassCastException if the root of the tree is not a CoordinatorLayout.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }
      // The included divider is found as a plain View and then wrapped by its own binding class,
      // which binds the views inside it.
      SeparatorBinding binding_dividerTop = SeparatorBinding.bind(dividerTop);

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.iv_deadline;
      ImageView ivDeadline = ViewBindings.findChildViewById(rootView, id);
      if (ivDeadline == null) {
        break missingId;
      }

      id = R.id.iv_memo;
      ImageView ivMemo = ViewBindings.findChildViewById(rootView, id);
      if (ivMemo == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      ConstraintLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_pro_auto_cancellation;
      ProAutoCancellationSnackbar layProAutoCancellation = ViewBindings.findChildViewById(rootView, id);
      if (layProAutoCancellation == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      Flow layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content_text;
      TextView tvContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentText == null) {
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

      id = R.id.tv_deadline_date;
      TextView tvDeadlineDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineDate == null) {
        break missingId;
      }

      id = R.id.tv_field_tag;
      TextView tvFieldTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldTag == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      LinkTextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_pro_tag;
      TextView tvProTag = ViewBindings.findChildViewById(rootView, id);
      if (tvProTag == null) {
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

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; rootView is cast again here, so the rootView and
      // container parameters receive the same object.
      return new FragmentPartProProofreadDetailBinding((CoordinatorLayout) rootView, btnEstimate,
          btnReject, btnSummary, container, binding_dividerTop, groupContent, ivDeadline, ivMemo,
          ivProfile, layBottom, layProAutoCancellation, layoutTag, pbLoading, rvFile, scrollView,
          toolbar, tvContentText, tvContentTitle, tvCreatedTime, tvDeadlineDate, tvFieldTag,
          tvLanguage, tvMemo, tvProTag, tvStatus, tvSummary, tvTotalWordCount, tvTypeTag, tvUserName);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in the
    // package:type/entry form, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it; the message carries only the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
