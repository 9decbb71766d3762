/*
 * Exposes KeyModule.provide as a Factory of String for the LevelInfoViewModel key. The instance
 * get and the static provide both return that literal after a not-null check.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LevelInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LevelInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created once by the holder class's static initializer the first
    // time create runs.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LevelInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LevelInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
