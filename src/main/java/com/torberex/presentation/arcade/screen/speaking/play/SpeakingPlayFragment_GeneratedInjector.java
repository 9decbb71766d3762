package com.torberex.presentation.arcade.screen.speaking.play;

public interface SpeakingPlayFragment_GeneratedInjector {
  void injectSpeakingPlayFragment(SpeakingPlayFragment speakingPlayFragment);
}
