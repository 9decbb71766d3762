/*
 * Feeds NavArgsLazy the fragment's argument Bundle, or fails fast with an IllegalStateException
 * naming the fragment when no arguments were ever set.
 */
package com.torberex.app.viewv2.profile.overview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgsProvider
extends Lambda
implements Function0<Bundle> {
    final Fragment $this_navArgs;

    public FragmentArgsProvider(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    public final Bundle getBundle() {
        Bundle bundle = this.$this_navArgs.getArguments();
        // A non-null Bundle is returned unchanged for NavArgsLazy to read.
        if (bundle != null) return bundle;
        Fragment fragment = this.$this_navArgs;
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }

    @Override
    public Bundle invoke() {
        return this.getBundle();
    }
}
