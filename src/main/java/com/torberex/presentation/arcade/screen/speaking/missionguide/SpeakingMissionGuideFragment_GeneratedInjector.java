package com.torberex.presentation.arcade.screen.speaking.missionguide;

public interface SpeakingMissionGuideFragment_GeneratedInjector {
  void injectSpeakingMissionGuideFragment(SpeakingMissionGuideFragment fragment);
}
