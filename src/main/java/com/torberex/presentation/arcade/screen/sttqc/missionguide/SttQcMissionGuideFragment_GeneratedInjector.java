/*
 * Declares the one method through which the dependency graph injects SttQcMissionGuideFragment's
 * members.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide;

public interface SttQcMissionGuideFragment_GeneratedInjector {
  void injectSttQcMissionGuideFragment(SttQcMissionGuideFragment sttQcMissionGuideFragment);
}
