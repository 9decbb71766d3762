/*
 * Wraps KeyModule.provide as a factory that yields the IdentityVerificationViewModel key string.
 * The factory holds no state, so create hands out one shared instance from a nested holder class,
 * and get just delegates to the static provide.
 */
package com.torberex.presentation.store.identity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentityVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IdentityVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails here
    // instead of entering the set.
    return Preconditions.checkNotNullFromProvides(IdentityVerificationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class so the shared instance is created only when create is first called.
   */
  private static final class InstanceHolder {
    private static final IdentityVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IdentityVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
