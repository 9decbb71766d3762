/*
 * Dagger factory that exposes the string key KeyModule contributes for ArcadeViewModel, shared as
 * one stateless instance.
 */
package com.torberex.presentation.arcade.screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArcadeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArcadeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, because a provides method may
    // not yield null.
    return Preconditions.checkNotNullFromProvides(ArcadeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on the first create call, so the single instance is made
   * lazily.
   */
  private static final class InstanceHolder {
    private static final ArcadeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArcadeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
