/*
 * Hilt entry point through which the generated component injects ArcadeFragment.
 */
package com.torberex.presentation.arcade.screen;

public interface ArcadeFragment_GeneratedInjector {
  void injectArcadeFragment(ArcadeFragment arg0);
}
