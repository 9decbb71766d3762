/*
 * Holds typed references to the fifteen required child views of the fragment_activity_pro layout,
 * whose root is a ConstraintLayout. inflate builds the layout and passes its root to bind, which
 * fetches each child by id in a fixed order. bind returns a binding only when all fifteen are
 * found; otherwise it throws, naming the first id that was missing. The two RecyclerViews, two
 * CardViews and two LinearLayouts are kept as separate fields, each under its own id. All fields
 * are final and set only by the private constructor that bind calls.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.mypage.R;

public final class FragmentActivityProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvProofread;

  @NonNull
  public final CardView cvTranslate;

  @NonNull
  public final Guideline glEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final LinearLayout layoutProofread;

  @NonNull
  public final LinearLayout layoutTranslate;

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

  private FragmentActivityProBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvProofread, @NonNull CardView cvTranslate, @NonNull Guideline glEmpty,
      @NonNull ImageView ivEmpty, @NonNull ConstraintLayout layoutEmpty,
      @NonNull FrameLayout layoutFrame, @NonNull LinearLayout layoutProofread,
      @NonNull LinearLayout layoutTranslate, @NonNull TorberexProgress pbLoading,
      @NonNull RecyclerView rvProofread, @NonNull RecyclerView rvTranslate,
      @NonNull NestedScrollView scrollview, @NonNull TextView tvEmpty,
      @NonNull TextView tvProofread, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.cvProofread = cvProofread;
    this.cvTranslate = cvTranslate;
    this.glEmpty = glEmpty;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutFrame = layoutFrame;
    this.layoutProofread = layoutProofread;
    this.layoutTranslate = layoutTranslate;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityProBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned view has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true, inflate would return parent instead of the layout root, and bind would search the
    // wrong view. Passing false and adding the view by hand keeps the layout root.
    View root = inflater.inflate(R.layout.fragment_activity_pro, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityProBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block past the return, leaving id set to the view that
    // failed. When several views are missing, the one earliest in this list is reported.
    missingId: {
      id = R.id.cv_proofread;
      // Each result takes the type of the variable it is assigned to, so a view with the right id
      // but a different class throws ClassCastException here.
      CardView cvProofread = ViewBindings.findChildViewById(rootView, id);
      if (cvProofread == null) {
        break missingId;
      }

      id = R.id.cv_translate;
      CardView cvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (cvTranslate == null) {
        break missingId;
      }

      id = R.id.gl_empty;
      Guideline glEmpty = ViewBindings.findChildViewById(rootView, id);
      if (glEmpty == null) {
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

      id = R.id.layout_frame;
      FrameLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.layout_proofread;
      LinearLayout layoutProofread = ViewBindings.findChildViewById(rootView, id);
      if (layoutProofread == null) {
        break missingId;
      }

      id = R.id.layout_translate;
      LinearLayout layoutTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslate == null) {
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

      // Throws ClassCastException if the given root view is not a ConstraintLayout.
      return new FragmentActivityProBinding((ConstraintLayout) rootView, cvProofread, cvTranslate,
          glEmpty, ivEmpty, layoutEmpty, layoutFrame, layoutProofread, layoutTranslate, pbLoading,
          rvProofread, rvTranslate, scrollview, tvEmpty, tvProofread, tvTranslate);
    }
    // getResourceName yields package:type/entry, so the message names the missing view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate get no compile-time prompt to
    // handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
