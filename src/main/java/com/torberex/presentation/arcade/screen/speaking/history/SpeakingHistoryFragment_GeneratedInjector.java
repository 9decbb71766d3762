/*
 * Declares the one method that injects dependencies into a SpeakingHistoryFragment.
 */
package com.torberex.presentation.arcade.screen.speaking.history;

public interface SpeakingHistoryFragment_GeneratedInjector {
  void injectSpeakingHistoryFragment(SpeakingHistoryFragment speakingHistoryFragment);
}
