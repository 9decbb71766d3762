/*
 * Declares the one method through which the dependency graph injects TutorialEndFragment's
 * members.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorialend;

public interface TutorialEndFragment_GeneratedInjector {
  void injectTutorialEndFragment(TutorialEndFragment tutorialEndFragment);
}
