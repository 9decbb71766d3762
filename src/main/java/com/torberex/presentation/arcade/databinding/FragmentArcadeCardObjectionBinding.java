/*
 * Holds typed references to the fragment_arcade_card_objection layout under a CoordinatorLayout
 * root. The children are a submit text, an input field, an input-count text, a content
 * LinearLayout, a Toolbar and a title text. Both inflate overloads inflate the layout and end in
 * bind. bind casts the root and looks up the six children by ID in a fixed order. It returns the
 * holder only if every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.arcade.R;

public final class FragmentArcadeCardObjectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvTitle;

  private FragmentArcadeCardObjectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnSubmit, @NonNull CoordinatorLayout container,
      @NonNull EditText edtInput, @NonNull LinearLayout layoutContent, @NonNull Toolbar toolbar,
      @NonNull TextView tvInputCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.edtInput = edtInput;
    this.layoutContent = layoutContent;
    this.toolbar = toolbar;
    this.tvInputCount = tvInputCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeCardObjectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeCardObjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind. A true attachToParent
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_arcade_card_objection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeCardObjectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById is generic, so this assignment casts the result to TextView. A view of
      // another class under btn_submit fails here with ClassCastException rather than taking the
      // missing-ID path.
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // container is the root view itself, not a looked-up child. It therefore needs no null check
      // and can never be the reported ID, and it is the same object that getRoot() returns.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Lookups keep going in order after container, so, for example, if both toolbar and tv_title
      // are absent, only toolbar appears in the exception.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as container, so both fields point to
      // one view.
      return new FragmentArcadeCardObjectionBinding((CoordinatorLayout) rootView, btnSubmit,
          container, edtInput, layoutContent, toolbar, tvInputCount, tvTitle);
    }
    // id holds whichever lookup broke out last, so the message names exactly the first child that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
