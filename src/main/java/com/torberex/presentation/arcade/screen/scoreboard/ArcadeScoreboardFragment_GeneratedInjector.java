/*
 * Declares the one method that injects dependencies into an ArcadeScoreboardFragment.
 */
package com.torberex.presentation.arcade.screen.scoreboard;

public interface ArcadeScoreboardFragment_GeneratedInjector {
  void injectArcadeScoreboardFragment(ArcadeScoreboardFragment arcadeScoreboardFragment);
}
