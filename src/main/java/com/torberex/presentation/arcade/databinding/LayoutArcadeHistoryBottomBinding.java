/*
 * Binds the views of the arcade history bottom layout, whose root is a LinearLayout, to one object
 * with a typed, final field per view. Callers can call inflate to build the view tree or pass an
 * existing root to bind; both paths end in bind, which looks up each child by id and stops at the
 * first one it cannot find. The two divider children are wrapped in their own SeparatorBinding, so
 * views inside them are reached through those nested bindings.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.databinding.SeparatorBinding;
import com.torberex.presentation.arcade.R;
import com.torberex.presentation.common.widget.DiffTextView;

public final class LayoutArcadeHistoryBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeparatorBinding divider1;

  @NonNull
  public final SeparatorBinding divider2;

  /**
   * The same object as rootView: bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutDeny;

  @NonNull
  public final TextView tvDenyReason;

  @NonNull
  public final TextView tvFailCausedByMt;

  @NonNull
  public final TextView tvMachineTranslate;

  @NonNull
  public final TextView tvObjection;

  @NonNull
  public final DiffTextView tvTranslate;

  private LayoutArcadeHistoryBottomBinding(@NonNull LinearLayout rootView,
      @NonNull SeparatorBinding divider1, @NonNull SeparatorBinding divider2,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutDeny,
      @NonNull TextView tvDenyReason, @NonNull TextView tvFailCausedByMt,
      @NonNull TextView tvMachineTranslate, @NonNull TextView tvObjection,
      @NonNull DiffTextView tvTranslate) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.layoutBottom = layoutBottom;
    this.layoutDeny = layoutDeny;
    this.tvDenyReason = tvDenyReason;
    this.tvFailCausedByMt = tvFailCausedByMt;
    this.tvMachineTranslate = tvMachineTranslate;
    this.tvObjection = tvObjection;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArcadeHistoryBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArcadeHistoryBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params; the view is then added explicitly below. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_arcade_history_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArcadeHistoryBottomBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of this block leaves it on the first
    // view not found, and the exception below names that view. Lookups run in field order: if
    // divider1 is found but divider2 is not, the message names divider2 and no later view is
    // checked.
    missingId: {
      id = R.id.divider1;
      View divider1;
      divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // The separator child gets its own nested binding instead of being stored as a plain View.
      SeparatorBinding binding_divider1 = SeparatorBinding.bind(divider1);

      id = R.id.divider2;
      View divider2;
      divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      SeparatorBinding binding_divider2 = SeparatorBinding.bind(divider2);

      // The root is cast, not searched for, because findChildViewById looks only below rootView;
      // the cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout layoutBottom = (LinearLayout) rootView;

      id = R.id.layout_deny;
      LinearLayout layoutDeny = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeny == null) {
        break missingId;
      }

      id = R.id.tv_deny_reason;
      TextView tvDenyReason = ViewBindings.findChildViewById(rootView, id);
      if (tvDenyReason == null) {
        break missingId;
      }

      id = R.id.tv_fail_caused_by_mt;
      TextView tvFailCausedByMt = ViewBindings.findChildViewById(rootView, id);
      if (tvFailCausedByMt == null) {
        break missingId;
      }

      id = R.id.tv_machine_translate;
      TextView tvMachineTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineTranslate == null) {
        break missingId;
      }

      id = R.id.tv_objection;
      TextView tvObjection = ViewBindings.findChildViewById(rootView, id);
      if (tvObjection == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      DiffTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      return new LayoutArcadeHistoryBottomBinding((LinearLayout) rootView, binding_divider1,
          binding_divider2, layoutBottom, layoutDeny, tvDenyReason, tvFailCausedByMt,
          tvMachineTranslate, tvObjection, tvTranslate);
    }
    // getResourceName turns the int id into a readable name in the form package:id/entry, for
    // example ending in id/tv_objection when tv_objection is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
