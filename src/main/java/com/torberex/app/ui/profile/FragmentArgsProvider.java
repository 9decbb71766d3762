package com.torberex.app.ui.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 16}, d1 = "\0\u0010\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001\"\n\b\0\u0010\u0002\u0018\u0001*\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004\u00a8\u0006\u0005", d2 = {"<anonymous>", "Landroid/os/Bundle;", "Args", "Landroidx/navigation/NavArgs;", "invoke", "androidx/navigation/fragment/FragmentNavArgsLazyKt$navArgs$1"})
public final class FragmentArgsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;
    
    public final Bundle getFragmentArguments() {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + String.valueOf(fragment) + " has null arguments");
        }
        return arguments;
    }
    
    @Override
    public Bundle invoke() {
        return getFragmentArguments();
    }
    
    public FragmentArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
