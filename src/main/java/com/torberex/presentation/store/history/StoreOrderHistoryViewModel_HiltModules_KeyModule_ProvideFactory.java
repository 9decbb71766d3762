/*
 * Supplies KeyModule's class-name string as a Dagger Factory. get and the static provide both
 * return it after a null check, and create always returns one shared instance.
 */
package com.torberex.presentation.store.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreOrderHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoreOrderHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StoreOrderHistoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is built when InstanceHolder is first touched, by JVM class initialization, which
   * runs once.
   */
  private static final class InstanceHolder {
    private static final StoreOrderHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreOrderHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
