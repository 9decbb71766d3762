/*
 * Holds typed references to the twenty child views of the fragment_pro_translate_chat layout,
 * whose root is a CoordinatorLayout. Callers either inflate the layout, optionally attaching it to
 * a parent, or bind a view that is already inflated, and both routes end in bind. bind finds each
 * child by id and passes them all to the private constructor. If any child is absent, bind throws
 * a NullPointerException naming that resource, so an instance exists only when all twenty views
 * were found.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.pro.R;

/**
 * The views of fragment_pro_translate_chat that ProTranslateChatFragment reads.
 */
public final class FragmentProTranslateChatBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as the concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is non-null, because bind rejects a
   * missing view before constructing.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout btnSummary;

  @NonNull
  public final CardView card;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivProDueDate;

  @NonNull
  public final ImageView ivProfile;

  /**
   * A custom progress view, separate from the platform ProgressBar pbPro; bind expects the view
   * with this id to be of this class.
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
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvLanguageFrom;

  @NonNull
  public final TextView tvLanguageTo;

  @NonNull
  public final TextView tvProDueDate;

  @NonNull
  public final TextView tvProEstimatedCost;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind after every lookup has passed; the argument order
   * must match the call in bind.
   */
  private FragmentProTranslateChatBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btnOk, @NonNull LinearLayout btnSummary, @NonNull CardView card, @NonNull EditText etInput, @NonNull ImageView ivArrow, @NonNull ImageView ivProDueDate, @NonNull ImageView ivProfile, @NonNull TorberexProgress pbLoading, @NonNull ProgressBar pbPro, @NonNull RecyclerView rvChat, @NonNull Toolbar toolbar, @NonNull TextView tvCreatedDate, @NonNull TextView tvGuide, @NonNull TextView tvLanguageFrom, @NonNull TextView tvLanguageTo, @NonNull TextView tvProDueDate, @NonNull TextView tvProEstimatedCost, @NonNull TextView tvStatus, @NonNull TextView tvSummary, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSummary = btnSummary;
    this.card = card;
    this.etInput = etInput;
    this.ivArrow = ivArrow;
    this.ivProDueDate = ivProDueDate;
    this.ivProfile = ivProfile;
    this.pbLoading = pbLoading;
    this.pbPro = pbPro;
    this.rvChat = rvChat;
    this.toolbar = toolbar;
    this.tvCreatedDate = tvCreatedDate;
    this.tvGuide = tvGuide;
    this.tvLanguageFrom = tvLanguageFrom;
    this.tvLanguageTo = tvLanguageTo;
    this.tvProDueDate = tvProDueDate;
    this.tvProEstimatedCost = tvProEstimatedCost;
    this.tvStatus = tvStatus;
    this.tvSummary = tvSummary;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentProTranslateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated with attach false, so it takes layout parameters from parent, and
   * is then added by hand if asked. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentProTranslateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pro_translate_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProTranslateChatBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the first view that
    // was not found.
    int id;
    // Any null lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the exception below.
    missingId: {
      id = R.id.btn_ok;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The result type comes from the variable, so a view of another class with this id
      // fails with ClassCastException rather than returning null.
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_summary;
      LinearLayout btnSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnSummary == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.tv_created_date;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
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

      id = R.id.tv_pro_due_date;
      TextView tvProDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProDueDate == null) {
        break missingId;
      }

      id = R.id.tv_pro_estimated_cost;
      TextView tvProEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (tvProEstimatedCost == null) {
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

      // rootView must be a CoordinatorLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new FragmentProTranslateChatBinding((CoordinatorLayout) rootView, btnOk, btnSummary, card, etInput, ivArrow, ivProDueDate, ivProfile, pbLoading, pbPro, rvChat, toolbar, tvCreatedDate, tvGuide, tvLanguageFrom, tvLanguageTo, tvProDueDate, tvProEstimatedCost, tvStatus, tvSummary, tvUserName);
    }
    // getResourceName gives the full package:type/entry name. For example, if only et_input is
    // absent, the lookups for btn_ok, btn_summary and card succeed, id stays at R.id.et_input, and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
