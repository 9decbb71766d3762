/*
 * Hands the LevelInfoViewModel key string to Dagger as a Factory of String, delegating to
 * KeyModule.provide.
 */
package com.torberex.presentation.arcade.screen.common.levelinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LevelInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LevelInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every caller shares one instance, which the holder class
    // creates on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide ever returns null, rather than letting
    // a null key into the set.
    return Preconditions.checkNotNullFromProvides(LevelInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LevelInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
