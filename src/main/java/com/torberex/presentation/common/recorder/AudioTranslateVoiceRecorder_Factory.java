/*
 * Builds AudioTranslateVoiceRecorder objects for Dagger. Each get() pulls a Context and a
 * CoroutineScope from the stored providers and passes them to newInstance, so every call yields a
 * new recorder rather than a cached one. The constructor and create() only capture the two
 * providers.
 */
package com.torberex.presentation.common.recorder;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AudioTranslateVoiceRecorder_Factory implements Factory<AudioTranslateVoiceRecorder> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> globalScopeProvider;

  public AudioTranslateVoiceRecorder_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> globalScopeProvider) {
    this.contextProvider = contextProvider;
    this.globalScopeProvider = globalScopeProvider;
  }

  @Override
  public AudioTranslateVoiceRecorder get() {
    // Providers are read in parameter order, context first, each time get() is called.
    return newInstance(contextProvider.get(), globalScopeProvider.get());
  }

  public static AudioTranslateVoiceRecorder_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> globalScopeProvider) {
    return new AudioTranslateVoiceRecorder_Factory(contextProvider, globalScopeProvider);
  }

  public static AudioTranslateVoiceRecorder newInstance(Context context,
      CoroutineScope globalScope) {
    return new AudioTranslateVoiceRecorder(context, globalScope);
  }
}
