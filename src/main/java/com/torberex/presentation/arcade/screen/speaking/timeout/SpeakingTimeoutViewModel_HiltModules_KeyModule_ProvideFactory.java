/*
 * Supplies the speaking timeout view model's key string to the injection graph. Both get and the
 * static provide return KeyModule.provide after a not-null check. create returns the single
 * instance that InstanceHolder builds on first access.
 */
package com.torberex.presentation.arcade.screen.speaking.timeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpeakingTimeoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SpeakingTimeoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SpeakingTimeoutViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SpeakingTimeoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpeakingTimeoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
