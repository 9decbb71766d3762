package com.torberex.app.ui.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Returns the arguments that were supplied when the fragment was instantiated.
 *
 * @exception IllegalStateException if the arguments are null.
 */
public final class FragmentArgumentsProvider extends j.i0.d.l_2<Bundle> implements j.i0.c.a<Bundle> {

    final Fragment fragment;

    public FragmentArgumentsProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final @NonNull Bundle invoke() {
        // The arguments are read on every call rather than stored, so a bundle set after
        // construction is still picked up.
        Bundle args = fragment.getArguments();
        if (args != null) {
            return args;
        } else {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }
}
