/*
 * Binds the lite archive tag row: a ConstraintLayout root with two guidelines, a Flow helper and
 * four tag TextViews. The inflate overloads build the layout and then call bind. bind resolves the
 * seven children in declaration order, from gl_end to tv_tag_tr, and reports the first missing ID
 * through a NullPointerException.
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

public final class LayoutArchiveLiteTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * The Flow is a ConstraintLayout helper that arranges the views it references; here it is looked
   * up with the exact Flow type.
   */
  @NonNull
  public final Flow layoutTag;

  @NonNull
  public final TextView tvTagField;

  /**
   * All four tag TextViews are required, so a tag that should not be visible still has to exist in
   * the layout.
   */
  @NonNull
  public final TextView tvTagLongText;

  @NonNull
  public final TextView tvTagPf;

  @NonNull
  public final TextView tvTagTr;

  private LayoutArchiveLiteTagBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull Flow layoutTag, @NonNull TextView tvTagField,
      @NonNull TextView tvTagLongText, @NonNull TextView tvTagPf, @NonNull TextView tvTagTr) {
    this.rootView = rootView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.layoutTag = layoutTag;
    this.tvTagField = tvTagField;
    this.tvTagLongText = tvTagLongText;
    this.tvTagPf = tvTagPf;
    this.tvTagTr = tvTagTr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArchiveLiteTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the tag row detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArchiveLiteTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned root is the tag row itself; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_archive_lite_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArchiveLiteTagBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is assigned before its lookup, so on a break id holds the first view that was not
    // found.
    missingId: {
      id = R.id.gl_end;
      // The lookup is limited to this root's subtree, so gl_end here is found within the tag row
      // even though the header layout uses the same ID names.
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
      // A view under layout_tag that is not a Flow fails when the lookup result is assigned,
      // rather than through the missing-ID path.
      Flow layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_field;
      TextView tvTagField = ViewBindings.findChildViewById(rootView, id);
      if (tvTagField == null) {
        break missingId;
      }

      id = R.id.tv_tag_long_text;
      TextView tvTagLongText = ViewBindings.findChildViewById(rootView, id);
      if (tvTagLongText == null) {
        break missingId;
      }

      id = R.id.tv_tag_pf;
      TextView tvTagPf = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPf == null) {
        break missingId;
      }

      id = R.id.tv_tag_tr;
      TextView tvTagTr = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTr == null) {
        // tv_tag_tr is checked last, so the loop breaks here only if the six earlier views were
        // all found.
        break missingId;
      }

      // The ConstraintLayout cast happens only after all seven lookups succeed.
      return new LayoutArchiveLiteTagBinding((ConstraintLayout) rootView, glEnd, glStart, layoutTag,
          tvTagField, tvTagLongText, tvTagPf, tvTagTr);
    }
    // For example, a missing tv_tag_pf gives a message ending with the resource name for
    // id/tv_tag_pf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
