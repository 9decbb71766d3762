/*
 * Binds the machine-translation row. It gives typed access to a function button text, a type label
 * and name, the translated text, a recommendation text, and two ConstraintLayout Groups for a
 * supported and a not-supported state. inflate builds the layout, and bind resolves each child by
 * id, building the holder only after all eight lookups succeed. The root itself is exposed twice,
 * as getRoot and as container.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;

public final class HolderMachineTranslateBinding implements ViewBinding {
  /**
   * This is the same object as container, since bind casts the single root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFunction;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. So one call on
   * groupNotSupport or groupSupport shows or hides a whole set of views together.
   */
  @NonNull
  public final Group groupNotSupport;

  @NonNull
  public final Group groupSupport;

  @NonNull
  public final TextView tvNotSupported;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTranslateText;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private, so instances come only from bind, after all lookups have passed.
   */
  private HolderMachineTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFunction, @NonNull ConstraintLayout container,
      @NonNull Group groupNotSupport, @NonNull Group groupSupport,
      @NonNull TextView tvNotSupported, @NonNull TextView tvRecommend,
      @NonNull TextView tvTranslateText, @NonNull TextView tvType, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.btnFunction = btnFunction;
    this.container = container;
    this.groupNotSupport = groupNotSupport;
    this.groupSupport = groupSupport;
    this.tvNotSupported = tvNotSupported;
    this.tvRecommend = tvRecommend;
    this.tvTranslateText = tvTranslateText;
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMachineTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMachineTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the layout root, not the parent, which bind
    // needs as its starting point.
    View root = inflater.inflate(R.layout.holder_machine_translate, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMachineTranslateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_function;
      // Checked first, so if this and any later view are both missing, the error names
      // btn_function.
      TextView btnFunction = ViewBindings.findChildViewById(rootView, id);
      if (btnFunction == null) {
        break missingId;
      }

      // The root cast is not a lookup, so a root of another type throws ClassCastException and not
      // the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.group_not_support;
      // Groups have ids and are found like any other child view, even though they draw nothing
      // themselves.
      Group groupNotSupport = ViewBindings.findChildViewById(rootView, id);
      if (groupNotSupport == null) {
        break missingId;
      }

      id = R.id.group_support;
      Group groupSupport = ViewBindings.findChildViewById(rootView, id);
      if (groupSupport == null) {
        break missingId;
      }

      id = R.id.tv_not_supported;
      TextView tvNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSupported == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_translate_text;
      TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new HolderMachineTranslateBinding((ConstraintLayout) rootView, btnFunction, container,
          groupNotSupport, groupSupport, tvNotSupported, tvRecommend, tvTranslateText, tvType,
          tvTypeName);
    }
    // id holds the id of the check that broke out, for example R.id.tv_type when everything before
    // it was found. getResourceName expands that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
