/*
 * Holds typed references to the views of the fragment_pro_proofread_chat layout so callers can
 * reach them without their own lookups. Either inflate overload inflates the layout and hands the
 * result to bind, which looks up every required child by id in a fixed order and, only when all
 * are present, passes them to the private constructor. If a child is missing, bind throws instead
 * of returning a partial object, so a returned instance has every field set. The fields are final
 * and set once, so the only state callers share through an instance is the view tree it points
 * into.
 */
package com.torberex.presentation.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.pro.R;

/**
 * Implements ViewBinding so generic code can get the layout root through getRoot; each public
 * field maps one id in the layout to its view.
 */
public final class FragmentProProofreadChatBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to CoordinatorLayout, so binding
   * a view of another type fails with ClassCastException after all child lookups have succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout btnSummary;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvHeader;

  /**
   * Holds a nested SeparatorBinding rather than a raw View: bind finds the divider_top view and
   * passes it to SeparatorBinding.bind, so callers reach the divider through that binding.
   */
  @NonNull
  public final SeparatorBinding dividerTop;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView ivDeadline;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ConstraintLayout layoutInput;

  /**
   * Typed as TorberexProgress, so the view at pb_loading must be that class or a subclass or bind
   * fails with ClassCastException at this lookup; pbPro below is a plain ProgressBar.
   */
  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final ProgressBar pbPro;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvDeadlineDate;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvOpponentTyping;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only caller, and bind has already checked every argument for null; the
   * constructor itself only stores them.
   */
  private FragmentProProofreadChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnOk, @NonNull LinearLayout btnSummary,
      @NonNull ConstraintLayout container, @NonNull CardView cvHeader,
      @NonNull SeparatorBinding dividerTop, @NonNull EditText etInput,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart, @NonNull ImageView ivDeadline,
      @NonNull ImageView ivProfile, @NonNull ConstraintLayout layoutInput,
      @NonNull TorberexProgress pbLoading, @NonNull ProgressBar pbPro, @NonNull RecyclerView rvChat,
      @NonNull Toolbar toolbar, @NonNull TextView tvCreatedTime, @NonNull TextView tvDeadlineDate,
      @NonNull TextView tvHelp, @NonNull TextView tvLanguage, @NonNull TextView tvOpponentTyping,
      @NonNull TextView tvPrice, @NonNull TextView tvStatus, @NonNull TextView tvSummary,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSummary = btnSummary;
    this.container = container;
    this.cvHeader = cvHeader;
    this.dividerTop = dividerTop;
    this.etInput = etInput;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.ivDeadline = ivDeadline;
    this.ivProfile = ivProfile;
    this.layoutInput = layoutInput;
    this.pbLoading = pbLoading;
    this.pbPro = pbPro;
    this.rvChat = rvChat;
    this.toolbar = toolbar;
    this.tvCreatedTime = tvCreatedTime;
    this.tvDeadlineDate = tvDeadlineDate;
    this.tvHelp = tvHelp;
    this.tvLanguage = tvLanguage;
    this.tvOpponentTyping = tvOpponentTyping;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvSummary = tvSummary;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the view that was passed to bind, typed as CoordinatorLayout because bind cast it;
   * every field points into the hierarchy below it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProProofreadChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProProofreadChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies layout params and the call returns the layout's own root rather than the parent;
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_pro_proofread_chat, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProProofreadChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the same error path below with id still
    // holding the id it was looking for; reaching the return inside the block means all 24 lookups
    // succeeded.
    missingId: {
      // Assigning id before each lookup is what lets the error path name the failing view; the
      // lookup searches the children of rootView, and the order here decides which id is reported
      // when several are missing.
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_summary;
      LinearLayout btnSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnSummary == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_header;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }
      // Runs only after the null check, so SeparatorBinding.bind always receives a non-null view;
      // any exception it throws propagates out of this bind uncaught.
      SeparatorBinding binding_dividerTop = SeparatorBinding.bind(dividerTop);

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.iv_deadline;
      ImageView ivDeadline = ViewBindings.findChildViewById(rootView, id);
      if (ivDeadline == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.layout_input;
      ConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pb_pro;
      ProgressBar pbPro = ViewBindings.findChildViewById(rootView, id);
      if (pbPro == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_opponent_typing;
      TextView tvOpponentTyping = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponentTyping == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast to CoordinatorLayout is
      // checked here, after the lookups.
      return new FragmentProProofreadChatBinding((CoordinatorLayout) rootView, btnOk, btnSummary,
          container, cvHeader, binding_dividerTop, etInput, guideEnd, guideStart, ivDeadline,
          ivProfile, layoutInput, pbLoading, pbPro, rvChat, toolbar, tvCreatedTime, tvDeadlineDate,
          tvHelp, tvLanguage, tvOpponentTyping, tvPrice, tvStatus, tvSummary, tvUserName);
    }
    // Example: if every view through tv_deadline_date is found but tv_help is not, id holds
    // R.id.tv_help, getResourceName yields a name of the form package:id/tv_help, and the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither inflate overload catches this, so callers of either one see the same failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
