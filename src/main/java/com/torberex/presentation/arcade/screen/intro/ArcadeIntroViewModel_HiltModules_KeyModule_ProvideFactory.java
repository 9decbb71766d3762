/*
 * Supplies the intro view model's key string as a Factory. A single shared instance lives in a
 * nested holder class and is created on first access.
 */
package com.torberex.presentation.arcade.screen.intro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArcadeIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArcadeIntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(ArcadeIntroViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ArcadeIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArcadeIntroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
