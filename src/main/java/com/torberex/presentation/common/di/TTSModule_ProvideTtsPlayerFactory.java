/*
 * Dagger factory that supplies a TtsPlayer by passing a Context and a Lifecycle, each drawn from
 * its provider, to TTSModule.INSTANCE. get looks up both values and calls the module each time
 * without caching. create and the static provideTtsPlayer give generated code a factory or a
 * direct call.
 */
package com.torberex.presentation.common.di;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.torberex.presentation.common.tts.TtsPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TTSModule_ProvideTtsPlayerFactory implements Factory<TtsPlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  public TTSModule_ProvideTtsPlayerFactory(Provider<Context> contextProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public TtsPlayer get() {
    // The Lifecycle is fetched afresh on each call, just like the Context.
    return provideTtsPlayer(contextProvider.get(), lifecycleProvider.get());
  }

  public static TTSModule_ProvideTtsPlayerFactory create(Provider<Context> contextProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new TTSModule_ProvideTtsPlayerFactory(contextProvider, lifecycleProvider);
  }

  public static TtsPlayer provideTtsPlayer(Context context, Lifecycle lifecycle) {
    // A null TtsPlayer from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(TTSModule.INSTANCE.provideTtsPlayer(context, lifecycle));
  }
}
