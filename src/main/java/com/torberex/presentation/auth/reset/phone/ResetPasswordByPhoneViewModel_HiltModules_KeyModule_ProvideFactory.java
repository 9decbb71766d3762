/*
 * Dagger factory for the key string from KeyModule. get and the static provide both return
 * KeyModule.provide's value after a not-null check, and create always returns one shared instance,
 * since the factory holds no state.
 */
package com.torberex.presentation.auth.reset.phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPasswordByPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResetPasswordByPhoneViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ResetPasswordByPhoneViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on first access from create, which gives a lazily built single
   * instance without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ResetPasswordByPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetPasswordByPhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
