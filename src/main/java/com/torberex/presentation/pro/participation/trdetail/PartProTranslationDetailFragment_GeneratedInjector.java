/*
 * Declares the single method through which the component injects a
 * PartProTranslationDetailFragment instance.
 */
package com.torberex.presentation.pro.participation.trdetail;

public interface PartProTranslationDetailFragment_GeneratedInjector {
  void injectPartProTranslationDetailFragment(
      PartProTranslationDetailFragment partProTranslationDetailFragment);
}
