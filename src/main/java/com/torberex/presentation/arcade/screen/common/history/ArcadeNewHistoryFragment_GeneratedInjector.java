/*
 * Declares the method Hilt calls to inject dependencies into an ArcadeNewHistoryFragment.
 */
package com.torberex.presentation.arcade.screen.common.history;

public interface ArcadeNewHistoryFragment_GeneratedInjector {
  void injectArcadeNewHistoryFragment(ArcadeNewHistoryFragment arcadeNewHistoryFragment);
}
