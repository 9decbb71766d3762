/*
 * Exposes KeyModule.provide() as a Factory<String>. Both get() and the static provide() return the
 * view model's key string through checkNotNullFromProvides, so a null result fails at once instead
 * of entering the graph.
 */
package com.torberex.presentation.store.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreTranslationReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Every caller shares one instance, which is possible because the factory holds no state.
   */
  public static StoreTranslationReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StoreTranslationReportViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first touched, so the singleton is
   * lazy without any locking.
   */
  private static final class InstanceHolder {
    private static final StoreTranslationReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreTranslationReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
