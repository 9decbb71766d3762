/*
 * Supplies the order-detail view model's key string to Dagger as a Factory of String. get and
 * provide both return KeyModule.provide after a non-null check, and create always returns one
 * shared instance.
 */
package com.torberex.presentation.store.orderdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoreOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StoreOrderDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on first use, so the shared instance is created when create is
   * first called.
   */
  private static final class InstanceHolder {
    private static final StoreOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
