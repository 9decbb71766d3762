/*
 * Declares the hook through which a LanguageLevelSelectorFragment receives its injected members.
 */
package com.torberex.presentation.mypage.screen.language.level;

public interface LanguageLevelSelectorFragment_GeneratedInjector {
  void injectLanguageLevelSelectorFragment(LanguageLevelSelectorFragment languageLevelSelectorFragment);
}
