/*
 * Lets the dependency graph inject fields into a StoreItemDetailFragment instance.
 */
package com.torberex.presentation.store.detail;

public interface StoreItemDetailFragment_GeneratedInjector {
  void injectStoreItemDetailFragment(StoreItemDetailFragment storeItemDetailFragment);
}
