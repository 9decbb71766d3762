/*
 * Binds the translate-timeline layout, whose root is a LinearLayout, to typed references for its
 * banner image and five included sub-layouts. Callers either use one of the two inflate overloads
 * or pass an already inflated view to bind, and both paths end in bind. bind is the only caller of
 * the private constructor, so every instance has passed all of its checks. For each included
 * layout it calls that layout's own bind, so the header in turn binds two timeline cards, and a
 * missing view anywhere in that tree stops the whole binding. All references are set at
 * construction and never reassigned.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;

public final class LayoutTranslateTimelineBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and it is the same object as layoutContent, because bind reuses
   * the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAiPlusBanner;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Holds the nested binding, not the raw view; that binding's fields reach the views inside the
   * email-verify include.
   */
  @NonNull
  public final LayoutEmailVerifyBinding layoutEmailVerify;

  @NonNull
  public final LayoutPhoneVerifyBinding layoutPhoneVerify;

  @NonNull
  public final LayoutTranslateProgressBinding layoutTranslateProgress;

  @NonNull
  public final LayoutTranslateTimelineHeaderBinding layoutTranslateTimelineHeader;

  @NonNull
  public final LayoutTranslateTimelineRecentBinding layoutTranslateTimelineRecent;

  private LayoutTranslateTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAiPlusBanner, @NonNull LinearLayout layoutContent,
      @NonNull LayoutEmailVerifyBinding layoutEmailVerify,
      @NonNull LayoutPhoneVerifyBinding layoutPhoneVerify,
      @NonNull LayoutTranslateProgressBinding layoutTranslateProgress,
      @NonNull LayoutTranslateTimelineHeaderBinding layoutTranslateTimelineHeader,
      @NonNull LayoutTranslateTimelineRecentBinding layoutTranslateTimelineRecent) {
    this.rootView = rootView;
    this.ivAiPlusBanner = ivAiPlusBanner;
    this.layoutContent = layoutContent;
    this.layoutEmailVerify = layoutEmailVerify;
    this.layoutPhoneVerify = layoutPhoneVerify;
    this.layoutTranslateProgress = layoutTranslateProgress;
    this.layoutTranslateTimelineHeader = layoutTranslateTimelineHeader;
    this.layoutTranslateTimelineRecent = layoutTranslateTimelineRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // attaching happens through addView below; a true attachToParent with a null parent fails with
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_translate_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required child is missing, the root has already been
    // added to the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateTimelineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block is left either by returning a finished binding or by a break; only the
    // break path reaches the code after the block, with id holding the id that failed.
    missingId: {
      id = R.id.iv_ai_plus_banner;
      ImageView ivAiPlusBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivAiPlusBanner == null) {
        break missingId;
      }

      // No lookup is done here, because the root itself serves as layoutContent; if the layout's
      // root is not a LinearLayout, this cast throws ClassCastException.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.layout_email_verify;
      View layoutEmailVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailVerify == null) {
        break missingId;
      }
      // The nested bind runs its own checks first, so a view missing inside the email-verify
      // include throws from there and names that nested id rather than layout_email_verify.
      LayoutEmailVerifyBinding binding_layoutEmailVerify = LayoutEmailVerifyBinding.bind(layoutEmailVerify);

      id = R.id.layout_phone_verify;
      View layoutPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneVerify == null) {
        break missingId;
      }
      LayoutPhoneVerifyBinding binding_layoutPhoneVerify = LayoutPhoneVerifyBinding.bind(layoutPhoneVerify);

      id = R.id.layout_translate_progress;
      View layoutTranslateProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslateProgress == null) {
        break missingId;
      }
      LayoutTranslateProgressBinding binding_layoutTranslateProgress = LayoutTranslateProgressBinding.bind(layoutTranslateProgress);

      id = R.id.layout_translate_timeline_header;
      View layoutTranslateTimelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslateTimelineHeader == null) {
        break missingId;
      }
      // The header's bind also binds two card layouts, so this one call covers three levels of the
      // view tree.
      LayoutTranslateTimelineHeaderBinding binding_layoutTranslateTimelineHeader = LayoutTranslateTimelineHeaderBinding.bind(layoutTranslateTimelineHeader);

      id = R.id.layout_translate_timeline_recent;
      View layoutTranslateTimelineRecent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslateTimelineRecent == null) {
        break missingId;
      }
      LayoutTranslateTimelineRecentBinding binding_layoutTranslateTimelineRecent = LayoutTranslateTimelineRecentBinding.bind(layoutTranslateTimelineRecent);

      return new LayoutTranslateTimelineBinding((LinearLayout) rootView, ivAiPlusBanner,
          layoutContent, binding_layoutEmailVerify, binding_layoutPhoneVerify,
          binding_layoutTranslateProgress, binding_layoutTranslateTimelineHeader,
          binding_layoutTranslateTimelineRecent);
    }
    // getResourceName gives a package:type/entry name, so a missing layout_phone_verify is
    // reported as the package name followed by :id/layout_phone_verify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
