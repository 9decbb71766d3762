/*
 * Declares the single method through which the language test fragment receives its injected
 * members.
 */
package com.torberex.presentation.mypage.screen.language.test;

public interface LanguageTestFragment_GeneratedInjector {
  void injectLanguageTestFragment(LanguageTestFragment languageTestFragment);
}
