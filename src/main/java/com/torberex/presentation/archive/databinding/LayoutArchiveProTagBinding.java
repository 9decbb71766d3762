/*
 * Holds direct references to the child views of the layout_archive_pro_tag layout. These are two
 * guidelines, a Flow helper and six tag text views. inflate builds the tree from that layout and
 * passes its root to bind. bind finds each child by id, in order, and constructs the instance only
 * if all of them are present, so every public field of a returned binding is non-null.
 */
package com.torberex.presentation.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.archive.R;

public final class LayoutArchiveProTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Flow layoutTag;

  @NonNull
  public final TextView tvTagField;

  @NonNull
  public final TextView tvTagOneOnOne;

  @NonNull
  public final TextView tvTagService;

  @NonNull
  public final TextView tvTagTimeCode;

  @NonNull
  public final TextView tvTagType;

  @NonNull
  public final TextView tvTagYoutube;

  /**
   * Called only by bind once all nine lookups have succeeded; fields are set once and never
   * reassigned.
   */
  private LayoutArchiveProTagBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull Flow layoutTag, @NonNull TextView tvTagField,
      @NonNull TextView tvTagOneOnOne, @NonNull TextView tvTagService,
      @NonNull TextView tvTagTimeCode, @NonNull TextView tvTagType, @NonNull TextView tvTagYoutube) {
    this.rootView = rootView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.layoutTag = layoutTag;
    this.tvTagField = tvTagField;
    this.tvTagOneOnOne = tvTagOneOnOne;
    this.tvTagService = tvTagService;
    this.tvTagTimeCode = tvTagTimeCode;
    this.tvTagType = tvTagType;
    this.tvTagYoutube = tvTagYoutube;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArchiveProTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached to parent only when attachToParent is true, which requires parent to be
   * non-null. Inflating with attach set to false still lets the inflater use parent for layout
   * parameters.
   */
  @NonNull
  public static LayoutArchiveProTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_archive_pro_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its id first, and the first null result jumps past the labelled block to
   * the throw. A full set of children reaches the return instead.
   */
  @NonNull
  public static LayoutArchiveProTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      // The lookup's result is assigned as a Flow, so a view of another type under this id throws
      // ClassCastException here instead of the NullPointerException below.
      Flow layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_field;
      TextView tvTagField = ViewBindings.findChildViewById(rootView, id);
      if (tvTagField == null) {
        break missingId;
      }

      id = R.id.tv_tag_one_on_one;
      TextView tvTagOneOnOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTagOneOnOne == null) {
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

      id = R.id.tv_tag_type;
      TextView tvTagType = ViewBindings.findChildViewById(rootView, id);
      if (tvTagType == null) {
        break missingId;
      }

      id = R.id.tv_tag_youtube;
      TextView tvTagYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvTagYoutube == null) {
        break missingId;
      }

      return new LayoutArchiveProTagBinding((ConstraintLayout) rootView, glEnd, glStart, layoutTag,
          tvTagField, tvTagOneOnOne, tvTagService, tvTagTimeCode, tvTagType, tvTagYoutube);
    }
    // For example, if only tv_tag_youtube is absent, the eight earlier lookups succeed, id holds
    // R.id.tv_tag_youtube, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
