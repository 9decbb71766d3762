/*
 * Exposes KeyModule.provide as a Factory of String holding the ParticipateHomeViewModel key. Both
 * the instance get and the static provide return the literal after passing it through a not-null
 * check.
 */
package com.torberex.presentation.arcade.screen.sttqc.participatehome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipateHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParticipateHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out a single shared instance, built once by the holder class's static initializer the
    // first time this method runs.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ParticipateHomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ParticipateHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParticipateHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
