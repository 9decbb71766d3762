/*
 * Declares the one method that injects dependencies into an AudioTranslationFragment.
 */
package com.torberex.presentation.translate.audio;

@SuppressWarnings("deprecation")
public interface AudioTranslationFragment_GeneratedInjector {
  void injectAudioTranslationFragment(AudioTranslationFragment audioTranslationFragment);
}
