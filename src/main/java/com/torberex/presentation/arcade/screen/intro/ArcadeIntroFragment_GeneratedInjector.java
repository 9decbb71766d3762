/*
 * Declares one method that receives an ArcadeIntroFragment for injection.
 */
package com.torberex.presentation.arcade.screen.intro;

public interface ArcadeIntroFragment_GeneratedInjector {
  void injectArcadeIntroFragment(ArcadeIntroFragment arcadeIntroFragment);
}
