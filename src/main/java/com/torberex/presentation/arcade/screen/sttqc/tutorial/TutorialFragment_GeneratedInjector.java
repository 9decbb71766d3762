/*
 * Declares the one method through which the dependency graph injects TutorialFragment's members.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial;

public interface TutorialFragment_GeneratedInjector {
  void injectTutorialFragment(TutorialFragment tutorialFragment);
}
