/*
 * Supplies NewGoogleTtsPlayer objects for Dagger. Unlike GoogleTtsPlayer_Factory, it needs only a
 * Context, which it reads from the stored provider on each get() call, and every call returns a
 * new player.
 */
package com.torberex.presentation.common.tts.google;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewGoogleTtsPlayer_Factory implements Factory<NewGoogleTtsPlayer> {
  private final Provider<Context> contextProvider;

  public NewGoogleTtsPlayer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewGoogleTtsPlayer get() {
    return newInstance(contextProvider.get());
  }

  public static NewGoogleTtsPlayer_Factory create(Provider<Context> contextProvider) {
    return new NewGoogleTtsPlayer_Factory(contextProvider);
  }

  public static NewGoogleTtsPlayer newInstance(Context context) {
    return new NewGoogleTtsPlayer(context);
  }
}
