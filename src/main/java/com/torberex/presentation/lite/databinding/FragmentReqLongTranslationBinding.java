/*
 * Binds fragment_req_long_translation, whose root is a LinearLayout holding a TabLayout and a
 * RecyclerView. inflate creates the view tree and bind looks up the two children. If either child
 * is absent, bind throws with that id's resource name; otherwise it returns a binding with every
 * field set.
 */
package com.torberex.presentation.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.lite.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentReqLongTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TabLayout layoutTab;

  @NonNull
  public final RecyclerView rvItem;

  private FragmentReqLongTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TabLayout layoutTab,
      @NonNull RecyclerView rvItem) {
    this.rootView = rootView;
    this.container = container;
    this.layoutTab = layoutTab;
    this.rvItem = rvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReqLongTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReqLongTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_req_long_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReqLongTranslationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // container is the root cast to LinearLayout, so it needs no lookup and always matches
      // getRoot(). A root of another type throws ClassCastException before any child is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_tab;
      TabLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      // The root is cast again here, giving the same instance as container.
      return new FragmentReqLongTranslationBinding((LinearLayout) rootView, container, layoutTab,
          rvItem);
    }
    // If layout_tab is missing, id names layout_tab even when rv_item is also absent, because the
    // first break ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
