/*
 * Creates VoiceRecorderImpl objects for Dagger from four providers: a Context, a Fragment, a
 * Lifecycle and an application id string. The constructor stores the providers unchanged, and they
 * are queried only when get() runs, so the result depends on what they return at that moment. No
 * recorder is cached between calls.
 */
package com.torberex.presentation.common.recorder;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceRecorderImpl_Factory implements Factory<VoiceRecorderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  /**
   * Plain String provider whose value get() passes through as the applicationId argument.
   */
  private final Provider<String> applicationIdProvider;

  public VoiceRecorderImpl_Factory(Provider<Context> contextProvider,
      Provider<Fragment> fragmentProvider, Provider<Lifecycle> lifecycleProvider,
      Provider<String> applicationIdProvider) {
    this.contextProvider = contextProvider;
    this.fragmentProvider = fragmentProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.applicationIdProvider = applicationIdProvider;
  }

  @Override
  public VoiceRecorderImpl get() {
    // Argument order here must match the VoiceRecorderImpl constructor: context, fragment,
    // lifecycle, applicationId.
    return newInstance(contextProvider.get(), fragmentProvider.get(), lifecycleProvider.get(), applicationIdProvider.get());
  }

  public static VoiceRecorderImpl_Factory create(Provider<Context> contextProvider,
      Provider<Fragment> fragmentProvider, Provider<Lifecycle> lifecycleProvider,
      Provider<String> applicationIdProvider) {
    return new VoiceRecorderImpl_Factory(contextProvider, fragmentProvider, lifecycleProvider, applicationIdProvider);
  }

  public static VoiceRecorderImpl newInstance(Context context, Fragment fragment,
      Lifecycle lifecycle, String applicationId) {
    return new VoiceRecorderImpl(context, fragment, lifecycle, applicationId);
  }
}
