/*
 * Hilt entry point through which the generated component injects ArcadeBasicInfoFragment.
 */
package com.torberex.presentation.arcade.screen.basicinfo;

public interface ArcadeBasicInfoFragment_GeneratedInjector {
  void injectArcadeBasicInfoFragment(ArcadeBasicInfoFragment arg0);
}
