/*
 * Gives typed access to the layout_using_language_test_awnser layout, whose CardView root holds a
 * CheckBox, two plain divider views and a LinearLayout. inflate creates the layout unattached and
 * passes it to bind. bind finds the four required children by id and builds the holder, or throws
 * an exception naming the first missing id.
 */
package com.torberex.presentation.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.mypage.R;

public final class LayoutUsingLanguageTestAwnserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbAnswer;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout layoutDivider;

  private LayoutUsingLanguageTestAwnserBinding(@NonNull CardView rootView,
      @NonNull CheckBox cbAnswer, @NonNull View divider1, @NonNull View divider2,
      @NonNull LinearLayout layoutDivider) {
    this.rootView = rootView;
    this.cbAnswer = cbAnswer;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.layoutDivider = layoutDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUsingLanguageTestAwnserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsingLanguageTestAwnserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here even when attachToParent is true, so the root handed to bind
    // is this layout's CardView, which is added to parent afterward.
    View root = inflater.inflate(R.layout.layout_using_language_test_awnser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUsingLanguageTestAwnserBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order cb_answer, divider1, divider2, layout_divider, and id records
    // the current one. If divider2 is missing, the first two lookups have passed and the message
    // names divider2.
    missingId: {
      id = R.id.cb_answer;
      CheckBox cbAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cbAnswer == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.layout_divider;
      LinearLayout layoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivider == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a CardView throws
      // ClassCastException here, after all lookups have passed.
      return new LayoutUsingLanguageTestAwnserBinding((CardView) rootView, cbAnswer, divider1,
          divider2, layoutDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
