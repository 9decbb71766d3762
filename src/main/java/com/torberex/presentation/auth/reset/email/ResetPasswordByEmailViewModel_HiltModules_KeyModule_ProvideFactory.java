/*
 * Exposes the ResetPasswordByEmailViewModel key string to Dagger as a Factory backed by one shared
 * instance.
 */
package com.torberex.presentation.auth.reset.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPasswordByEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResetPasswordByEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than letting a null key enter the graph.
    return Preconditions.checkNotNullFromProvides(ResetPasswordByEmailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create call, so the single instance is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ResetPasswordByEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetPasswordByEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
