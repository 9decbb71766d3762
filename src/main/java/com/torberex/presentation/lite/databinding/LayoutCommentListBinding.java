/*
 * Binds the layout_comment_list layout, a CardView root with a content LinearLayout, a
 * RecyclerView, an included separator and a title text, into typed fields. Both inflate overloads
 * end in bind, which checks the four children in turn and throws naming the first absent id.
 */
package com.torberex.presentation.lite.databinding;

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

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.lite.R;

public final class LayoutCommentListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView rvComment;

  /**
   * Binding from the design resource package, bound over the included view with id separator.
   */
  @NonNull
  public final SeparatorBinding separator;

  @NonNull
  public final TextView tvCommentTitle;

  private LayoutCommentListBinding(@NonNull CardView rootView, @NonNull LinearLayout content,
      @NonNull RecyclerView rvComment, @NonNull SeparatorBinding separator,
      @NonNull TextView tvCommentTitle) {
    this.rootView = rootView;
    this.content = content;
    this.rvComment = rvComment;
    this.separator = separator;
    this.tvCommentTitle = tvCommentTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added afterwards if attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      // The cast to RecyclerView happens on assignment, so a view of another class with this id
      // throws ClassCastException.
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      SeparatorBinding binding_separator = SeparatorBinding.bind(separator);

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every lookup has passed, so a wrong root
      // type shows up as ClassCastException only once all children are found.
      return new LayoutCommentListBinding((CardView) rootView, content, rvComment,
          binding_separator, tvCommentTitle);
    }
    // id holds the value last assigned before the break; e.g. a missing rv_comment leaves id at
    // R.id.rv_comment, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
