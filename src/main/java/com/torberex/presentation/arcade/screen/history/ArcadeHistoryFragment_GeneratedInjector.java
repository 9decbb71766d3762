/*
 * Entry point the dependency graph calls to inject an ArcadeHistoryFragment.
 */
package com.torberex.presentation.arcade.screen.history;

public interface ArcadeHistoryFragment_GeneratedInjector {
  void injectArcadeHistoryFragment(ArcadeHistoryFragment arcadeHistoryFragment);
}
