package com.torberex.presentation.common.vibrator;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks the Context provider again and returns a new TorberexVibrator. No instance is kept
 * here.
 */
public final class TorberexVibrator_Factory implements Factory<TorberexVibrator> {
  private final Provider<Context> contextProvider;

  public TorberexVibrator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TorberexVibrator get() {
    return newInstance(contextProvider.get());
  }

  public static TorberexVibrator_Factory create(Provider<Context> contextProvider) {
    return new TorberexVibrator_Factory(contextProvider);
  }

  public static TorberexVibrator newInstance(Context context) {
    return new TorberexVibrator(context);
  }
}
