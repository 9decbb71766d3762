/*
 * Declares one method that receives an ArcadePlayHostFragment for injection.
 */
package com.torberex.presentation.arcade.screen.play;

public interface ArcadePlayHostFragment_GeneratedInjector {
  void injectArcadePlayHostFragment(ArcadePlayHostFragment arcadePlayHostFragment);
}
