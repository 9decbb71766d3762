/*
 * Declares the injection entry point that fills an ArcadeUserMetadataFragment's injected members.
 */
package com.torberex.presentation.arcade.screen.usermetadata;

public interface ArcadeUserMetadataFragment_GeneratedInjector {
  void injectArcadeUserMetadataFragment(ArcadeUserMetadataFragment arcadeUserMetadataFragment);
}
