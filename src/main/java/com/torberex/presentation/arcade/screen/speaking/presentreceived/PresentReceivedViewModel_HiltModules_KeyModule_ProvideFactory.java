/*
 * Exposes KeyModule.provide() as a Dagger Factory of String, backed by one shared stateless
 * instance.
 */
package com.torberex.presentation.arcade.screen.speaking.presentreceived;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentReceivedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PresentReceivedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so null
    // never reaches the string set.
    return Preconditions.checkNotNullFromProvides(PresentReceivedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on the first create() call, and every later caller gets
   * the same instance.
   */
  private static final class InstanceHolder {
    private static final PresentReceivedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PresentReceivedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
