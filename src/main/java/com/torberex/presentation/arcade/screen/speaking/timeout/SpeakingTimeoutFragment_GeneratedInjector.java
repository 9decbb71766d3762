/*
 * Declares the one method that injects dependencies into a SpeakingTimeoutFragment.
 */
package com.torberex.presentation.arcade.screen.speaking.timeout;

public interface SpeakingTimeoutFragment_GeneratedInjector {
  void injectSpeakingTimeoutFragment(SpeakingTimeoutFragment speakingTimeoutFragment);
}
