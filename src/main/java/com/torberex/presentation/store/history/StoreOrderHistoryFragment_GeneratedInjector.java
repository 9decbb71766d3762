/*
 * Lets the dependency graph inject fields into a StoreOrderHistoryFragment instance.
 */
package com.torberex.presentation.store.history;

public interface StoreOrderHistoryFragment_GeneratedInjector {
  void injectStoreOrderHistoryFragment(StoreOrderHistoryFragment storeOrderHistoryFragment);
}
