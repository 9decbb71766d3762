package com.torberex.presentation.store.items;

/**
 * Declares one void method that receives a StoreItemsFragment so its dependencies can be injected.
 */
public interface StoreItemsFragment_GeneratedInjector {
  void injectStoreItemsFragment(StoreItemsFragment storeItemsFragment);
}
