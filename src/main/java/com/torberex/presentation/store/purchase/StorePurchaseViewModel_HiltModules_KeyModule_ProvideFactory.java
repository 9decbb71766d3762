/*
 * Supplies the purchase view model's key string to Dagger as a Factory of String. get and provide
 * both return KeyModule.provide after a non-null check, and create always hands back one shared
 * instance.
 */
package com.torberex.presentation.store.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorePurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StorePurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StorePurchaseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized by the JVM on first access, so the single instance is made when create is first
   * called.
   */
  private static final class InstanceHolder {
    private static final StorePurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StorePurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
