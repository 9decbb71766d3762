/*
 * Binds the work-experience card by inflating R.layout.layout_work_experience or taking a root
 * that is already inflated. It finds six required children by ID and keeps them, plus the root
 * card, in final fields. bind throws at the first absent child, so every field of a returned
 * instance is set. This class does not choose between showing the list and showing the empty text,
 * and does not handle the edit text.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.profile.R;

public final class LayoutWorkExperienceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * The root card itself, identical to what getRoot returns.
   */
  @NonNull
  public final CardView layoutWorkExperience;

  @NonNull
  public final LinearLayout layoutWorkExperienceContent;

  @NonNull
  public final RecyclerView rvWorkExperience;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvWorkEdit;

  @NonNull
  public final TextView tvWorkTitle;

  private LayoutWorkExperienceBinding(@NonNull CardView rootView,
      @NonNull LinearLayout layoutHeader, @NonNull CardView layoutWorkExperience,
      @NonNull LinearLayout layoutWorkExperienceContent, @NonNull RecyclerView rvWorkExperience,
      @NonNull TextView tvEmpty, @NonNull TextView tvWorkEdit, @NonNull TextView tvWorkTitle) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutWorkExperience = layoutWorkExperience;
    this.layoutWorkExperienceContent = layoutWorkExperienceContent;
    this.rvWorkExperience = rvWorkExperience;
    this.tvEmpty = tvEmpty;
    this.tvWorkEdit = tvWorkEdit;
    this.tvWorkTitle = tvWorkTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container and the view starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. addView below attaches instead, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_work_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkExperienceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root is cast to CardView rather than looked up, so binding a root of another type
      // throws ClassCastException.
      CardView layoutWorkExperience = (CardView) rootView;

      id = R.id.layout_work_experience_content;
      LinearLayout layoutWorkExperienceContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkExperienceContent == null) {
        break missingId;
      }

      id = R.id.rv_work_experience;
      // Found as a plain RecyclerView; no adapter is set by this class.
      RecyclerView rvWorkExperience = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkExperience == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_work_edit;
      TextView tvWorkEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkEdit == null) {
        break missingId;
      }

      id = R.id.tv_work_title;
      TextView tvWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTitle == null) {
        break missingId;
      }

      // Constructed only after all six lookups pass. The root appears twice, as rootView and as
      // layoutWorkExperience.
      return new LayoutWorkExperienceBinding((CardView) rootView, layoutHeader, layoutWorkExperience,
          layoutWorkExperienceContent, rvWorkExperience, tvEmpty, tvWorkEdit, tvWorkTitle);
    }
    // Converts the failing ID to its package:type/entry resource name. For example, a layout that
    // has the header but no content container reports layout_work_experience_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
