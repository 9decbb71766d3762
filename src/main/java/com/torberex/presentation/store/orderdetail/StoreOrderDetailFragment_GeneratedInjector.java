/*
 * Declares one entry point that injects dependencies into a given StoreOrderDetailFragment.
 */
package com.torberex.presentation.store.orderdetail;

public interface StoreOrderDetailFragment_GeneratedInjector {
  void injectStoreOrderDetailFragment(StoreOrderDetailFragment storeOrderDetailFragment);
}
