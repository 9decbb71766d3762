/*
 * Declares the hook Hilt uses to inject dependencies into a PresentReceivedFragment.
 */
package com.torberex.presentation.arcade.screen.speaking.presentreceived;

public interface PresentReceivedFragment_GeneratedInjector {
  void injectPresentReceivedFragment(PresentReceivedFragment presentReceivedFragment);
}
