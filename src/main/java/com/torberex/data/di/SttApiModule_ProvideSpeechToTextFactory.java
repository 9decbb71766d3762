/*
 * Supplies SpeechToText by passing the Context from its provider to
 * SttApiModule.INSTANCE.provideSpeechToText on each get() call.
 */
package com.torberex.data.di;

import android.content.Context;

import com.torberex.data.stt.SpeechToText;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SttApiModule_ProvideSpeechToTextFactory implements Factory<SpeechToText> {
  private final Provider<Context> contextProvider;

  public SttApiModule_ProvideSpeechToTextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpeechToText get() {
    return provideSpeechToText(contextProvider.get());
  }

  public static SttApiModule_ProvideSpeechToTextFactory create(
      Provider<Context> contextProvider) {
    return new SttApiModule_ProvideSpeechToTextFactory(contextProvider);
  }

  public static SpeechToText provideSpeechToText(Context context) {
    // A null SpeechToText from the module makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(SttApiModule.INSTANCE.provideSpeechToText(context));
  }
}
