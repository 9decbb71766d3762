/*
 * Supplies GoogleTtsPlayer objects for Dagger from a Context provider and a Lifecycle provider.
 * Each get() reads both providers and builds a new player, so the factory itself holds no player
 * state.
 */
package com.torberex.presentation.common.tts.google;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleTtsPlayer_Factory implements Factory<GoogleTtsPlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  public GoogleTtsPlayer_Factory(Provider<Context> contextProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public GoogleTtsPlayer get() {
    return newInstance(contextProvider.get(), lifecycleProvider.get());
  }

  public static GoogleTtsPlayer_Factory create(Provider<Context> contextProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new GoogleTtsPlayer_Factory(contextProvider, lifecycleProvider);
  }

  /**
   * Builds a player straight from the given Context and Lifecycle without going through any
   * provider.
   */
  public static GoogleTtsPlayer newInstance(Context context, Lifecycle lifecycle) {
    return new GoogleTtsPlayer(context, lifecycle);
  }
}
