/*
 * Supplies the view model's key string through the Factory interface by delegating to
 * KeyModule.provide and rejecting a null result.
 */
package com.torberex.presentation.store.itemlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreItemListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoreItemListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StoreItemListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class puts off creating the single shared factory until create first touches it,
   * relying on lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final StoreItemListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreItemListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
