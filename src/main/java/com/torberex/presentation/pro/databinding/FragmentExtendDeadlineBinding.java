/*
 * Binds the views of the fragment_extend_deadline layout, whose root is a CoordinatorLayout, to
 * final fields. Both inflate overloads produce the tree and pass it to bind. Bind resolves twenty
 * required children in a fixed order and stops at the first one missing. The children are a
 * toolbar, two RadioGroups with six RadioButtons, three ConstraintLayout sections, two Guidelines,
 * an image and five TextViews. Bind only looks them up and checks their types, leaving text,
 * checked state and listeners to the caller.
 */
package com.torberex.presentation.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.pro.R;

public final class FragmentExtendDeadlineBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, and a CoordinatorLayout, unlike the ConstraintLayout roots of
   * the two dialog bindings.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnComplete;

  /**
   * Guidelines are invisible anchors that other views in a ConstraintLayout constrain against, so
   * they are bound here even though they draw nothing.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivDeadlineSeperator;

  @NonNull
  public final ConstraintLayout layoutBtnQuick;

  @NonNull
  public final ConstraintLayout layoutDirect;

  @NonNull
  public final ConstraintLayout layoutExtendDeadline;

  /**
   * RadioButtons inside one RadioGroup are mutually exclusive, so checking one clears the others
   * in that group. Which group holds each button is set by the layout, not by this class.
   */
  @NonNull
  public final RadioButton rbDirect;

  @NonNull
  public final RadioButton rbQuick;

  @NonNull
  public final RadioButton rbQuick12hour;

  @NonNull
  public final RadioButton rbQuick24hour;

  @NonNull
  public final RadioButton rbQuick3hour;

  @NonNull
  public final RadioButton rbQuick6hour;

  /**
   * getCheckedRadioButtonId on either group returns the id of the checked button, for instance
   * R.id.rb_quick_6hour, or -1 when none is checked, so callers compare it against the same ids
   * bind uses.
   */
  @NonNull
  public final RadioGroup rgQuick;

  @NonNull
  public final RadioGroup rgTimerType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExtendDeadline;

  @NonNull
  public final TextView tvOriginDeadline;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the twenty views plus the root in the same order bind looks them up. This parameter
   * list, the fields and the call in bind must stay aligned when a view is added or removed.
   */
  private FragmentExtendDeadlineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnComplete, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull ImageView ivDeadlineSeperator, @NonNull ConstraintLayout layoutBtnQuick,
      @NonNull ConstraintLayout layoutDirect, @NonNull ConstraintLayout layoutExtendDeadline,
      @NonNull RadioButton rbDirect, @NonNull RadioButton rbQuick,
      @NonNull RadioButton rbQuick12hour, @NonNull RadioButton rbQuick24hour,
      @NonNull RadioButton rbQuick3hour, @NonNull RadioButton rbQuick6hour,
      @NonNull RadioGroup rgQuick, @NonNull RadioGroup rgTimerType, @NonNull Toolbar toolbar,
      @NonNull TextView tvDate, @NonNull TextView tvExtendDeadline,
      @NonNull TextView tvOriginDeadline, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivDeadlineSeperator = ivDeadlineSeperator;
    this.layoutBtnQuick = layoutBtnQuick;
    this.layoutDirect = layoutDirect;
    this.layoutExtendDeadline = layoutExtendDeadline;
    this.rbDirect = rbDirect;
    this.rbQuick = rbQuick;
    this.rbQuick12hour = rbQuick12hour;
    this.rbQuick24hour = rbQuick24hour;
    this.rbQuick3hour = rbQuick3hour;
    this.rbQuick6hour = rbQuick6hour;
    this.rgQuick = rgQuick;
    this.rgTimerType = rgTimerType;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvExtendDeadline = tvExtendDeadline;
    this.tvOriginDeadline = tvOriginDeadline;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtendDeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root CoordinatorLayout gets no container layout params and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtendDeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: a given parent only shapes the root's layout params, and
    // addView below attaches the root. Passing true with a null parent therefore throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_extend_deadline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtendDeadlineBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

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

      id = R.id.iv_deadline_seperator;
      ImageView ivDeadlineSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ivDeadlineSeperator == null) {
        break missingId;
      }

      id = R.id.layout_btn_quick;
      ConstraintLayout layoutBtnQuick = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnQuick == null) {
        break missingId;
      }

      id = R.id.layout_direct;
      ConstraintLayout layoutDirect = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirect == null) {
        break missingId;
      }

      id = R.id.layout_extend_deadline;
      ConstraintLayout layoutExtendDeadline = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtendDeadline == null) {
        break missingId;
      }

      id = R.id.rb_direct;
      RadioButton rbDirect = ViewBindings.findChildViewById(rootView, id);
      if (rbDirect == null) {
        break missingId;
      }

      id = R.id.rb_quick;
      RadioButton rbQuick = ViewBindings.findChildViewById(rootView, id);
      if (rbQuick == null) {
        break missingId;
      }

      id = R.id.rb_quick_12hour;
      RadioButton rbQuick12hour = ViewBindings.findChildViewById(rootView, id);
      if (rbQuick12hour == null) {
        break missingId;
      }

      id = R.id.rb_quick_24hour;
      RadioButton rbQuick24hour = ViewBindings.findChildViewById(rootView, id);
      if (rbQuick24hour == null) {
        break missingId;
      }

      id = R.id.rb_quick_3hour;
      RadioButton rbQuick3hour = ViewBindings.findChildViewById(rootView, id);
      if (rbQuick3hour == null) {
        break missingId;
      }

      id = R.id.rb_quick_6hour;
      RadioButton rbQuick6hour = ViewBindings.findChildViewById(rootView, id);
      if (rbQuick6hour == null) {
        break missingId;
      }

      id = R.id.rg_quick;
      RadioGroup rgQuick = ViewBindings.findChildViewById(rootView, id);
      if (rgQuick == null) {
        break missingId;
      }

      id = R.id.rg_timer_type;
      RadioGroup rgTimerType = ViewBindings.findChildViewById(rootView, id);
      if (rgTimerType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_extend_deadline;
      TextView tvExtendDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvExtendDeadline == null) {
        break missingId;
      }

      id = R.id.tv_origin_deadline;
      TextView tvOriginDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginDeadline == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast requires a CoordinatorLayout root
      // and throws ClassCastException otherwise.
      return new FragmentExtendDeadlineBinding((CoordinatorLayout) rootView, btnComplete, glEnd,
          glStart, ivDeadlineSeperator, layoutBtnQuick, layoutDirect, layoutExtendDeadline,
          rbDirect, rbQuick, rbQuick12hour, rbQuick24hour, rbQuick3hour, rbQuick6hour, rgQuick,
          rgTimerType, toolbar, tvDate, tvExtendDeadline, tvOriginDeadline, tvTime);
    }
    // For example, if every view through rb_quick_6hour is found but rg_quick is missing, the
    // break leaves id at R.id.rg_quick. getResourceName then yields a name ending in id/rg_quick,
    // which is appended to the message. Later views such as toolbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
