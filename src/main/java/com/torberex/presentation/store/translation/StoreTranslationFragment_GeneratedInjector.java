/*
 * Declares the single method through which a StoreTranslationFragment instance receives its
 * injected members.
 */
package com.torberex.presentation.store.translation;

public interface StoreTranslationFragment_GeneratedInjector {
  void injectStoreTranslationFragment(StoreTranslationFragment storeTranslationFragment);
}
