/*
 * Wraps KeyModule.provide as a Factory of String for the LevelUpViewModel key. The instance get
 * and the static provide both return that literal after a not-null check.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LevelUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LevelUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The same instance is returned on every call. It is created lazily by the holder's static
    // initializer.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LevelUpViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LevelUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
