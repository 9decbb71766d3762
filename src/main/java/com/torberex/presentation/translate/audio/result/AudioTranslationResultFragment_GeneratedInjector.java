/*
 * Declares one method that a dependency component implements to inject an
 * AudioTranslationResultFragment instance.
 */
package com.torberex.presentation.translate.audio.result;

public interface AudioTranslationResultFragment_GeneratedInjector {
  void injectAudioTranslationResultFragment(AudioTranslationResultFragment audioTranslationResultFragment);
}
