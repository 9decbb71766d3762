/*
 * Dagger factory that supplies an AudioTranslateVoiceRecorder by handing a Context and a
 * CoroutineScope, both taken from providers, to SimpleVoiceRecorderModule.INSTANCE. No module
 * object is held, and get calls the module method anew each time without caching. The static
 * provide method lets generated components call the module directly with values they already hold.
 */
package com.torberex.presentation.common.di;

import android.content.Context;

import com.torberex.presentation.common.recorder.AudioTranslateVoiceRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SimpleVoiceRecorderModule_ProvideAudioTranslateVoiceRecorderFactory implements Factory<AudioTranslateVoiceRecorder> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SimpleVoiceRecorderModule_ProvideAudioTranslateVoiceRecorderFactory(
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public AudioTranslateVoiceRecorder get() {
    // Both providers are resolved on every get, with the Context fetched before the
    // CoroutineScope.
    return provideAudioTranslateVoiceRecorder(contextProvider.get(), coroutineScopeProvider.get());
  }

  public static SimpleVoiceRecorderModule_ProvideAudioTranslateVoiceRecorderFactory create(
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new SimpleVoiceRecorderModule_ProvideAudioTranslateVoiceRecorderFactory(contextProvider, coroutineScopeProvider);
  }

  public static AudioTranslateVoiceRecorder provideAudioTranslateVoiceRecorder(Context context,
      CoroutineScope coroutineScope) {
    // Goes through the module's static INSTANCE, and a null result from it is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(SimpleVoiceRecorderModule.INSTANCE.provideAudioTranslateVoiceRecorder(context, coroutineScope));
  }
}
