/*
 * Holds typed references to the thirteen required child views of the fragment_activity_crowd
 * layout, whose root is a FrameLayout. inflate builds the layout and passes the root to bind. bind
 * looks up each child by id in a fixed order and returns a binding only when all thirteen are
 * present; otherwise it throws with the name of the first id that failed. Layout helpers such as
 * the Guideline and the Group are looked up like any other child, so removing one from the layout
 * makes bind fail. Fields are final and set only through the private constructor that bind calls.
 */
package com.torberex.presentation.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.mypage.R;

public final class FragmentActivityCrowdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline glEmpty;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Found among the root's descendants, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutProofread;

  @NonNull
  public final LinearLayout layoutTranslation;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final RecyclerView rvProofread;

  @NonNull
  public final RecyclerView rvTranslate;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvProofread;

  @NonNull
  public final TextView tvTranslate;

  private FragmentActivityCrowdBinding(@NonNull FrameLayout rootView, @NonNull Guideline glEmpty,
      @NonNull Group groupEmpty, @NonNull ImageView ivEmpty,
      @NonNull ConstraintLayout layoutEmpty, @NonNull LinearLayout layoutProofread,
      @NonNull LinearLayout layoutTranslation, @NonNull TorberexProgress pbLoading,
      @NonNull RecyclerView rvProofread, @NonNull RecyclerView rvTranslate,
      @NonNull NestedScrollView scrollview, @NonNull TextView tvEmpty,
      @NonNull TextView tvProofread, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.glEmpty = glEmpty;
    this.groupEmpty = groupEmpty;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutProofread = layoutProofread;
    this.layoutTranslation = layoutTranslation;
    this.pbLoading = pbLoading;
    this.rvProofread = rvProofread;
    this.rvTranslate = rvTranslate;
    this.scrollview = scrollview;
    this.tvEmpty = tvEmpty;
    this.tvProofread = tvProofread;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityCrowdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned view has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityCrowdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that inflate returns the layout root, which bind
    // needs, rather than the parent. The attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_activity_crowd, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityCrowdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the error path after the block, with id still holding the id that
    // failed. When several views are missing, the order of lookups decides which id is named.
    missingId: {
      id = R.id.gl_empty;
      Guideline glEmpty = ViewBindings.findChildViewById(rootView, id);
      if (glEmpty == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_proofread;
      LinearLayout layoutProofread = ViewBindings.findChildViewById(rootView, id);
      if (layoutProofread == null) {
        break missingId;
      }

      id = R.id.layout_translation;
      LinearLayout layoutTranslation = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslation == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_proofread;
      RecyclerView rvProofread = ViewBindings.findChildViewById(rootView, id);
      if (rvProofread == null) {
        break missingId;
      }

      id = R.id.rv_translate;
      RecyclerView rvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (rvTranslate == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_proofread;
      TextView tvProofread = ViewBindings.findChildViewById(rootView, id);
      if (tvProofread == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a FrameLayout.
      return new FragmentActivityCrowdBinding((FrameLayout) rootView, glEmpty, groupEmpty, ivEmpty,
          layoutEmpty, layoutProofread, layoutTranslation, pbLoading, rvProofread, rvTranslate,
          scrollview, tvEmpty, tvProofread, tvTranslate);
    }
    // Converts the int id to its full resource name, package:type/entry, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it surfaces from inflate as well as from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
