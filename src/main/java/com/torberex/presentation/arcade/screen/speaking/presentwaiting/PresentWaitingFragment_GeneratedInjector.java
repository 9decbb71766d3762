/*
 * Declares the hook Hilt uses to inject dependencies into a PresentWaitingFragment.
 */
package com.torberex.presentation.arcade.screen.speaking.presentwaiting;

public interface PresentWaitingFragment_GeneratedInjector {
  void injectPresentWaitingFragment(PresentWaitingFragment presentWaitingFragment);
}
