/*
 * Holds typed references to every view in the fragment_lite_request_guide layout, so callers use
 * fields instead of repeating id lookups. inflate creates the layout, optionally adds it to a
 * parent, and then hands its root to bind. bind looks up 28 child views by id in a fixed order. It
 * either builds a complete binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find, so a partly filled binding is never
 * returned.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;

public final class FragmentLiteRequestGuideBinding implements ViewBinding {
  /**
   * The CoordinatorLayout that bind received; getRoot returns it so a fragment can use it as its
   * content view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field below is final and set exactly once from bind's lookups, so it never
   * changes for the life of the binding.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final CheckBox cbNotshow;

  /**
   * Here container is a child found by its own id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCase1;

  @NonNull
  public final ImageView ivCase2;

  @NonNull
  public final ImageView ivCase3;

  @NonNull
  public final ImageView ivCase4;

  @NonNull
  public final ImageView ivCase5;

  @NonNull
  public final ImageView ivCase6;

  @NonNull
  public final ImageView ivGuideImage1;

  @NonNull
  public final ImageView ivGuideImage2;

  @NonNull
  public final ConstraintLayout layoutAction;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCase1;

  @NonNull
  public final TextView tvCase2;

  @NonNull
  public final TextView tvCase3;

  @NonNull
  public final TextView tvCase4;

  @NonNull
  public final TextView tvCase5;

  @NonNull
  public final TextView tvCase6;

  @NonNull
  public final TextView tvGuideSubtitle;

  @NonNull
  public final TextView tvGuideThird;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final TextView tvGuideTitle2;

  @NonNull
  public final TextView tvGuideTitle3;

  @NonNull
  public final TextView tvGuideTitleSecond;

  @NonNull
  public final TextView tvNotShow;

  /**
   * Private so the only way to get an instance is through bind, which passes a non-null view for
   * every parameter.
   */
  private FragmentLiteRequestGuideBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnRequest, @NonNull CheckBox cbNotshow,
      @NonNull ConstraintLayout container, @NonNull ImageView ivCase1, @NonNull ImageView ivCase2,
      @NonNull ImageView ivCase3, @NonNull ImageView ivCase4, @NonNull ImageView ivCase5,
      @NonNull ImageView ivCase6, @NonNull ImageView ivGuideImage1,
      @NonNull ImageView ivGuideImage2, @NonNull ConstraintLayout layoutAction,
      @NonNull NestedScrollView scrollview, @NonNull Toolbar toolbar, @NonNull TextView tvCase1,
      @NonNull TextView tvCase2, @NonNull TextView tvCase3, @NonNull TextView tvCase4,
      @NonNull TextView tvCase5, @NonNull TextView tvCase6, @NonNull TextView tvGuideSubtitle,
      @NonNull TextView tvGuideThird, @NonNull TextView tvGuideTitle,
      @NonNull TextView tvGuideTitle2, @NonNull TextView tvGuideTitle3,
      @NonNull TextView tvGuideTitleSecond, @NonNull TextView tvNotShow) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRequest = btnRequest;
    this.cbNotshow = cbNotshow;
    this.container = container;
    this.ivCase1 = ivCase1;
    this.ivCase2 = ivCase2;
    this.ivCase3 = ivCase3;
    this.ivCase4 = ivCase4;
    this.ivCase5 = ivCase5;
    this.ivCase6 = ivCase6;
    this.ivGuideImage1 = ivGuideImage1;
    this.ivGuideImage2 = ivGuideImage2;
    this.layoutAction = layoutAction;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvCase1 = tvCase1;
    this.tvCase2 = tvCase2;
    this.tvCase3 = tvCase3;
    this.tvCase4 = tvCase4;
    this.tvCase5 = tvCase5;
    this.tvCase6 = tvCase6;
    this.tvGuideSubtitle = tvGuideSubtitle;
    this.tvGuideThird = tvGuideThird;
    this.tvGuideTitle = tvGuideTitle;
    this.tvGuideTitle2 = tvGuideTitle2;
    this.tvGuideTitle3 = tvGuideTitle3;
    this.tvGuideTitleSecond = tvGuideTitleSecond;
    this.tvNotShow = tvNotShow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the XML root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentLiteRequestGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true while parent is null, parent.addView throws a NullPointerException
   * before bind is reached.
   */
  @NonNull
  public static FragmentLiteRequestGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here because inflating with attachToRoot true returns the parent rather than
    // the layout's own root, and bind needs the layout root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_lite_request_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a lookup failure leaves the new view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLiteRequestGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups stop at the first null, so only one missing id is ever reported: if both iv_case3
    // and tv_case1 are absent, the error names iv_case3 because it is checked first.
    missingId: {
      // Each id is stored in the shared variable before its lookup, so after a break the variable
      // still holds the id that failed.
      id = R.id.btn_close;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but another class throws ClassCastException here instead of being
      // reported as missing.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_request;
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.cb_notshow;
      CheckBox cbNotshow = ViewBindings.findChildViewById(rootView, id);
      if (cbNotshow == null) {
        break missingId;
      }

      // Searched by id like every other child, so the layout must contain a separate view with the
      // container id inside the root.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_case1;
      ImageView ivCase1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCase1 == null) {
        break missingId;
      }

      id = R.id.iv_case2;
      ImageView ivCase2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCase2 == null) {
        break missingId;
      }

      id = R.id.iv_case3;
      ImageView ivCase3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCase3 == null) {
        break missingId;
      }

      id = R.id.iv_case4;
      ImageView ivCase4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCase4 == null) {
        break missingId;
      }

      id = R.id.iv_case5;
      ImageView ivCase5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCase5 == null) {
        break missingId;
      }

      id = R.id.iv_case6;
      ImageView ivCase6 = ViewBindings.findChildViewById(rootView, id);
      if (ivCase6 == null) {
        break missingId;
      }

      id = R.id.iv_guide_image1;
      ImageView ivGuideImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImage1 == null) {
        break missingId;
      }

      id = R.id.iv_guide_image2;
      ImageView ivGuideImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImage2 == null) {
        break missingId;
      }

      id = R.id.layout_action;
      ConstraintLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // Declared as the androidx appcompat Toolbar, so the layout's toolbar must be that class or
      // a subclass to pass the cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_case1;
      TextView tvCase1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCase1 == null) {
        break missingId;
      }

      id = R.id.tv_case2;
      TextView tvCase2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCase2 == null) {
        break missingId;
      }

      id = R.id.tv_case3;
      TextView tvCase3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCase3 == null) {
        break missingId;
      }

      id = R.id.tv_case4;
      TextView tvCase4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCase4 == null) {
        break missingId;
      }

      id = R.id.tv_case5;
      TextView tvCase5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCase5 == null) {
        break missingId;
      }

      id = R.id.tv_case6;
      TextView tvCase6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCase6 == null) {
        break missingId;
      }

      id = R.id.tv_guide_subtitle;
      TextView tvGuideSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_guide_third;
      TextView tvGuideThird = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideThird == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = R.id.tv_guide_title2;
      TextView tvGuideTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_guide_title3;
      TextView tvGuideTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_guide_title_second;
      TextView tvGuideTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitleSecond == null) {
        break missingId;
      }

      // Last of the 28 lookups; reaching the return below means every one of them found a view.
      id = R.id.tv_not_show;
      TextView tvNotShow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotShow == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a layout whose root is not a
      // CoordinatorLayout fails with ClassCastException at this point.
      return new FragmentLiteRequestGuideBinding((CoordinatorLayout) rootView, btnClose, btnRequest,
          cbNotshow, container, ivCase1, ivCase2, ivCase3, ivCase4, ivCase5, ivCase6, ivGuideImage1,
          ivGuideImage2, layoutAction, scrollview, toolbar, tvCase1, tvCase2, tvCase3, tvCase4,
          tvCase5, tvCase6, tvGuideSubtitle, tvGuideThird, tvGuideTitle, tvGuideTitle2, tvGuideTitle3,
          tvGuideTitleSecond, tvNotShow);
    }
    // Turns the failing numeric id into its full resource name, such as package:id/btn_close, so
    // the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception instead of a null field, which is why every field
    // can stay @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
