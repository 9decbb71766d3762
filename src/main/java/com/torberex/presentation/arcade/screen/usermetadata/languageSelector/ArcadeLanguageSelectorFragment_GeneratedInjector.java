/*
 * Declares the single method through which an ArcadeLanguageSelectorFragment receives its injected
 * members.
 */
package com.torberex.presentation.arcade.screen.usermetadata.languageSelector;

public interface ArcadeLanguageSelectorFragment_GeneratedInjector {
  void injectArcadeLanguageSelectorFragment(
      ArcadeLanguageSelectorFragment arcadeLanguageSelectorFragment);
}
