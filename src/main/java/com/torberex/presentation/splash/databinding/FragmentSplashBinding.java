/*
 * Binds the splash fragment layout into a typed holder: a ConstraintLayout root with one required
 * TorberexSplash child. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks the child up by id and either builds the holder or throws, so a caller never gets a holder
 * with a null splash view.
 */
package com.torberex.presentation.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.design.resource.TorberexSplash;
import com.torberex.presentation.splash.R;

/**
 * A view binding class for the layout R.layout.fragment_splash.
 */
public final class FragmentSplashBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TorberexSplash splash;

  private FragmentSplashBinding(ConstraintLayout rootView, TorberexSplash splash) {
    this.rootView = rootView;
    this.splash = splash;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it, while false stops the inflater
    // from attaching it. Attaching is done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSplashBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, so the
    // exception below names the view that was missing.
    missingId: {
      id = R.id.splash;
      TorberexSplash splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, splash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
