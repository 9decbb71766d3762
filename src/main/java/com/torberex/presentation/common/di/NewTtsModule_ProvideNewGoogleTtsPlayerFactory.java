/*
 * Dagger factory that supplies a NewGoogleTtsPlayer by passing the Context from its provider to
 * NewTtsModule.INSTANCE. Because the module is reached through that static instance, no module
 * object is held. Each get call runs the module method again, and nothing is cached here.
 */
package com.torberex.presentation.common.di;

import android.content.Context;

import com.torberex.presentation.common.tts.google.NewGoogleTtsPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewTtsModule_ProvideNewGoogleTtsPlayerFactory implements Factory<NewGoogleTtsPlayer> {
  private final Provider<Context> contextProvider;

  public NewTtsModule_ProvideNewGoogleTtsPlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewGoogleTtsPlayer get() {
    return provideNewGoogleTtsPlayer(contextProvider.get());
  }

  public static NewTtsModule_ProvideNewGoogleTtsPlayerFactory create(
      Provider<Context> contextProvider) {
    return new NewTtsModule_ProvideNewGoogleTtsPlayerFactory(contextProvider);
  }

  public static NewGoogleTtsPlayer provideNewGoogleTtsPlayer(Context context) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NewTtsModule.INSTANCE.provideNewGoogleTtsPlayer(context));
  }
}
