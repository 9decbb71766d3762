package com.torberex.presentation.arcade.screen.filter;

/**
 * Declares the method through which an ArcadeHistoryFilterFragment receives its injected
 * dependencies.
 */
public interface ArcadeHistoryFilterFragment_GeneratedInjector {
  void injectArcadeHistoryFilterFragment(ArcadeHistoryFilterFragment arcadeHistoryFilterFragment);
}
