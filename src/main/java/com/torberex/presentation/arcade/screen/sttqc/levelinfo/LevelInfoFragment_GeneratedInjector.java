/*
 * Declares the single method a component calls to inject dependencies into a LevelInfoFragment.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelinfo;

public interface LevelInfoFragment_GeneratedInjector {
  void injectLevelInfoFragment(LevelInfoFragment levelInfoFragment);
}
