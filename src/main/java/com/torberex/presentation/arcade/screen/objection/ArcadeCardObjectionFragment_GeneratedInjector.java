/*
 * Declares one method that receives an ArcadeCardObjectionFragment for injection.
 */
package com.torberex.presentation.arcade.screen.objection;

public interface ArcadeCardObjectionFragment_GeneratedInjector {
  void injectArcadeCardObjectionFragment(ArcadeCardObjectionFragment arcadeCardObjectionFragment);
}
