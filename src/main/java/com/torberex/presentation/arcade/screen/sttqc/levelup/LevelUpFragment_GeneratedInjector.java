/*
 * Declares the single method a component calls to inject dependencies into a LevelUpFragment.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelup;

public interface LevelUpFragment_GeneratedInjector {
  void injectLevelUpFragment(LevelUpFragment levelUpFragment);
}
