/*
 * Binds the edit-qualification fragment layout, whose root must be a CoordinatorLayout. bind looks
 * up nine children by ID. Three of them are included sub-layouts, and each is handed straight to
 * its own binding class, so the fields hold nested bindings rather than raw views. The other six
 * are kept as typed views next to the root. The first child that cannot be found stops the
 * lookups, and a NullPointerException naming that ID is thrown; earlier nested bindings that were
 * already built are discarded with the block.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexProgress;
import com.torberex.presentation.common.widget.NetworkErrorView;
import com.torberex.presentation.profile.R;

public final class FragmentEditQualificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same instance as rootView, produced by casting the root in bind.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * A nested binding built from the lay_edit_capacity child; callers reach the views inside the
   * included layout through this object's own fields.
   */
  @NonNull
  public final HolderEditCapacityBinding layEditCapacity;

  @NonNull
  public final HolderEditRelatedFieldBinding layEditRelatedField;

  @NonNull
  public final HolderEditSkillBinding layEditSkill;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TorberexProgress pbLoading;

  @NonNull
  public final RecyclerView rvQualification;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NetworkErrorView viewNetworkError;

  private FragmentEditQualificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull HolderEditCapacityBinding layEditCapacity,
      @NonNull HolderEditRelatedFieldBinding layEditRelatedField,
      @NonNull HolderEditSkillBinding layEditSkill, @NonNull LinearLayout layoutContent,
      @NonNull TorberexProgress pbLoading, @NonNull RecyclerView rvQualification,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull NetworkErrorView viewNetworkError) {
    this.rootView = rootView;
    this.container = container;
    this.layEditCapacity = layEditCapacity;
    this.layEditRelatedField = layEditRelatedField;
    this.layEditSkill = layEditSkill;
    this.layoutContent = layoutContent;
    this.pbLoading = pbLoading;
    this.rvQualification = rvQualification;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.viewNetworkError = viewNetworkError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is false. Attaching happens in
    // the following step, which dereferences parent and so needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_edit_qualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditQualificationBinding bind(@NonNull View rootView) {
    // The root is cast before the block, so a root of another type throws ClassCastException ahead
    // of every child lookup.
    CoordinatorLayout container = (CoordinatorLayout) rootView;
    int id;
    missingId: {
      id = R.id.lay_edit_capacity;
      // Found as a plain View because its concrete type is left to the nested binding. Only its
      // presence is checked before it is passed on.
      View layEditCapacity = ViewBindings.findChildViewById(rootView, id);
      if (layEditCapacity == null) {
        break missingId;
      }
      // The nested bind runs right away, before the next ID is searched. Any failure inside it
      // therefore surfaces before lookups for the later children such as layout_content.
      HolderEditCapacityBinding binding_layEditCapacity = HolderEditCapacityBinding.bind(layEditCapacity);

      id = R.id.lay_edit_related_field;
      View layEditRelatedField = ViewBindings.findChildViewById(rootView, id);
      if (layEditRelatedField == null) {
        break missingId;
      }
      HolderEditRelatedFieldBinding binding_layEditRelatedField = HolderEditRelatedFieldBinding.bind(layEditRelatedField);

      id = R.id.lay_edit_skill;
      View layEditSkill = ViewBindings.findChildViewById(rootView, id);
      if (layEditSkill == null) {
        break missingId;
      }
      HolderEditSkillBinding binding_layEditSkill = HolderEditSkillBinding.bind(layEditSkill);

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      TorberexProgress pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_qualification;
      RecyclerView rvQualification = ViewBindings.findChildViewById(rootView, id);
      if (rvQualification == null) {
        break missingId;
      }

      // This ID is written in camelCase, scrollView, unlike the snake_case IDs around it. It must
      // match the layout exactly for the lookup to succeed.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_network_error;
      NetworkErrorView viewNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field. The arguments follow the
      // constructor's order, which puts the three nested bindings between container and
      // layoutContent.
      return new FragmentEditQualificationBinding((CoordinatorLayout) rootView, container, binding_layEditCapacity, binding_layEditRelatedField, binding_layEditSkill, layoutContent, pbLoading, rvQualification, scrollView, toolbar, viewNetworkError);
    }
    // Reached only through a break, so id names the first view, in lookup order, that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
