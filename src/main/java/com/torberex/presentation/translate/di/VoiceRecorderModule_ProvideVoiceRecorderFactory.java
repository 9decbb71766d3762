/*
 * Supplies a VoiceRecorder to Dagger by resolving a Context, a Fragment, a Lifecycle and an
 * application id String from four providers. It hands them to provideVoiceRecorder on
 * VoiceRecorderModule's singleton INSTANCE. get resolves all four on each call, in constructor
 * order, before the module method runs, so a failing provider stops the build before any recorder
 * exists. The static provideVoiceRecorder is the same path for callers that already hold the
 * values, and checkNotNullFromProvides turns a null result into an exception.
 */
package com.torberex.presentation.translate.di;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.torberex.presentation.common.recorder.VoiceRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceRecorderModule_ProvideVoiceRecorderFactory implements Factory<VoiceRecorder> {
  /**
   * Held unresolved until get; the factory itself never inspects these values.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<String> applicationIdProvider;

  public VoiceRecorderModule_ProvideVoiceRecorderFactory(Provider<Context> contextProvider,
      Provider<Fragment> fragmentProvider, Provider<Lifecycle> lifecycleProvider,
      Provider<String> applicationIdProvider) {
    this.contextProvider = contextProvider;
    this.fragmentProvider = fragmentProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.applicationIdProvider = applicationIdProvider;
  }

  @Override
  public VoiceRecorder get() {
    return provideVoiceRecorder(contextProvider.get(), fragmentProvider.get(), lifecycleProvider.get(), applicationIdProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is touched here.
   */
  public static VoiceRecorderModule_ProvideVoiceRecorderFactory create(
      Provider<Context> contextProvider, Provider<Fragment> fragmentProvider,
      Provider<Lifecycle> lifecycleProvider, Provider<String> applicationIdProvider) {
    return new VoiceRecorderModule_ProvideVoiceRecorderFactory(contextProvider, fragmentProvider, lifecycleProvider, applicationIdProvider);
  }

  public static VoiceRecorder provideVoiceRecorder(Context context, Fragment fragment,
      Lifecycle lifecycle, String applicationId) {
    // A null VoiceRecorder from the module method throws NullPointerException here rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(VoiceRecorderModule.INSTANCE.provideVoiceRecorder(context, fragment, lifecycle, applicationId));
  }
}
