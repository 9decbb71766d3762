/*
 * Declares the hook through which the component injects the language selector fragment.
 */
package com.torberex.presentation.setting.screen.languageselector;

public interface LanguageSelectorFragment_GeneratedInjector {
  void injectLanguageSelectorFragment(LanguageSelectorFragment languageSelectorFragment);
}
