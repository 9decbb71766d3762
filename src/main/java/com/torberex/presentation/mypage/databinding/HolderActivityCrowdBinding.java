/*
 * Binds the eight child views of the holder_activity_crowd layout to public final fields, with a
 * ConstraintLayout as root. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated root to bind. Both paths end in bind, which finds every
 * child by id in a fixed order and builds the object only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.torberex.presentation.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.mypage.R;

public final class HolderActivityCrowdBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final TextView tvEarnPoint;

  @NonNull
  public final TextView tvEarnPointTitle;

  @NonNull
  public final TextView tvLanguageFrom;

  @NonNull
  public final TextView tvLanguageTo;

  @NonNull
  public final TextView tvRecommendCount;

  @NonNull
  public final TextView tvRecommendTitle;

  private HolderActivityCrowdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout layoutLanguage,
      @NonNull TextView tvEarnPoint, @NonNull TextView tvEarnPointTitle,
      @NonNull TextView tvLanguageFrom, @NonNull TextView tvLanguageTo,
      @NonNull TextView tvRecommendCount, @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutLanguage = layoutLanguage;
    this.tvEarnPoint = tvEarnPoint;
    this.tvEarnPointTitle = tvEarnPointTitle;
    this.tvLanguageFrom = tvLanguageFrom;
    this.tvLanguageTo = tvLanguageTo;
    this.tvRecommendCount = tvRecommendCount;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderActivityCrowdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no container layout parameters and is left
    // unattached, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderActivityCrowdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so attaching happens once, in the addView
    // call below; a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.holder_activity_crowd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderActivityCrowdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it, with id still
    // holding the id that was being searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // layoutLanguage is looked up as its own view, like the text views, so the required views
      // may sit at any depth under the root.
      id = R.id.layout_language;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.tv_earn_point;
      TextView tvEarnPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPoint == null) {
        break missingId;
      }

      id = R.id.tv_earn_point_title;
      TextView tvEarnPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPointTitle == null) {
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

      id = R.id.tv_recommend_count;
      TextView tvRecommendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCount == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast assumes the inflated root is
      // a ConstraintLayout and throws ClassCastException if it is not.
      return new HolderActivityCrowdBinding((ConstraintLayout) rootView, ivArrow, layoutLanguage,
          tvEarnPoint, tvEarnPointTitle, tvLanguageFrom, tvLanguageTo, tvRecommendCount,
          tvRecommendTitle);
    }
    // For example, if tv_language_to were absent, the six earlier lookups succeed, id ends as
    // R.id.tv_language_to, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
