/*
 * Exposes KeyModule's key string as a Dagger Factory, with one shared instance returned by every
 * create call. provide delegates to KeyModule.provide and throws if that returns null, so a null
 * key never enters the set.
 */
package com.torberex.presentation.setting.screen.passwordchange;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordChangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PasswordChangeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PasswordChangeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes INSTANCE on first access, lazily and thread-safely, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final PasswordChangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordChangeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
