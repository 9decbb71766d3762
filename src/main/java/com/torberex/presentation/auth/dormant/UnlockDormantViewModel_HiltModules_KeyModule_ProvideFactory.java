/*
 * Exposes the UnlockDormantViewModel key string to Dagger as a Factory backed by one shared
 * instance.
 */
package com.torberex.presentation.auth.dormant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnlockDormantViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UnlockDormantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of letting a null key enter the graph.
    return Preconditions.checkNotNullFromProvides(UnlockDormantViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create call, so the single instance is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final UnlockDormantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnlockDormantViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
