/*
 * Declares one method that receives an ArcadeImageViewerFragment for injection.
 */
package com.torberex.presentation.arcade.screen.imageviewer;

public interface ArcadeImageViewerFragment_GeneratedInjector {
  void injectArcadeImageViewerFragment(ArcadeImageViewerFragment arcadeImageViewerFragment);
}
