/*
 * Binds the views of the fragment_arcade_intro layout to typed fields. inflate creates the view
 * tree and hands it to bind, which looks up a start button, a ViewPager2, a TabLayout and a
 * toolbar by id. The binding is built only when all four exist. A missing view stops the lookups
 * and raises a NullPointerException naming the first absent id. The root must be a
 * CoordinatorLayout because bind casts it.
 */
package com.torberex.presentation.arcade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torberex.presentation.arcade.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentArcadeIntroBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tlIntro;

  @NonNull
  public final Toolbar toolbar;

  private FragmentArcadeIntroBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btnStart,
      @NonNull ViewPager2 pager, @NonNull TabLayout tlIntro,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.pager = pager;
    this.tlIntro = tlIntro;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArcadeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcadeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout parameters can be built from it, but attaching is
    // left to the next step. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_arcade_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArcadeIntroBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tl_intro;
      TabLayout tlIntro = ViewBindings.findChildViewById(rootView, id);
      if (tlIntro == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new FragmentArcadeIntroBinding((CoordinatorLayout) rootView, btnStart, pager, tlIntro,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
