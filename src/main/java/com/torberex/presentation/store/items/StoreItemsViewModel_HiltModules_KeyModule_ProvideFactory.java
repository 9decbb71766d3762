/*
 * Exposes KeyModule.provide as a factory for the StoreItemsViewModel key string. It holds no
 * state, so create returns one shared instance from a nested holder, and get delegates to the
 * static provide.
 */
package com.torberex.presentation.store.items;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreItemsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoreItemsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method yields null, so a null key fails here.
    return Preconditions.checkNotNullFromProvides(StoreItemsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creates the shared instance lazily, the first time create is called.
   */
  private static final class InstanceHolder {
    private static final StoreItemsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreItemsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
