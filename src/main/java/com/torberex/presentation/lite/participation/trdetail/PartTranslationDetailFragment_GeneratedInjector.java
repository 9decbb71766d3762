/*
 * Declares the method a Hilt component implements to inject a PartTranslationDetailFragment.
 */
package com.torberex.presentation.lite.participation.trdetail;

public interface PartTranslationDetailFragment_GeneratedInjector {
  void injectPartTranslationDetailFragment(PartTranslationDetailFragment partTranslationDetailFragment);
}
