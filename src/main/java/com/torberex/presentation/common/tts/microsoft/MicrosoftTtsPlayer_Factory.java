/*
 * Supplies new player instances to a Dagger graph from a Context provider and a Lifecycle
 * provider; the providers are read only when get is called, not when the factory is built.
 */
package com.torberex.presentation.common.tts.microsoft;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicrosoftTtsPlayer_Factory implements Factory<MicrosoftTtsPlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  public MicrosoftTtsPlayer_Factory(Provider<Context> contextProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public MicrosoftTtsPlayer get() {
    // Each call reads both providers again and constructs a fresh player, so nothing here reuses
    // one instance.
    return newInstance(contextProvider.get(), lifecycleProvider.get());
  }

  public static MicrosoftTtsPlayer_Factory create(Provider<Context> contextProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new MicrosoftTtsPlayer_Factory(contextProvider, lifecycleProvider);
  }

  public static MicrosoftTtsPlayer newInstance(Context context, Lifecycle lifecycle) {
    return new MicrosoftTtsPlayer(context, lifecycle);
  }
}
