/*
 * Supplies KeyModule's OtherMtViewModel key to Dagger as a Factory<String>. create() returns one
 * shared instance from a holder class, and get() and provide() both return KeyModule.provide's
 * value after a null check.
 */
package com.torberex.presentation.translate.othermt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtherMtViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OtherMtViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(OtherMtViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creates the single instance when create() first loads the holder, and JVM class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final OtherMtViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtherMtViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
