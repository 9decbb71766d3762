/*
 * Supplies the AiPlusHomeViewModel key string to Dagger; get delegates to provide, which calls
 * KeyModule.provide and fails on a null result.
 */
package com.torberex.presentation.aiplus.screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiPlusHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AiPlusHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AiPlusHomeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built on the first create call, and class initialization keeps that
   * creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AiPlusHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AiPlusHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
