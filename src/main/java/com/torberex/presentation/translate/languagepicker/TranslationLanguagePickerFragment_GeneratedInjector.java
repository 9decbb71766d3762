/*
 * Declares the method a Hilt component implements to inject the dependencies of a
 * TranslationLanguagePickerFragment.
 */
package com.torberex.presentation.translate.languagepicker;

public interface TranslationLanguagePickerFragment_GeneratedInjector {
  void injectTranslationLanguagePickerFragment(TranslationLanguagePickerFragment translationLanguagePickerFragment);
}
