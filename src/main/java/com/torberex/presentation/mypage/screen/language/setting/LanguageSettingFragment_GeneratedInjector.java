/*
 * Declares the single method through which the language setting fragment receives its injected
 * members.
 */
package com.torberex.presentation.mypage.screen.language.setting;

public interface LanguageSettingFragment_GeneratedInjector {
  void injectLanguageSettingFragment(LanguageSettingFragment languageSettingFragment);
}
