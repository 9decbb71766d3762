/*
 * Entry point the dependency graph calls to inject an ArcadeWebViewFragment.
 */
package com.torberex.presentation.arcade.screen.guide.webview;

public interface ArcadeWebViewFragment_GeneratedInjector {
  void injectArcadeWebViewFragment(ArcadeWebViewFragment arcadeWebViewFragment);
}
