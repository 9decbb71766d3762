/*
 * Supplies the SpeakingPlayViewModel key string to Dagger as a Factory<String>. Both get and
 * provide delegate to KeyModule.provide, and checkNotNullFromProvides fails on a null result.
 * create returns one shared instance that InstanceHolder builds on first use.
 */
package com.torberex.presentation.arcade.screen.speaking.play;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpeakingPlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SpeakingPlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SpeakingPlayViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SpeakingPlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpeakingPlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
