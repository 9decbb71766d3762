/*
 * Declares one method that fills a TextTranslationFragment's injected members.
 */
package com.torberex.presentation.translate.text;

public interface TextTranslationFragment_GeneratedInjector {
  void injectTextTranslationFragment(TextTranslationFragment textTranslationFragment);
}
