/*
 * Declares the one hook through which a NewArcadeWebViewFragment receives its dependencies.
 */
package com.torberex.presentation.webview;

public interface NewArcadeWebViewFragment_GeneratedInjector {
  void injectNewArcadeWebViewFragment(NewArcadeWebViewFragment newArcadeWebViewFragment);
}
