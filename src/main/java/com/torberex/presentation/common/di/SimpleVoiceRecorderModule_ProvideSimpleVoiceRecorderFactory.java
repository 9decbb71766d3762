/*
 * Dagger factory that supplies a SimpleVoiceRecorder from the same
 * SimpleVoiceRecorderModule.INSTANCE, using a Context and a CoroutineScope read from their
 * providers. get resolves both values and calls the module each time, with no caching in the
 * factory. create builds the factory for a component, while the static method serves direct calls.
 */
package com.torberex.presentation.common.di;

import android.content.Context;

import com.torberex.presentation.common.recorder.SimpleVoiceRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SimpleVoiceRecorderModule_ProvideSimpleVoiceRecorderFactory implements Factory<SimpleVoiceRecorder> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SimpleVoiceRecorderModule_ProvideSimpleVoiceRecorderFactory(
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SimpleVoiceRecorder get() {
    // The Context provider is read first, then the CoroutineScope provider, on each call.
    return provideSimpleVoiceRecorder(contextProvider.get(), coroutineScopeProvider.get());
  }

  public static SimpleVoiceRecorderModule_ProvideSimpleVoiceRecorderFactory create(
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new SimpleVoiceRecorderModule_ProvideSimpleVoiceRecorderFactory(contextProvider, coroutineScopeProvider);
  }

  public static SimpleVoiceRecorder provideSimpleVoiceRecorder(Context context,
      CoroutineScope coroutineScope) {
    // A null returned by the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SimpleVoiceRecorderModule.INSTANCE.provideSimpleVoiceRecorder(context, coroutineScope));
  }
}
