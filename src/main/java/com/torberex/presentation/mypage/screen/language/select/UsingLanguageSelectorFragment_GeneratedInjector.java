/*
 * Declares the single method through which the language selector fragment receives its injected
 * members.
 */
package com.torberex.presentation.mypage.screen.language.select;

public interface UsingLanguageSelectorFragment_GeneratedInjector {
  void injectUsingLanguageSelectorFragment(UsingLanguageSelectorFragment usingLanguageSelectorFragment);
}
