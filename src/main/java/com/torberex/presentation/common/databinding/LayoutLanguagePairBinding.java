/*
 * Binds the language-pair layout, whose constraint-layout root holds a divider text, a Flow helper
 * and two included language rows, source and destination. bind finds each child in turn. For the
 * two included rows, it passes the found view to LayoutLanguageBinding.bind so their nested fields
 * are filled too. Any missing view stops binding with an exception, whether it is a direct child
 * here or inside an included row.
 */
package com.torberex.presentation.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.common.R;

public final class LayoutLanguagePairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView languageDivider;

  /**
   * A nested binding rather than a view; its getRoot is the included row found under
   * layout_dst_language.
   */
  @NonNull
  public final LayoutLanguageBinding layoutDstLanguage;

  @NonNull
  public final Flow layoutLanguageLevel;

  @NonNull
  public final LayoutLanguageBinding layoutSrcLanguage;

  private LayoutLanguagePairBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView languageDivider, @NonNull LayoutLanguageBinding layoutDstLanguage,
      @NonNull Flow layoutLanguageLevel, @NonNull LayoutLanguageBinding layoutSrcLanguage) {
    this.rootView = rootView;
    this.languageDivider = languageDivider;
    this.layoutDstLanguage = layoutDstLanguage;
    this.layoutLanguageLevel = layoutLanguageLevel;
    this.layoutSrcLanguage = layoutSrcLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguagePairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguagePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater; passing true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.layout_language_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguagePairBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break reports the first missing direct child in the order
    // divider, destination, Flow, source.
    missingId: {
      id = R.id.language_divider;
      TextView languageDivider = ViewBindings.findChildViewById(rootView, id);
      if (languageDivider == null) {
        break missingId;
      }

      id = R.id.layout_dst_language;
      View layoutDstLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutDstLanguage == null) {
        break missingId;
      }
      // Binding the destination row here, before the Flow and source lookups, means a child
      // missing inside that row throws from LayoutLanguageBinding.bind with its own id, even if
      // later views here are also missing.
      LayoutLanguageBinding binding_layoutDstLanguage = LayoutLanguageBinding.bind(layoutDstLanguage);

      id = R.id.layout_language_level;
      Flow layoutLanguageLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguageLevel == null) {
        break missingId;
      }

      id = R.id.layout_src_language;
      View layoutSrcLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSrcLanguage == null) {
        break missingId;
      }
      // Same nested check for the source row; a failure here names a child of the row, not
      // layout_src_language.
      LayoutLanguageBinding binding_layoutSrcLanguage = LayoutLanguageBinding.bind(layoutSrcLanguage);

      return new LayoutLanguagePairBinding((ConstraintLayout) rootView, languageDivider,
          binding_layoutDstLanguage, layoutLanguageLevel, binding_layoutSrcLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
