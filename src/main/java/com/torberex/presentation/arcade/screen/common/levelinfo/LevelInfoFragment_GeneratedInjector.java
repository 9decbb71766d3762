/*
 * Declares the method through which Hilt injects dependencies into a LevelInfoFragment.
 */
package com.torberex.presentation.arcade.screen.common.levelinfo;

public interface LevelInfoFragment_GeneratedInjector {
  void injectLevelInfoFragment(LevelInfoFragment levelInfoFragment);
}
