/*
 * Exposes KeyModule.provide for ArcadeNewHistoryViewModel as a Dagger Factory of String. get and
 * provide both return that key, and checkNotNullFromProvides throws if the method returns null.
 */
package com.torberex.presentation.arcade.screen.common.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArcadeNewHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArcadeNewHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ArcadeNewHistoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the single shared instance until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ArcadeNewHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArcadeNewHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
