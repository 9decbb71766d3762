/*
 * Declares the single method through which a component injects a TranslationBookmarkFragment.
 */
package com.torberex.presentation.translate.bookmark;

public interface TranslationBookmarkFragment_GeneratedInjector {
  void injectTranslationBookmarkFragment(TranslationBookmarkFragment translationBookmarkFragment);
}
