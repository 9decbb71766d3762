/*
 * Supplies the objection view model's key string as a Factory. Every call to create returns one
 * shared instance, which is held in a nested class and created on first access.
 */
package com.torberex.presentation.arcade.screen.objection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArcadeCardObjectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArcadeCardObjectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(ArcadeCardObjectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ArcadeCardObjectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArcadeCardObjectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
