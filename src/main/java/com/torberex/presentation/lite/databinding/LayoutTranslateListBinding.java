/*
 * Binds a list layout whose LinearLayout root holds a RecyclerView, a separator include and a
 * count label. inflate builds the tree from R.layout.layout_translate_list and calls bind. bind
 * takes the root as container, then looks up the RecyclerView, the separator include and the label
 * in that order, binding the separator through SeparatorBinding. A missing child stops binding
 * with a NullPointerException naming its ID.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.lite.R;

public final class LayoutTranslateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * container is the root itself, the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rvTranslate;

  @NonNull
  public final SeparatorBinding separator;

  @NonNull
  public final TextView tvLabelCount;

  private LayoutTranslateListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView rvTranslate,
      @NonNull SeparatorBinding separator, @NonNull TextView tvLabelCount) {
    this.rootView = rootView;
    this.container = container;
    this.rvTranslate = rvTranslate;
    this.separator = separator;
    this.tvLabelCount = tvLabelCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView then attaches only when the
    // flag is set. That requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_translate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // No lookup is done for the root. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_translate;
      RecyclerView rvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (rvTranslate == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // SeparatorBinding.bind can throw for views missing inside the separator layout, in which
      // case tv_label_count is never checked.
      SeparatorBinding binding_separator = SeparatorBinding.bind(separator);

      id = R.id.tv_label_count;
      TextView tvLabelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCount == null) {
        break missingId;
      }

      return new LayoutTranslateListBinding((LinearLayout) rootView, container, rvTranslate,
          binding_separator, tvLabelCount);
    }
    // id holds the failed lookup. For example, with only tv_label_count absent, the message ends
    // in ":id/tv_label_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
