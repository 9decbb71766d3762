/*
 * Declares the hook a component uses to inject StoreItemListFragment's fields.
 */
package com.torberex.presentation.store.itemlist;

public interface StoreItemListFragment_GeneratedInjector {
  void injectStoreItemListFragment(StoreItemListFragment storeItemListFragment);
}
