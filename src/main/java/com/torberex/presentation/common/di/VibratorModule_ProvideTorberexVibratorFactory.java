/*
 * Dagger factory for TorberexVibrator. create builds the factory for a component, and the static
 * provideTorberexVibrator lets generated code call the module with a Context it already holds.
 */
package com.torberex.presentation.common.di;

import android.content.Context;

import com.torberex.presentation.common.vibrator.TorberexVibrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a TorberexVibrator via VibratorModule.INSTANCE from a Context read on every get. No
 * result is cached.
 */
public final class VibratorModule_ProvideTorberexVibratorFactory implements Factory<TorberexVibrator> {
  private final Provider<Context> contextProvider;

  public VibratorModule_ProvideTorberexVibratorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TorberexVibrator get() {
    return provideTorberexVibrator(contextProvider.get());
  }

  public static VibratorModule_ProvideTorberexVibratorFactory create(
      Provider<Context> contextProvider) {
    return new VibratorModule_ProvideTorberexVibratorFactory(contextProvider);
  }

  public static TorberexVibrator provideTorberexVibrator(Context context) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(VibratorModule.INSTANCE.provideTorberexVibrator(context));
  }
}
