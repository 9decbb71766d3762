/*
 * Declares the single method through which a StoreTranslationReportFragment instance receives its
 * injected members.
 */
package com.torberex.presentation.store.report;

public interface StoreTranslationReportFragment_GeneratedInjector {
  void injectStoreTranslationReportFragment(StoreTranslationReportFragment storeTranslationReportFragment);
}
