/*
 * Lets the dependency graph inject fields into a TranslateHomeFragment.
 */
package com.torberex.presentation.translate.home;

public interface TranslateHomeFragment_GeneratedInjector {
  void injectTranslateHomeFragment(TranslateHomeFragment translateHomeFragment);
}
