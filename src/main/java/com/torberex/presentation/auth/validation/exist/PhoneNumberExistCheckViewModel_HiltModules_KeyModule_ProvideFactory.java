/*
 * Supplies the existence-check view model's key string as a Dagger Factory. A single stateless
 * instance lives in a lazily loaded holder class returned by create. provide delegates to
 * KeyModule.provide and rejects a null result.
 */
package com.torberex.presentation.auth.validation.exist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneNumberExistCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhoneNumberExistCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhoneNumberExistCheckViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built the first time create reads it, and the JVM's class initialization
   * guarantees that happens only once.
   */
  private static final class InstanceHolder {
    private static final PhoneNumberExistCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneNumberExistCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
