/*
 * Hands the ArcadeHistoryViewModel key string from KeyModule to Dagger. The factory is one
 * instance, held lazily by InstanceHolder.
 */
package com.torberex.presentation.arcade.screen.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArcadeHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArcadeHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null. It returns a constant string, so the check passes.
    return Preconditions.checkNotNullFromProvides(ArcadeHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ArcadeHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArcadeHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
