/*
 * Supplies SimpleVoiceRecorder objects for Dagger, taking a Context and a CoroutineScope from two
 * stored providers. The providers are read only inside get(), so each call sees whatever they
 * return at that moment and always gets a new recorder.
 */
package com.torberex.presentation.common.recorder;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SimpleVoiceRecorder_Factory implements Factory<SimpleVoiceRecorder> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> globalScopeProvider;

  public SimpleVoiceRecorder_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> globalScopeProvider) {
    this.contextProvider = contextProvider;
    this.globalScopeProvider = globalScopeProvider;
  }

  @Override
  public SimpleVoiceRecorder get() {
    return newInstance(contextProvider.get(), globalScopeProvider.get());
  }

  public static SimpleVoiceRecorder_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> globalScopeProvider) {
    return new SimpleVoiceRecorder_Factory(contextProvider, globalScopeProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold both
   * arguments.
   */
  public static SimpleVoiceRecorder newInstance(Context context, CoroutineScope globalScope) {
    return new SimpleVoiceRecorder(context, globalScope);
  }
}
