/*
 * Declares one entry point that injects dependencies into a given StorePurchaseFragment.
 */
package com.torberex.presentation.store.purchase;

public interface StorePurchaseFragment_GeneratedInjector {
  void injectStorePurchaseFragment(StorePurchaseFragment storePurchaseFragment);
}
