/*
 * Declares the one method that injects dependencies into a TextTranslateFragment.
 */
package com.torberex.presentation.translate.text;

public interface TextTranslateFragment_GeneratedInjector {
  void injectTextTranslateFragment(TextTranslateFragment textTranslateFragment);
}
