/*
 * Exposes the string from KeyModule.provide as a Factory; every create call returns one shared
 * instance, built when the holder class is first loaded.
 */
package com.torberex.presentation.arcade.screen.sttqc.banned;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BannedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; this one returns a
    // constant string.
    return Preconditions.checkNotNullFromProvides(BannedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BannedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BannedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
