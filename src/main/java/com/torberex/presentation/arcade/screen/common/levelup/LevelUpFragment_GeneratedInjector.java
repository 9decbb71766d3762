/*
 * Declares the method through which Hilt injects dependencies into a LevelUpFragment.
 */
package com.torberex.presentation.arcade.screen.common.levelup;

public interface LevelUpFragment_GeneratedInjector {
  void injectLevelUpFragment(LevelUpFragment levelUpFragment);
}
